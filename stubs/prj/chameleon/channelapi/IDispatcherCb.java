package prj.chameleon.channelapi;

import org.json.JSONObject;

/**
 * Stand-in for the channel dispatcher (the host that loads the adapter): its result callback.
 */
public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
