/*
 * Provides one process-wide facade over YH_Common: most methods forward their arguments unchanged
 * to YH_Common.getInstance(), and the ID getters read from ChannelManager. buy and exit instead
 * wrap the callback to add their own handling. buy always passes the raw result code to the caller
 * first. Then, when ChannelManager.isRequestYh() is true, it reports failure codes 33, 34 and 37
 * through onPayFail. exit passes code 27 straight through and turns code 28 into a confirm dialog
 * posted to the main thread, which reports 27 only when confirmed.
 */
package prj.iyinghun.platform.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import prj.iyinghun.platform.sdk.iapi.IAppStatus;
import prj.iyinghun.platform.sdk.iapi.ICallback;
import prj.iyinghun.platform.sdk.manager.ChannelManager;
import prj.iyinghun.platform.sdk.manager.YH_Common;
import prj.iyinghun.platform.sdk.statistics.Statistics;

/**
 * Implements the game-info, update and app-status interfaces as a single object, reached through
 * getInstance.
 */
@SuppressLint("InlinedApi")
public class YH_Platform implements IAppStatus.GameInfo, IAppStatus.Update, IAppStatus {

    public static final int LANDSCAPE = 6;
    public static final int PORTRAIT = 7;
    public static final int SENSOR = 4;
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this same object.
     */
    private static final YH_Platform instance = new YH_Platform();

    public static YH_Platform getInstance() {
        return instance;
    }

    /**
     * SDK 初始化
     *
     * @param orientation 屏幕方向(SENSOR / LANDSCAPE / PORTRAIT)
     * @param debug       是否是测试模式(true / false)
     */
    @Override
    public void init(final Activity activity, final int orientation, final boolean debug, final String apkVersion, final ICallback callback) {
        YH_Common.getInstance().init(activity, orientation, debug, apkVersion, callback);
    }

    /**
     * SDK 登录/登出监听
     */
    @Override
    public void login(final Activity activity, final ICallback callback) {
        YH_Common.getInstance().login(activity, callback);
    }

    @Override
    public void onLoginRsp(final String loginRsp, final ICallback callback) {
        YH_Common.getInstance().onLoginRsp(loginRsp, callback);
    }

    @Override
    public void logout(final Activity activity, final ICallback callback) {
        YH_Common.getInstance().logout(activity, callback);
    }

    /**
     * SDK 支付监听
     */
    @Override
    public void buy(final Activity activity, final HashMap<String, Object> info, final ICallback callback) {
        YH_Common.getInstance().buy(activity, info, new ICallback() {
            @Override
            public final void onFinished(int code, JSONObject jsb) {
                // The caller is notified before any failure reporting, so it receives the code
                // whether or not a report follows.
                callback.onFinished(code, jsb);
                // Example: code 34 with jsb {"msg":"x","yh_order_id":"9"} sends onPayFail the map
                // {yh_order_id:"9", error:"x", code:"", class:""}. Keys absent from jsb, or a null
                // jsb, leave the defaults of "支付失败" and empty strings. Codes other than 33, 34 and
                // 37 send nothing.
                if (ChannelManager.getInstance().isRequestYh()) {
                    String error = "支付失败";
                    String yh_order_id = "";
                    String code1 = "";
                    String cls = "";
                    if (code == 34) {
                        if (jsb != null) {
                            if (jsb.has("msg")) {
                                error = jsb.optString("msg", "支付取消");
                            }
                            if (jsb.has("yh_order_id")) {
                                yh_order_id = jsb.optString("yh_order_id", "");
                            }
                            if (jsb.has("code")) {
                                code1 = jsb.optString("code", "");
                            }
                            if (jsb.has("class")) {
                                cls = jsb.optString("class", "");
                            }
                        }
                        YH_Common.getInstance().onPayFail(activity, getOrderInfo(error, yh_order_id, code1, cls));
                    } else if (code == 33 || code == 37) {
                        if (jsb != null) {
                            if (jsb.has("msg")) {
                                error = jsb.optString("msg", "支付失败");
                            }
                            if (jsb.has("yh_order_id")) {
                                yh_order_id = jsb.optString("yh_order_id", "");
                            }
                            if (jsb.has("code")) {
                                code1 = jsb.optString("code", "");
                            }
                            if (jsb.has("class")) {
                                cls = jsb.optString("class", "");
                            }
                        }
                        YH_Common.getInstance().onPayFail(activity, getOrderInfo(error, yh_order_id, code1, cls));
                    }
                }
            }
        });
    }

    /**
     * Builds the four-key map that onPayFail receives; every value is a String.
     */
    private HashMap<String, Object> getOrderInfo(final String error, final String yh_order_id, final String code, final String cls) {
        final HashMap<String, Object> orderHashMap = new HashMap<>();
        orderHashMap.put("yh_order_id", yh_order_id);
        orderHashMap.put("error", error);
        orderHashMap.put("code", code);
        orderHashMap.put("class", cls);
        return orderHashMap;
    }

    /**
     * SDK 游戏精灵
     */
    @Override
    public void showGameSpirit(final Activity activity) {
        YH_Common.getInstance().showGameSpirit(activity);
    }

    /**
     * SDK 退出监听
     */
    @Override
    public void exit(final Activity activity, final ICallback callback) {
        YH_Common.getInstance().exit(activity, new ICallback() {
            @Override
            public final void onFinished(int code, JSONObject jsb) {
                // Code 27 records an exit statistic when ChannelManager allows it, then reports 27
                // with no data. Code 28 defers to the confirm dialog. For any other code the
                // caller's callback is not called.
                if (code == 27) {
                    if (ChannelManager.getInstance().isRequestYh()) {
                        Statistics.reportExit();
                    }
                    //退出
                    callback.onFinished(27, null);
                } else if (code == 28) {
                    //显示游戏自带退出，或者继续游戏
                    YH_Platform.this.onQuitGameView(activity, new ICallback() {
                        @Override
                        public final void onFinished(int code, JSONObject jsb) {
                            if (code == 27) {
                                if (ChannelManager.getInstance().isRequestYh()) {
                                    Statistics.reportExit();
                                }

                                //退出
                                callback.onFinished(27, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts to the main looper, so the dialog is built on the UI thread whichever thread delivered
     * the SDK callback. The try block covers creating the Handler and posting; the Runnable itself
     * runs later, outside it.
     */
    final void onQuitGameView(final Activity activity, final ICallback callback) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(activity, true);
                    confirmDialog.setHeaderText("退出游戏");
                    // The body text is read from the manifest through ManifestUtils; the title and
                    // button labels are fixed strings.
                    confirmDialog.setContextText(ManifestUtils.getValue(ManifestUtils.Arg_User_Exit_Confirm));
                    confirmDialog.setConfirmText("退出");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setConfirmButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Confirming reports 27 and then dismisses. The cancel listener below
                            // only dismisses, so cancelling sends the caller no callback.
                            callback.onFinished(27, null);

                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setCancelButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏信息
     */
    @Override
    public String getGameID() {
        // The game, channel and app IDs come straight from ChannelManager; the channel adapter
        // joins them into its login session string.
        return ChannelManager.getInstance().getGameID();
    }

    @Override
    public String getChannelID() {
        return ChannelManager.getInstance().getChannelID();
    }

    @Override
    public String getAppID() {
        return ChannelManager.getInstance().getAppID();
    }

    /**
     * 生命周期监听
     */
    @Override
    public void onCreate(Activity activity) {
        // The lifecycle hooks below pass straight through to YH_Common and add no logic of their
        // own.
        YH_Common.getInstance().onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        YH_Common.getInstance().onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        YH_Common.getInstance().onRestart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        YH_Common.getInstance().onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        YH_Common.getInstance().onResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
        YH_Common.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        YH_Common.getInstance().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        YH_Common.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        YH_Common.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    @Override
    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent intent) {
        YH_Common.getInstance().onActivityResult(activity, requestCode, resultCode, intent);
    }

    /**
     * 创建角色数据上报
     */
    @Override
    public void onUploadCreateRole(Activity activity, HashMap<String, Object> info) {
        // The role report methods receive the short-key maps (uid, rid, rn, rl and so on) built by
        // the channel adapter and forward them to YH_Common.
        YH_Common.getInstance().onUploadCreateRole(activity, info);
    }

    /**
     * 登录角色数据上报
     */
    @Override
    public void onLoginRoleInfo(Activity activity, HashMap<String, Object> info) {
        YH_Common.getInstance().onLoginRoleInfo(activity, info);
    }

    /**
     * 角色数据更新上报
     */
    @Override
    public void onUpdateRoleInfo(Activity activity, HashMap<String, Object> info) {
        YH_Common.getInstance().onUpdateRoleInfo(activity, info);
    }

    /**
     * 购买商品信息上报
     */
    @Override
    public void onBuyItem(Activity activity, HashMap<String, Object> payInfo, HashMap<String, Object> orderInfo) {
        // Takes separate pay and order maps and forwards both to YH_Common as given.
        YH_Common.getInstance().onBuyItem(activity, payInfo, orderInfo);
    }

}
