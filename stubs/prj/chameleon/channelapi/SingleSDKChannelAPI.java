package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the channel dispatcher (the host that loads the adapter): the adapter's base class.
 * The host hands in the channel id and its config JSON, then calls initCfg and onCreate.
 */
public final class SingleSDKChannelAPI {

    public static class Config {
        public String rate;
        public boolean landscape;
    }

    public abstract static class SingleSDK {
        protected String mChannelId;
        protected UserInfo userInfo = new UserInfo();
        protected final Config config = new Config();
        private JSONObject configJson = new JSONObject();

        public void setChannelConfig(String channelId, JSONObject cfg) {
            mChannelId = channelId;
            configJson = cfg;
        }

        public JSONObject getConfigJson() {
            return configJson;
        }

        public void initCfg() {
            config.landscape = configJson.optBoolean("landscape");
        }

        public void login(Activity act, IDispatcherCb cb, IAccountActionListener listener) {
        }

        /**
         * Reads the game server's answer to the login JSON; in its plainest form that login JSON
         * itself. Returns false for an answer it can't read.
         */
        public boolean onLoginRsp(String rsp) {
            try {
                JSONObject json = new JSONObject(rsp);
                userInfo.uid = json.getString("uid");
                userInfo.name = json.getString("name");
                userInfo.sessionID = json.getString("session");
                return true;
            } catch (JSONException e) {
                return false;
            }
        }

        public void uploadUserData(Activity act, JSONObject data) {
        }

        public abstract void init(Activity act, boolean debug, IDispatcherCb cb);

        public abstract void logout(Activity act, IDispatcherCb cb);

        public abstract void charge(Activity act, String cpOrderID, String roleId, String roleName, String serverId, String orderTitle, String orderDesc, int rate, int realPayMoney, boolean isShowSDKPayDialog, String callbackUrl, IDispatcherCb cb);

        public abstract void buy(Activity act, String cpOrderID, String roleId, String roleName, String serverId, String itemName, String itemId, String itemDesc, int actualCount, int totalPrice, String callbackUrl, IDispatcherCb cb);

        public abstract void exit(Activity act, IDispatcherCb cb);

        public abstract void onCreate(Activity act);

        public void onStart(Activity act) {
        }

        public void onRestart(Activity act) {
        }

        public void onPause(Activity act) {
        }

        public void onResume(Activity act, IDispatcherCb cb) {
        }

        public void onStop(Activity act) {
        }

        public void onDestroy(Activity act) {
        }

        public void onNewIntent(Activity act, Intent intent) {
        }

        public void onWindowFocusChanged(Activity act, boolean hasFocus, IDispatcherCb cb) {
        }

        public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        }
    }
}
