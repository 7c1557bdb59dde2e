package prj.chameleon.channelapi;

/**
 * Stand-in for the channel dispatcher (the host that loads the adapter): told when the player's
 * account leaves.
 */
public interface IAccountActionListener {
    void onAccountLogout();
}
