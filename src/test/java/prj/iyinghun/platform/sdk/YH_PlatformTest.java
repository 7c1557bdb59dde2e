/*
 * Robolectric tests that drive YH_Platform through its own dialogs with Screens. They check two
 * outputs: the "code data" strings handed to the game callback and the reports PlatformServer
 * keeps. Each test gets a freshly set-up Activity and an init call whose own results are cleared,
 * so heard starts empty. tearDown resets PlatformServer's paid flag by reflection and destroys the
 * Activity. PlatformServer's accounts and report list are static, so tests use fresh account names
 * and compare report counts taken before the action rather than totals.
 */
package prj.iyinghun.platform.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static prj.iyinghun.platform.sdk.Screens.fillLogin;
import static prj.iyinghun.platform.sdk.Screens.lastReport;
import static prj.iyinghun.platform.sdk.Screens.newAccount;
import static prj.iyinghun.platform.sdk.Screens.press;
import static prj.iyinghun.platform.sdk.Screens.pressInDialog;
import static prj.iyinghun.platform.sdk.Screens.setMeta;

import android.app.Activity;
import android.app.AlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prj.iyinghun.platform.sdk.iapi.ICallback;
import prj.iyinghun.platform.sdk.server.PlatformServer;

/**
 * The platform SDK's own branches and YH_Platform's rules, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class YH_PlatformTest {

    /**
     * setup() takes the Activity through create, start and resume, so dialogs can be shown on it.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = controller.get();
    private final YH_Platform platform = YH_Platform.getInstance();
    /** What the game heard: "code data". */
    private final List<String> heard = new ArrayList<>();
    private final ICallback callback = new ICallback() {
        @Override
        public void onFinished(int code, JSONObject data) {
            // Records code, a space, then the JSON's string form. A null data prints as null, as
            // in "27 null" for exit.
            heard.add(code + " " + data);
        }
    };

    @Before
    public void setUp() {
        // LANDSCAPE with debug off is the baseline. A test that needs other settings changes the
        // metadata and calls init again.
        platform.init(activity, YH_Platform.LANDSCAPE, false, "1.0", callback);
        // Drops whatever init reported, so heard.get(0) is always the test's own first result.
        heard.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Resets paid before destroying the Activity so that one test's successful payments cannot
        // carry into later tests.
        setPaid(false);
        controller.destroy();
    }

    /** Billing answers unpaid; only a test sets it to paid. */
    private static void setPaid(boolean paid) throws Exception {
        // paid is private and static in PlatformServer, so it is set by reflection with a null
        // target.
        Field field = PlatformServer.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    /**
     * Orders 元宝 for the given amount through buy, answers the pay dialog with the given button and
     * returns the newest report. When the flow reports nothing, that report is an older one, which
     * is why the paid case compares counts instead.
     */
    private JSONObject pay(int amount, int button) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("product_name", "元宝");
        info.put("amount", amount);
        platform.buy(activity, info, callback);
        press(button);
        return lastReport();
    }

    @Test
    public void initNamesAMissingId() {
        // An empty channel id counts as missing: the expected result is code 65 naming
        // YH_CHANNEL_ID. The PORTRAIT argument is still applied to the Activity.
        setMeta(ManifestUtils.Arg_Channel_Id, "");
        platform.init(activity, YH_Platform.PORTRAIT, false, "1.0", callback);
        assertEquals("[65 {\"msg\":\"缺少配置 YH_CHANNEL_ID\"}]", heard.toString());
        assertEquals(YH_Platform.PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void loginFailsOnAWrongPasswordOrAnEmptyFieldAndCancels() {
        String account = newAccount();
        // Registers the account with the password "right" beforehand, so the dialog's "wrong"
        // password reaches the mismatch branch rather than registering.
        PlatformServer.login(account, "right");
        platform.login(activity, callback);
        fillLogin(account, "wrong");
        platform.login(activity, callback);
        fillLogin("", "pw");
        platform.login(activity, callback);
        // The negative button on the third login dialog is the cancel path, which is expected as
        // code 2.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(heard.get(0), heard.get(0).startsWith("1 {") && heard.get(0).contains("密码错误"));
        assertTrue(heard.get(1), heard.get(1).startsWith("1 {") && heard.get(1).contains("账号和密码不能为空"));
        assertEquals("2 {\"msg\":\"登录取消\"}", heard.get(2));
    }

    @Test
    public void aSessionOfAnotherGameFailsTheCheck() {
        platform.login(activity, callback);
        fillLogin(newAccount(), "pw");
        // Pulls the sid out of the success JSON. For example, 0 {"sid":"abc",...} becomes abc; the
        // regex needs sid as a quoted string value.
        String sid = heard.get(0).replaceAll(".*\"sid\":\"([^\"]+)\".*", "$1");
        // Both session strings follow the form 2.0#game#channel#app#sid and differ only in the
        // game id. 1001 is expected to pass and 9999 to fail with 会话无效, so the failure comes from
        // that id alone.
        platform.onLoginRsp("2.0#1001#3#7#" + sid, callback);
        platform.onLoginRsp("2.0#9999#3#7#" + sid, callback);
        assertTrue(heard.get(1), heard.get(1).startsWith("0 {"));
        assertTrue(heard.get(2), heard.get(2).startsWith("1 {") && heard.get(2).contains("会话无效"));
    }

    @Test
    public void payOutcomesAndTheirFailureReports() throws Exception {
        // An amount of 0 is refused when the order is created: the report carries code 4 and the
        // game hears 37.
        JSONObject refused = pay(0, AlertDialog.BUTTON_POSITIVE);
        assertTrue(heard.get(0), heard.get(0).startsWith("37 {"));
        assertEquals("订单金额错误", refused.getString("error"));
        assertEquals("4", refused.getString("code"));

        // A created order that billing leaves unpaid gives 33, and the report carries an order id
        // with the YH prefix.
        JSONObject unpaid = pay(6, AlertDialog.BUTTON_POSITIVE);
        assertTrue(heard.get(1), heard.get(1).startsWith("33 {"));
        assertEquals("支付未完成", unpaid.getString("error"));
        assertTrue(unpaid.getString("yh_order_id").startsWith("YH"));

        assertEquals("支付取消", pay(6, AlertDialog.BUTTON_NEGATIVE).getString("error"));
        assertTrue(heard.get(2), heard.get(2).startsWith("34 {"));

        // With paid set, success is 32 and no report is added, so the count must stay where it
        // was.
        setPaid(true);
        int reports = PlatformServer.reports.size();
        pay(6, AlertDialog.BUTTON_POSITIVE);
        assertTrue(heard.get(3), heard.get(3).startsWith("32 {"));
        assertEquals(reports, PlatformServer.reports.size());
    }

    @Test
    public void withoutRequestYhNothingIsReported() {
        // With the request-yh setting off, neither the pay cancel nor the exit adds a report,
        // though the game still hears 34 and 27.
        setMeta(ManifestUtils.Arg_Is_Request_Yh, "false");
        int reports = PlatformServer.reports.size();
        pay(6, AlertDialog.BUTTON_NEGATIVE);
        platform.exit(activity, callback);
        pressInDialog(android.R.id.button1);
        assertEquals("[34 {\"msg\":\"支付取消\"}, 27 null]", heard.toString());
        assertEquals(reports, PlatformServer.reports.size());
    }

    @Test
    public void exitConfirmsBeforeTwentySevenAndCancelReachesNothing() {
        int reports = PlatformServer.reports.size();
        platform.exit(activity, callback);
        // button2 cancels the exit, and nothing reaches the game.
        pressInDialog(android.R.id.button2);
        assertEquals(0, heard.size());
        platform.exit(activity, callback);
        // Confirming gives 27 with null data and exactly one exit report carrying game_id 1001.
        pressInDialog(android.R.id.button1);
        assertEquals("[27 null]", heard.toString());
        assertEquals(reports + 1, PlatformServer.reports.size());
        assertEquals("exit", lastReport().optString("type"));
        assertEquals("1001", lastReport().optString("game_id"));
    }
}
