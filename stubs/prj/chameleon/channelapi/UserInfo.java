package prj.chameleon.channelapi;

/**
 * Stand-in for the channel dispatcher (the host that loads the adapter): the logged-in player.
 */
public class UserInfo {
    public String uid;
    public String sessionID;
    public String name;

    @Override
    public String toString() {
        return "UserInfo{uid=" + uid + ", name=" + name + "}";
    }
}
