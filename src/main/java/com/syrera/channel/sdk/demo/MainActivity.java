/*
 * Runs the demo game screen: every button hands one job to a single BingniaoChannelAPI and shows
 * the outcome in a short Toast, and every activity lifecycle event goes to that same object.
 * onCreate configures and prepares the adapter before any button can be pressed. The platform
 * SDK's YH_Platform is called directly only to show the game spirit after a successful login and
 * to send a purchase report. Result codes reach the screen through IDispatcherCb callbacks, most
 * of them built by show(job).
 */
package com.syrera.channel.sdk.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.bingniao.BingniaoChannelAPI;
import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.iyinghun.platform.sdk.YH_Platform;

/**
 * The demo game: each button drives one job of the channel adapter, and this activity does the
 * part of the adapter's host (the channel dispatcher). Each result shows in a Toast.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * One adapter serves the whole activity. The button handlers and lifecycle forwards must all
     * use this instance, because onCreate configures only this one.
     */
    private final BingniaoChannelAPI channelAPI = new BingniaoChannelAPI();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yh_ch_activity_main);
        // Every id in this list must exist in the layout, or findViewById returns null and
        // setOnClickListener throws. A button added to the layout does nothing until its id is
        // listed here and handled in onClick.
        for (int id : new int[]{R.id.yh_ch_init, R.id.yh_ch_login, R.id.yh_ch_logout, R.id.yh_ch_pay,
                R.id.yh_ch_create_role, R.id.yh_ch_upload_role, R.id.yh_ch_update_role, R.id.yh_ch_upload_buy}) {
            findViewById(id).setOnClickListener(this);
        }
        try {
            // The configuration is set before initCfg, as in the adapter test's setUp. The checked
            // JSONException from put is rethrown unchecked, so onCreate needs no throws clause.
            channelAPI.setChannelConfig("bingniao", new JSONObject().put("RATE", "10").put("landscape", true));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        channelAPI.initCfg();
        channelAPI.onCreate(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yh_ch_init:
                // The init outcome shows as "初始化: <code>", and the demo test expects code 0 right
                // after setup.
                channelAPI.init(this, false, show("初始化"));
                break;
            case R.id.yh_ch_login:
                // The account listener hears logouts started from the game spirit's menu,
                // including the one before an account switch, apart from this callback's result
                // codes.
                channelAPI.login(this, new IDispatcherCb() {
                    @Override
                    public void onFinished(int retCode, JSONObject data) {
                        // Only a successful login is checked with the server and gets the game
                        // spirit. showGameSpirit adds nothing when no uid is held or a spirit is
                        // already attached, so repeated logins never stack buttons.
                        if (retCode == 0) {
                            boolean checked = channelAPI.onLoginRsp(data.toString());
                            YH_Platform.getInstance().showGameSpirit(MainActivity.this);
                            toast("登录: " + retCode + " 验证: " + checked);
                        } else {
                            toast("登录: " + retCode);
                        }
                    }
                }, new IAccountActionListener() {
                    @Override
                    public void onAccountLogout() {
                        toast("账号已登出");
                    }
                });
                break;
            case R.id.yh_ch_logout:
                channelAPI.logout(this, show("注销"));
                break;
            case R.id.yh_ch_pay:
                // The first argument is built from the current time, so each press sends a new
                // value. The other values are fixed sample data.
                channelAPI.buy(this, "cp" + System.currentTimeMillis(), "r1001", "勇者", "s1", "60元宝", "gold60", "60元宝", 1, 6, "", show("支付"));
                break;
            case R.id.yh_ch_create_role:
                // Action 2 is reported as create_role, 1 as login_role and 3 as update_role, as
                // the role report tests expect.
                channelAPI.uploadUserData(this, role(2));
                break;
            case R.id.yh_ch_upload_role:
                channelAPI.uploadUserData(this, role(1));
                break;
            case R.id.yh_ch_update_role:
                channelAPI.uploadUserData(this, role(3));
                break;
            case R.id.yh_ch_upload_buy:
                // This goes straight to the platform SDK and skips the adapter. The purchase test
                // expects a buy_item report whose pay_info carries product_name "60元宝".
                HashMap<String, Object> payInfo = new HashMap<>();
                payInfo.put("product_name", "60元宝");
                payInfo.put("amount", 6);
                HashMap<String, Object> orderInfo = new HashMap<>();
                orderInfo.put("cp_order_id", "cp1001");
                YH_Platform.getInstance().onBuyItem(this, payInfo, orderInfo);
                break;
        }
    }

    /**
     * Builds the same sample role each time, with only the action changing. role_create_time is a
     * long, so it stays a number in the JSON.
     */
    private JSONObject role(int action) {
        try {
            return new JSONObject().put("action", action).put("roleID", "r1001").put("roleName", "勇者")
                    .put("roleLevel", 10).put("vipLevel", 2).put("serverID", "s1").put("serverName", "一区")
                    .put("balance", 100).put("partyName", "").put("role_create_time", 1780000000L);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns a callback that toasts "<job>: <code>" and ignores the data. For example, show("注销")
     * gives "注销: 22" after a logout in the demo test.
     */
    private IDispatcherCb show(final String job) {
        return new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject data) {
                toast(job + ": " + retCode);
            }
        };
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly: it asks the adapter to exit and finishes only
        // when the reply's content is 32. optInt reads a missing content as 0, so such a reply
        // keeps the game open.
        channelAPI.exit(this, new IDispatcherCb() {
            @Override
            public void onFinished(int retCode, JSONObject data) {
                if (data.optInt("content") == 32) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle method runs super first and then forwards the same event to the adapter.
        // onResume and onWindowFocusChanged pass null as their last argument.
        channelAPI.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        channelAPI.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        channelAPI.onResume(this, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        channelAPI.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        channelAPI.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lifecycle test expects destroy to remove the game spirit and leave no SDK dialog
        // showing.
        channelAPI.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        channelAPI.onNewIntent(this, intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        channelAPI.onWindowFocusChanged(this, hasFocus, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        channelAPI.onActivityResult(this, requestCode, resultCode, data);
    }
}
