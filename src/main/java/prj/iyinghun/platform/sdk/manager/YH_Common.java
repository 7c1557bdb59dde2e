/*
 * Runs the platform SDK as one shared instance. init checks the manifest ids. The login view and
 * the game spirit's account menu open and close a server session held in uid and sid. The pay view
 * creates an order and pays it. The report methods send game events to PlatformServer. Results go
 * to ICallback codes, and the callback given to login is kept so it also receives the spirit's
 * switch and logout events. Every dialog shown is stored in one field so onDestroy can close it,
 * and endSession clears the session and the spirit together.
 */
package prj.iyinghun.platform.sdk.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import prj.iyinghun.platform.sdk.ManifestUtils;
import prj.iyinghun.platform.sdk.iapi.ICallback;
import prj.iyinghun.platform.sdk.server.PlatformServer;

/**
 * The platform SDK's core: settings, the login view, the session, the game spirit, the pay view
 * and the reports to the platform server.
 */
public class YH_Common {

    private static final YH_Common instance = new YH_Common();

    /**
     * Kept from login: the account events of the game spirit (5 switch, 6 logout) arrive here too.
     */
    private ICallback loginCallback;
    /**
     * uid and sid are set together on a successful login and cleared together by endSession. A
     * non-null sid means a server session is still open.
     */
    private String uid;
    private String sid;
    /**
     * Holds the floating button while it is attached and is null otherwise. showGameSpirit and
     * removeGameSpirit both rely on this.
     */
    private View gameSpirit;
    /**
     * Only the most recent dialog is tracked: each new one overwrites this field, so onDestroy
     * closes only that one.
     */
    private Dialog dialog;

    public static YH_Common getInstance() {
        return instance;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Calls back 64, or 65 with a msg naming the first missing id.
     */
    public void init(Activity activity, int orientation, boolean debug, String apkVersion, ICallback callback) {
        // ManifestUtils needs its context before the id checks below read any meta-data.
        ManifestUtils.init(activity);
        // YH_Platform's LANDSCAPE, PORTRAIT and SENSOR have the values of Android's
        // SCREEN_ORIENTATION_SENSOR_LANDSCAPE, SENSOR_PORTRAIT and SENSOR.
        activity.setRequestedOrientation(orientation);
        // The checks run in this order and stop at the first blank or absent id. For example, an
        // empty YH_APP_ID with the other two set gives 65 with msg "缺少配置 YH_APP_ID".
        for (String key : new String[]{ManifestUtils.Arg_Game_Id, ManifestUtils.Arg_Channel_Id, ManifestUtils.Arg_App_Id}) {
            if (TextUtils.isEmpty(ManifestUtils.getValue(key))) {
                callback.onFinished(65, msg("缺少配置 " + key));
                return;
            }
        }
        callback.onFinished(64, null);
    }

    /**
     * The login view: 0 with {uid, sid} on success, 1 with the server's msg on failure, 2 on cancel.
     */
    public void login(Activity activity, ICallback callback) {
        // The callback is stored before the view opens, because the view's buttons and later
        // game-spirit events all report to it. A second login call replaces it.
        loginCallback = callback;
        showLoginView(activity, 0);
    }

    /**
     * successCode is 0 for a first login and 5 for an account switch from the game spirit. The
     * failure code 1 and the cancel code 2 are the same for both.
     */
    private void showLoginView(Activity activity, final int successCode) {
        final EditText account = new EditText(activity);
        account.setHint("账号");
        final EditText password = new EditText(activity);
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(account);
        fields.addView(password);
        // The dialog is not cancelable, so back can't dismiss it without a result code.
        dialog = new AlertDialog.Builder(activity).setTitle("登录").setView(fields).setCancelable(false)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The server call runs right inside the button's click, before any result
                        // is sent.
                        JSONObject rsp = PlatformServer.login(account.getText().toString(), password.getText().toString());
                        // A failed login leaves any existing uid and sid untouched.
                        if (rsp.optInt("code") != 0) {
                            loginCallback.onFinished(1, rsp);
                            return;
                        }
                        // The previous session is logged out at the server before its sid is
                        // overwritten, so a switch never leaves it open.
                        if (sid != null) {
                            PlatformServer.logout(sid);
                        }
                        uid = rsp.optString("uid");
                        sid = rsp.optString("sid");
                        loginCallback.onFinished(successCode, rsp);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        loginCallback.onFinished(2, msg("登录取消"));
                    }
                }).show();
    }

    /**
     * The server checks the session "2.0#game#channel#app#sid": 0, or 1 with its msg.
     */
    public void onLoginRsp(String loginRsp, ICallback callback) {
        // The three ids are read from the manifest at this call. Any server code other than 0
        // becomes 1, and the server's response is kept as the data.
        ChannelManager channel = ChannelManager.getInstance();
        JSONObject rsp = PlatformServer.checkSession(loginRsp, channel.getGameID(), channel.getChannelID(), channel.getAppID());
        callback.onFinished(rsp.optInt("code") == 0 ? 0 : 1, rsp);
    }

    public void logout(Activity activity, ICallback callback) {
        // Ends the session and removes the spirit, then calls back 21 even when no one was logged
        // in.
        endSession();
        callback.onFinished(21, null);
    }

    /**
     * Used by logout and by the spirit's logout item. The server logout comes first while sid is
     * still known, then the local state is cleared, then the spirit is removed.
     */
    private void endSession() {
        if (sid != null) {
            PlatformServer.logout(sid);
        }
        uid = null;
        sid = null;
        removeGameSpirit();
    }

    /**
     * The pay view: 32 paid, 33 unpaid, 37 order refused, 34 cancelled.
     */
    public void buy(Activity activity, final HashMap<String, Object> info, final ICallback callback) {
        // An order refused by createOrder stops before pay. Otherwise the order's yh_order_id is
        // paid, and any nonzero pay code becomes 33. Cancel creates no order at all.
        dialog = new AlertDialog.Builder(activity).setTitle("支付")
                .setMessage(info.get("product_name") + "\n金额: " + info.get("amount")).setCancelable(false)
                .setPositiveButton("支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        JSONObject order = PlatformServer.createOrder(info);
                        if (order.optInt("code") != 0) {
                            callback.onFinished(37, order);
                            return;
                        }
                        JSONObject rsp = PlatformServer.pay(order.optString("yh_order_id"));
                        callback.onFinished(rsp.optInt("code") == 0 ? 32 : 33, rsp);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onFinished(34, msg("支付取消"));
                    }
                }).show();
    }

    /**
     * While a player is logged in, a floating button over the game that opens the account menu.
     */
    public void showGameSpirit(final Activity activity) {
        // Does nothing while logged out or when a spirit is already attached, so calling it after
        // every login adds at most one button.
        if (uid == null || gameSpirit != null) {
            return;
        }
        Button button = new Button(activity);
        button.setText("账号");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new AlertDialog.Builder(activity).setItems(new String[]{"切换账号", "注销"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Item 0 reopens the login view with code 5. Item 1 ends the session first
                        // and then sends 6 to the kept login callback, so uid is already null when
                        // that callback runs.
                        if (which == 0) {
                            showLoginView(activity, 5);
                        } else {
                            endSession();
                            loginCallback.onFinished(6, null);
                        }
                    }
                }).show();
            }
        });
        // addContentView places the button over the activity's content at its top end corner, as
        // the content view's last child.
        activity.addContentView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The field is set only after the button is attached, so removeGameSpirit finds it inside
        // a parent.
        gameSpirit = button;
    }

    private void removeGameSpirit() {
        if (gameSpirit != null) {
            ((ViewGroup) gameSpirit.getParent()).removeView(gameSpirit);
            gameSpirit = null;
        }
    }

    /**
     * This SDK has no quit view of its own: 28 lets YH_Platform show its confirm dialog.
     */
    public void exit(Activity activity, ICallback callback) {
        callback.onFinished(28, null);
    }

    public void onPayFail(Activity activity, HashMap<String, Object> info) {
        PlatformServer.report("pay_fail", info);
    }

    public void onUploadCreateRole(Activity activity, HashMap<String, Object> info) {
        PlatformServer.report("create_role", info);
    }

    public void onLoginRoleInfo(Activity activity, HashMap<String, Object> info) {
        PlatformServer.report("login_role", info);
    }

    public void onUpdateRoleInfo(Activity activity, HashMap<String, Object> info) {
        PlatformServer.report("update_role", info);
    }

    /**
     * The two maps are nested as JSON objects under pay_info and order_info, which gives a report
     * with two keys.
     */
    public void onBuyItem(Activity activity, HashMap<String, Object> payInfo, HashMap<String, Object> orderInfo) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("pay_info", new JSONObject(payInfo));
        info.put("order_info", new JSONObject(orderInfo));
        PlatformServer.report("buy_item", info);
    }

    private static JSONObject msg(String msg) {
        // Builds {"msg": text}, the data shape the SDK uses for failure and cancel results.
        return new JSONObject(Collections.singletonMap("msg", msg));
    }

    /**
     * These lifecycle events need no work here. They exist so hosts can forward every event.
     */
    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    /**
     * Removes the game spirit and any SDK dialog still open.
     */
    public void onDestroy(Activity activity) {
        // The dialog field is cleared even when the dialog was already closed, so no dialog from a
        // finished activity is kept.
        removeGameSpirit();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    }
}
