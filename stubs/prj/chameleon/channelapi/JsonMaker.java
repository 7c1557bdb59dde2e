package prj.chameleon.channelapi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the channel dispatcher (the host that loads the adapter): makes the login JSON that
 * the game sends on to its server.
 */
public final class JsonMaker {

    public static JSONObject makeLoginResponse(String uid, String name, String session, String channelId, boolean guest, String extra) {
        try {
            return new JSONObject().put("uid", uid).put("name", name).put("session", session)
                    .put("channel", channelId).put("guest", guest).put("extra", extra);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
