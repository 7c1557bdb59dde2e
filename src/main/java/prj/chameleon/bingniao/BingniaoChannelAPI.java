/*
 * Bridges the generic channel dispatcher to the YH_Platform SDK: each dispatcher call is forwarded
 * to YH_Platform.getInstance(), and each asynchronous ICallback result code is translated into a
 * dispatcher code before cb.onFinished runs. Login builds a '#'-joined session string from the
 * platform's game, channel and app IDs plus the returned sid, and Base64-encodes it for the login
 * response; onLoginRsp decodes it again and hands it back to the SDK. Role data from
 * uploadUserData is cached in three fields that buy copies into each payment request. The isSwitch
 * flag ties the account-switch callback to the next login call.
 */
package prj.chameleon.bingniao;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.ijunhai.sdk.common.util.ApkInfo;
import com.ijunhai.sdk.common.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.JsonMaker;
import prj.chameleon.channelapi.SingleSDKChannelAPI;
import prj.chameleon.channelapi.UserInfo;
import prj.iyinghun.platform.sdk.YH_Platform;
import prj.iyinghun.platform.sdk.iapi.ICallback;

/**
 * Adapts the SingleSDK dispatcher calls to YH_Platform and maps each YH_Platform result code to a
 * dispatcher code (0 for success, 4 for failure, 22/23 for logout, 25 for exit).
 */
public class BingniaoChannelAPI extends SingleSDKChannelAPI.SingleSDK {

    /**
     * Cached by uploadUserData as decimal strings and read by buy. optInt yields 0 for an absent
     * key, giving "0". All three start empty, so a purchase made before any role upload sends
     * empty strings.
     */
    private String roleLevel = "";
    private String vipLevel = "";
    private String serverName = "";
    /**
     * Set when the SDK reports an account switch (code 5) inside login's callback. The next call
     * to login sees the flag, clears it and returns without starting another login, because the
     * switch branch has already sent a login result through cb.
     */
    private boolean isSwitch = false;

    @Override
    public void initCfg() {
        // Needs the channel config to contain RATE. If the key is missing, getString throws, the
        // trace is printed and config.rate keeps its earlier value, which buy then sends as
        // "rate".
        super.initCfg();
        JSONObject cfg = getConfigJson();
        try {
            config.rate = cfg.getString("RATE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Activity act, boolean debug, final IDispatcherCb cb) {
        Log.d("bingniao init");

        // Only config.landscape chooses the orientation. The debug argument is not forwarded, so
        // YH init always receives false, and the APK version is read from the activity.
        int screenOrientation = config.landscape ? YH_Platform.LANDSCAPE : YH_Platform.PORTRAIT;

        YH_Platform.getInstance().init(act, screenOrientation, false, ApkInfo.getApkVersion(act), new ICallback() {
            @Override
            public void onFinished(int code, JSONObject data) {
                Log.d("bingniao init onFinished, code = " + code);
                // Init result mapping: code 64 becomes dispatcher 0, and every other code becomes
                // 4, with no data in either case.
                if (64 == code) {
                    cb.onFinished(0, null);
                } else {
                    //init失败
                    cb.onFinished(4, null);
                }
            }
        });
    }

    @Override
    public void login(final Activity act, final IDispatcherCb cb, final IAccountActionListener accountActionListener) {
        Log.d("bingniao login");
        // The order matters here. The flag is checked first, so exactly one login call after a
        // switch does nothing. Otherwise super.login runs before the SDK login is started.
        if (isSwitch) {
            isSwitch = false;
            return;
        } else {
            super.login(act, cb, accountActionListener);
        }

        YH_Platform.getInstance().login(act, new ICallback() {
            @Override
            public void onFinished(int code, JSONObject data) {
                // Code 0 is a normal login. An empty uid is replaced by the literal "uid", so the
                // response never carries a blank id, and the name is always the literal "name".
                if (code == 0) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.uid = data.optString("uid");
                    if (TextUtils.isEmpty(userInfo.uid)) {
                        userInfo.uid = "uid";
                    }
                    // Example: game ID "10", channel "3", app "7" and sid "abc" give
                    // "2.0#10#3#7#abc". The response carries this string Base64-encoded with
                    // NO_WRAP and URL_SAFE, so the token has no line breaks and no '+' or '/'.
                    userInfo.sessionID = "2.0#" + YH_Platform.getInstance().getGameID() + "#" + YH_Platform.getInstance().getChannelID() + "#" + YH_Platform.getInstance().getAppID() + "#" + data.optString("sid");
                    Log.d("sessionId created");
                    userInfo.name = "name";
                    JSONObject jsonObject = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, Base64.encodeToString(userInfo.sessionID.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE), mChannelId, false, "");
                    cb.onFinished(0, jsonObject);
                    Log.d("userInfo = " + userInfo);
                } else if (6 == code) {
                    Log.d("bingniao logout success");
                    accountActionListener.onAccountLogout();
                } else if (5 == code) {
                    Log.d("bingniao switch account success");
                    accountActionListener.onAccountLogout();

                    UserInfo userInfo = new UserInfo();
                    userInfo.uid = data.optString("uid");
                    userInfo.sessionID = "2.0#" + YH_Platform.getInstance().getGameID() + "#" + YH_Platform.getInstance().getChannelID() + "#" + YH_Platform.getInstance().getAppID() + "#" + data.optString("sid");
                    Log.d("sessionId created");
                    userInfo.name = "name";
                    JSONObject jsonObject = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name, Base64.encodeToString(userInfo.sessionID.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE), mChannelId, false, "");
                    cb.onFinished(0, jsonObject);
                    isSwitch = true;
                } else {
                    Log.d("bingniao login fail, code = " + code);
                    cb.onFinished(4, null);
                }
            }
        });
    }

    @Override
    public boolean onLoginRsp(String rsp) {
        Log.d("bingniao loginRsp >>>>>>" + rsp);
        boolean ret = super.onLoginRsp(rsp);
        if (ret) {
            // Decodes with the same flags used in login and expects userInfo.sessionID to hold
            // that token, recovering the plain '#'-joined string. This runs only when
            // super.onLoginRsp returned true, and the SDK's callback result is not used.
            String needSendSessionID = new String(Base64.decode(userInfo.sessionID, Base64.NO_WRAP | Base64.URL_SAFE));
            YH_Platform.getInstance().onLoginRsp(needSendSessionID, new ICallback() {
                @Override
                public void onFinished(int code, JSONObject jsonObject) {
                }
            });
        }
        return ret;
    }


    @Override
    public void logout(final Activity act, final IDispatcherCb cb) {
        Log.d("bingniao logout");
        YH_Platform.getInstance().logout(act, new ICallback() {
            @Override
            public void onFinished(int code, JSONObject jsonObject) {
                // Logout mapping: code 21 becomes 22, and any other code becomes 23.
                if (21 == code) {
                    cb.onFinished(22, null);
                } else {
                    cb.onFinished(23, null);
                }
            }
        });
    }

    @Override
    public void charge(Activity act, String cpOrderID, String roleId, String roleName, String serverId, String orderTitle, String orderDesc, int rate, int realPayMoney, boolean isShowSDKPayDialog, String callbackUrl, IDispatcherCb cb) {
        // Charge is mapped onto buy. The order title becomes the item name, the item id is empty,
        // the count is fixed at 1 and realPayMoney becomes the total. The rate and
        // isShowSDKPayDialog arguments are not passed on; buy sends config.rate instead.
        buy(act, cpOrderID, roleId, roleName, serverId, orderTitle, "", orderDesc, 1, realPayMoney, callbackUrl, cb);
    }

    @Override
    public void buy(Activity act, String cpOrderID, String roleId, String roleName, String serverId, String itemName, String itemId, String itemDesc, int actualCount, int totalPrice, String callbackUrl, final IDispatcherCb cb) {
        Log.d("bingniao buy");
        // The keys are the ones YH_Platform.buy receives. product_name and product_type both get
        // itemName, and amount is the total price. Role level, VIP level and server name come from
        // the most recent uploadUserData call.
        HashMap<String, Object> info = new HashMap<>();
        info.put("cp_order_id", cpOrderID);
        info.put("role_id", roleId);
        info.put("role_name", roleName);
        info.put("role_level", roleLevel);
        info.put("vip_level", vipLevel);
        info.put("server_id", serverId);
        info.put("server_name", serverName);
        info.put("amount", totalPrice);
        info.put("product_count", actualCount);
        info.put("product_name", itemName);
        info.put("product_type", itemName);
        info.put("product_id", itemId);
        info.put("desc", itemDesc);
        info.put("rate", config.rate);
        info.put("notify_url", callbackUrl);

        YH_Platform.getInstance().buy(act, info, new ICallback() {
            @Override
            public void onFinished(int code, JSONObject jsonObject) {
                Log.d("bingniao buy onFinished, code = " + code);

                // Only code 32 counts as success (0). Any other code is reported as 4.
                if (32 == code) {
                    cb.onFinished(0, null);
                } else {
                    cb.onFinished(4, null);
                }
            }
        });
    }

    @Override
    public void exit(final Activity act, final IDispatcherCb cb) {
        Log.d("bingniao exit");
        YH_Platform.getInstance().exit(act, new ICallback() {
            @Override
            public void onFinished(int code, JSONObject jsonObject) {
                JSONObject cbJSon = null;
                try {
                    // Both branches answer with dispatcher code 25 and the same JSON shape.
                    // Content 32 is sent for SDK code 27 and content 33 for any other code, so the
                    // caller must inspect content rather than the code.
                    if (27 == code) {
                        cbJSon = new JSONObject();
                        cbJSon.put("msg", "退出游戏");
                        cbJSon.put("content", 32);
                        cbJSon.put("extra", "");
                        cb.onFinished(25, cbJSon);
                    } else {
                        cbJSon = new JSONObject();
                        cbJSon.put("msg", "继续游戏");
                        cbJSon.put("content", 33);
                        cbJSon.put("extra", "");
                        cb.onFinished(25, cbJSon);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void uploadUserData(Activity act, JSONObject jsonObject) {
        Log.d("bingniao uploadUserData");
        super.uploadUserData(act, jsonObject);
        // Action 4 is skipped entirely. For any other action the role fields are cached for buy
        // and a short-key map is built. Only actions 1, 2 and 3 are sent, as login, create and
        // update role reports, so any other action just refreshes the cache.
        int type = jsonObject.optInt("action");
        if (type != 4) {
            vipLevel = "" + jsonObject.optInt("vipLevel");
            serverName = jsonObject.optString("serverName");
            roleLevel = "" + jsonObject.optInt("roleLevel");

            HashMap<String, Object> info = new HashMap<>();
            // uid is read from userInfo, so the report carries whatever the last login stored
            // there. Numeric fields use optInt or optLong and become 0 when missing.
            info.put("uid", userInfo.uid);
            info.put("rid", jsonObject.optString("roleID"));
            info.put("rn", jsonObject.optString("roleName"));
            info.put("rl", jsonObject.optInt("roleLevel"));
            info.put("vl", jsonObject.optInt("vipLevel"));
            info.put("sid", jsonObject.optString("serverID"));
            info.put("sn", jsonObject.optString("serverName"));
            info.put("rcoin", jsonObject.optInt("balance"));
            info.put("party", jsonObject.optString("partyName"));
            info.put("rctime", jsonObject.optLong("role_create_time"));

            if (type == 1) {
                YH_Platform.getInstance().onLoginRoleInfo(act, info);
            } else if (type == 2) {
                YH_Platform.getInstance().onUploadCreateRole(act, info);
            } else if (type == 3) {
                YH_Platform.getInstance().onUpdateRoleInfo(act, info);
            }
        }

    }


    @Override
    public void onCreate(Activity act) {
        // Only the SDK receives onCreate. The hooks below call the superclass first and then the
        // SDK.
        YH_Platform.getInstance().onCreate(act);
    }

    @Override
    public void onStart(Activity act) {
        super.onStart(act);
        YH_Platform.getInstance().onStart(act);
    }

    @Override
    public void onRestart(Activity act) {
        super.onRestart(act);
        YH_Platform.getInstance().onRestart(act);
    }

    @Override
    public void onPause(Activity act) {
        super.onPause(act);
        YH_Platform.getInstance().onPause(act);
    }

    @Override
    public void onResume(Activity act, IDispatcherCb callback) {
        // The dispatcher callback stays with the superclass; the SDK receives only the activity.
        super.onResume(act, callback);
        YH_Platform.getInstance().onResume(act);
    }

    @Override
    public void onStop(Activity act) {
        super.onStop(act);
        YH_Platform.getInstance().onStop(act);
    }

    @Override
    public void onDestroy(Activity act) {
        super.onDestroy(act);
        YH_Platform.getInstance().onDestroy(act);
    }

    @Override
    public void onNewIntent(Activity act, Intent intent) {
        super.onNewIntent(act, intent);
        YH_Platform.getInstance().onNewIntent(act, intent);
    }

    @Override
    public void onWindowFocusChanged(Activity act, boolean hasFocus, IDispatcherCb callback) {
        super.onWindowFocusChanged(act, hasFocus, callback);
        // As with onResume, the callback goes only to the superclass and the SDK gets the focus
        // flag alone.
        YH_Platform.getInstance().onWindowFocusChanged(act, hasFocus);
    }

    @Override
    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(act, requestCode, resultCode, data);
        YH_Platform.getInstance().onActivityResult(act, requestCode, resultCode, data);
    }
}
