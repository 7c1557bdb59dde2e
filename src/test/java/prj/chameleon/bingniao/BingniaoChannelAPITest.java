/*
 * Checks the adapter's rules on a bare Activity: how platform SDK codes become dispatcher codes,
 * what login and onLoginRsp carry, how account events reach the listener, and how role data
 * uploaded earlier ends up in later purchases. Each test records every dispatcher result and
 * listener call in heard, in order, and asserts on that list, the server log or the reports list.
 * setUp configures and initialises the adapter, so heard always starts with "0 null".
 */
package prj.chameleon.bingniao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prj.iyinghun.platform.sdk.Screens.fillLogin;
import static prj.iyinghun.platform.sdk.Screens.newAccount;
import static prj.iyinghun.platform.sdk.Screens.press;
import static prj.iyinghun.platform.sdk.Screens.serverLogged;
import static prj.iyinghun.platform.sdk.Screens.setMeta;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Base64;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.iyinghun.platform.sdk.ManifestUtils;
import prj.iyinghun.platform.sdk.YH_Platform;
import prj.iyinghun.platform.sdk.server.PlatformServer;

/**
 * The adapter's rules, through YH_Platform, the platform SDK and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BingniaoChannelAPITest {

    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();
    private final BingniaoChannelAPI api = new BingniaoChannelAPI();
    /** What the dispatcher heard: "code data", or "logout" from the account listener. */
    private final List<String> heard = new ArrayList<>();
    /**
     * The data prints as "null" when a result carries none, as in "0 null" for init.
     */
    private final IDispatcherCb cb = new IDispatcherCb() {
        @Override
        public void onFinished(int retCode, JSONObject data) {
            heard.add(retCode + " " + data);
        }
    };
    private final IAccountActionListener listener = new IAccountActionListener() {
        @Override
        public void onAccountLogout() {
            heard.add("logout");
        }
    };

    @Before
    public void setUp() throws JSONException {
        // This RATE of 10 is what the rate test expects to survive a later config without RATE.
        api.setChannelConfig("bingniao", new JSONObject().put("RATE", "10"));
        api.initCfg();
        api.init(activity, false, cb);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private JSONObject logIn() throws JSONException {
        api.login(activity, cb, listener);
        fillLogin(newAccount(), "pw");
        // substring(2) drops the "0 " prefix, so this works only for the single-digit success
        // code.
        return new JSONObject(heard.get(heard.size() - 1).substring(2));
    }

    private void buy() {
        api.buy(activity, "cp1", "r1", "勇者", "s1", "元宝", "gold", "desc", 2, 6, "", cb);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void initGivesZeroFor64AndFourOtherwise() {
        // With the app id blank, the second init is expected to give 4, after setUp's 0.
        setMeta(ManifestUtils.Arg_App_Id, "");
        api.init(activity, false, cb);
        assertEquals("[0 null, 4 null]", heard.toString());
    }

    @Test
    public void loginGivesBase64SessionThatOnLoginRspHandsOnPlain() throws JSONException {
        JSONObject login = logIn();
        // The session is URL-safe Base64 without line breaks. Decoded, it is the ids prefix
        // followed by a 36-character tail of hex digits and dashes.
        String session = new String(Base64.decode(login.getString("session"), Base64.NO_WRAP | Base64.URL_SAFE));
        assertTrue(session, session.matches("2\\.0#1001#3#7#[0-9a-f-]{36}"));
        assertEquals("bingniao", login.getString("channel"));
        assertTrue(api.onLoginRsp(login.toString()));
        assertTrue(serverLogged("checkSession " + session + " -> {\"msg\":\"会话有效\""));
        // Input that isn't JSON is expected to give false.
        assertFalse(api.onLoginRsp("not json"));
    }

    @Test
    public void failedOrCancelledLoginGivesFour() {
        String account = newAccount();
        // The account first logs in once at the server with "right", so the dialog's "wrong"
        // password is expected to fail. Both that failure and the cancel below give 4.
        PlatformServer.login(account, "right");
        api.login(activity, cb, listener);
        fillLogin(account, "wrong");
        api.login(activity, cb, listener);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("[0 null, 4 null, 4 null]", heard.toString());
    }

    @Test
    public void accountEventsReachTheListener() throws JSONException {
        logIn();
        YH_Platform.getInstance().showGameSpirit(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A bare Activity has no content of its own, so the spirit is child 0.
        content.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        fillLogin(newAccount(), "pw");
        // heard holds init at index 0 and the first login at 1. Switching adds the logout at 2 and
        // the new login at 3.
        assertEquals("logout", heard.get(2));
        assertTrue(heard.get(3).startsWith("0 {"));
        int dialogs = ShadowAlertDialog.getShownDialogs().size();
        // A login while already logged in is expected to show no new dialog and to add nothing to
        // heard.
        api.login(activity, cb, listener);
        assertEquals(dialogs, ShadowAlertDialog.getShownDialogs().size());

        content.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("logout", heard.get(4));
        // Logging out from the spirit adds only the listener's entry, with no result code, which
        // leaves five entries.
        assertEquals(5, heard.size());
    }

    @Test
    public void chargeIsABuyOfOneCarryingTheCachedRole() throws JSONException {
        api.uploadUserData(activity, new JSONObject().put("action", 1).put("roleLevel", 12).put("vipLevel", 3).put("serverName", "二区"));
        // Charge is expected to send a single item at its amount, carrying the level, vip level
        // and server name cached from the action 1 upload. Its result is heard's second entry, 4.
        api.charge(activity, "cp2", "r1", "勇者", "s1", "月卡", "desc", 10, 30, true, "", cb);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(serverLogged("product_count=1"));
        assertTrue(serverLogged("product_name=月卡"));
        assertTrue(serverLogged("amount=30"));
        assertTrue(serverLogged("role_level=12"));
        assertTrue(serverLogged("vip_level=3"));
        assertTrue(serverLogged("server_name=二区"));
        assertEquals("4 null", heard.get(1));
    }

    @Test
    public void uploadUserDataReportsActionsOneToThreeAndCachesAllButFour() throws JSONException {
        int before = PlatformServer.reports.size();
        // Actions 1, 2 and 3 map, in that order, to login_role, create_role and update_role
        // reports.
        for (int action = 1; action <= 3; action++) {
            api.uploadUserData(activity, new JSONObject().put("action", action).put("roleLevel", action));
        }
        assertEquals("login_role", PlatformServer.reports.get(before).optString("type"));
        assertEquals("create_role", PlatformServer.reports.get(before + 1).optString("type"));
        assertEquals("update_role", PlatformServer.reports.get(before + 2).optString("type"));
        // Action 4 is neither reported nor cached, so the next buy still carries level 3. The
        // comma stops 3 from matching the start of a longer number.
        api.uploadUserData(activity, new JSONObject().put("action", 4).put("roleLevel", 40));
        buy();
        assertTrue(serverLogged("role_level=3,"));
        // Data with no action is cached but not reported, so this buy carries level 50.
        api.uploadUserData(activity, new JSONObject().put("roleLevel", 50));
        buy();
        assertTrue(serverLogged("role_level=50"));
        // The two extra reports come from the two buys, one each.
        assertEquals(before + 3 + 2, PlatformServer.reports.size());
    }

    @Test
    public void initCfgWithoutRateKeepsTheRate() {
        // A config without RATE has to keep the 10 set in setUp.
        api.setChannelConfig("bingniao", new JSONObject());
        api.initCfg();
        buy();
        assertTrue(serverLogged("rate=10"));
    }
}
