/*
 * Drives the demo activity under Robolectric. Each test clicks its buttons, fills in or presses
 * the SDK's dialogs through the Screens helpers, and checks the latest toast, the server log or
 * the last report. start builds a fully started activity and runs init, so every test begins after
 * a successful init. After each test the activity is taken down unless the test already did so.
 */
package com.syrera.channel.sdk.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prj.iyinghun.platform.sdk.Screens.idle;
import static prj.iyinghun.platform.sdk.Screens.lastReport;
import static prj.iyinghun.platform.sdk.Screens.fillLogin;
import static prj.iyinghun.platform.sdk.Screens.newAccount;
import static prj.iyinghun.platform.sdk.Screens.press;
import static prj.iyinghun.platform.sdk.Screens.pressInDialog;
import static prj.iyinghun.platform.sdk.Screens.serverLogged;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The demo app: each test goes through its buttons, dialogs and back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the lifecycle forwards
        // run as they do in the app.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        click(R.id.yh_ch_init);
    }

    @After
    public void stop() {
        // This is skipped when a test has already destroyed the activity, as lifecycle does.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void logIn() {
        click(R.id.yh_ch_login);
        fillLogin(newAccount(), "secret");
    }

    private Button gameSpirit() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends the spirit, so it is the last child. Any other view in that place
        // means there is no spirit.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof Button ? (Button) last : null;
    }

    @Test
    public void init() {
        assertEquals("初始化: 0", toast());
    }

    @Test
    public void login() {
        logIn();
        assertEquals("登录: 0 验证: true", toast());
    }

    @Test
    public void loginCheck() {
        logIn();
        // The session checked at the server is expected to begin with the version and the
        // manifest's game, channel and app ids.
        assertTrue(serverLogged("checkSession 2.0#1001#3#7#"));
        assertTrue(serverLogged("\"msg\":\"会话有效\""));
    }

    @Test
    public void accountEvents() {
        logIn();
        gameSpirit().performClick();
        // Item 0 switches account, and the listener hears the logout before the new login's result
        // toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String other = newAccount();
        fillLogin(other, "secret2");
        assertTrue(ShadowToast.showedToast("账号已登出"));
        assertEquals("登录: 0 验证: true", toast());
        assertTrue(serverLogged("login " + other));

        gameSpirit().performClick();
        // Item 1 logs out: only the logout toast follows, and the spirit is gone.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("账号已登出", toast());
        assertNull(gameSpirit());
    }

    @Test
    public void logout() {
        logIn();
        click(R.id.yh_ch_logout);
        // The demo sees 22 here, not the 21 that YH_Common calls back.
        assertEquals("注销: 22", toast());
        assertNull(gameSpirit());
    }

    @Test
    public void pay() {
        click(R.id.yh_ch_pay);
        // The sample purchase is expected to fail, giving code 4 and a pay_fail report that
        // carries its error text.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("支付: 4", toast());
        assertEquals("pay_fail", lastReport().optString("type"));
        assertEquals("支付未完成", lastReport().optString("error"));
    }

    @Test
    public void exit() {
        // A full down and up of the back key reaches onBackPressed. Confirming the exit dialog
        // then has to finish the activity and send an exit report.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        pressInDialog(android.R.id.button1);
        assertTrue(activity.isFinishing());
        assertEquals("exit", lastReport().optString("type"));
    }

    @Test
    public void roleReports() {
        logIn();
        click(R.id.yh_ch_create_role);
        assertEquals("create_role", lastReport().optString("type"));
        click(R.id.yh_ch_upload_role);
        assertEquals("login_role", lastReport().optString("type"));
        click(R.id.yh_ch_update_role);
        assertEquals("update_role", lastReport().optString("type"));
        // The server name is expected under the report key sn.
        assertEquals("一区", lastReport().optString("sn"));
    }

    @Test
    public void purchaseReport() {
        click(R.id.yh_ch_upload_buy);
        assertEquals("buy_item", lastReport().optString("type"));
        assertEquals("60元宝", lastReport().optJSONObject("pay_info").optString("product_name"));
    }

    @Test
    public void gameSpiritOpensAccountMenu() {
        assertNull(gameSpirit());
        logIn();
        gameSpirit().performClick();
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    @Test
    public void lifecycle() {
        logIn();
        assertNotNull(gameSpirit());
        // Destroying the activity has to remove the spirit and leave no SDK dialog showing.
        controller.pause().stop().destroy();
        assertNull(gameSpirit());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
