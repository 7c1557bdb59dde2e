/*
 * Declares the calls a platform SDK offers: the account, pay and exit jobs, the lifecycle events a
 * host activity forwards, and two nested groups for the game's ids and for role and purchase
 * reports. Every call returns void, so results come back only through an ICallback's code and
 * data. YH_Common has methods of the same shapes, and ChannelManager has the three id getters of
 * GameInfo.
 */
package prj.iyinghun.platform.sdk.iapi;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

/**
 * The platform SDK's calls: the jobs and the activity's lifecycle here, the game's ids in GameInfo
 * and the game's data reports in Update.
 */
public interface IAppStatus {

    interface GameInfo {
        String getGameID();

        String getChannelID();

        String getAppID();
    }

    interface Update {
        void onUploadCreateRole(Activity activity, HashMap<String, Object> info);

        void onLoginRoleInfo(Activity activity, HashMap<String, Object> info);

        void onUpdateRoleInfo(Activity activity, HashMap<String, Object> info);

        /**
         * A purchase report carries the payment details and the order details as two separate
         * maps.
         */
        void onBuyItem(Activity activity, HashMap<String, Object> payInfo, HashMap<String, Object> orderInfo);
    }

    void init(Activity activity, int orientation, boolean debug, String apkVersion, ICallback callback);

    void login(Activity activity, ICallback callback);

    void onLoginRsp(String loginRsp, ICallback callback);

    void logout(Activity activity, ICallback callback);

    void buy(Activity activity, HashMap<String, Object> info, ICallback callback);

    void showGameSpirit(Activity activity);

    void exit(Activity activity, ICallback callback);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);
}
