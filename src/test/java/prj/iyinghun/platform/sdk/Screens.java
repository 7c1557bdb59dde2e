/*
 * Drives the SDK's dialogs under Robolectric the way a player would, and reads back what
 * PlatformServer received. Every press goes to the latest AlertDialog or dialog and then runs the
 * main looper, so work posted by the click has run before the test's next assertion. lastReport
 * reads PlatformServer's static report list. serverLogged searches Robolectric's captured log.
 * setMeta edits the application metadata held by the shadow PackageManager.
 */
package prj.iyinghun.platform.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import prj.iyinghun.platform.sdk.server.PlatformServer;

/**
 * Test helper: works the SDK's dialogs as a player does and reads what the server stand-in got.
 */
public final class Screens {

    /**
     * Counts the names handed out: the first call gives player1, the next player2.
     */
    private static int accounts;

    /** A new account name, as the server keeps its accounts across tests. */
    public static String newAccount() {
        return "player" + (++accounts);
    }

    /** Fills the open login view and presses 登录. */
    public static void fillLogin(String account, String password) {
        // The dialog's custom view must hold the account EditText at child 0 and the password at
        // child 1. Any other layout breaks the casts or fills the wrong field.
        ViewGroup fields = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((EditText) fields.getChildAt(0)).setText(account);
        ((EditText) fields.getChildAt(1)).setText(password);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    /** Presses a button of the latest AlertDialog (BUTTON_POSITIVE or BUTTON_NEGATIVE). */
    public static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Runs what the click posted to the main looper, so it has happened before the caller
        // checks results.
        idle();
    }

    /** Presses the confirm (button1) or cancel (button2) button of the latest dialog. */
    public static void pressInDialog(int id) {
        // Idles first so that a dialog which was posted but not yet shown is open before it is
        // searched. If the id is not in the latest dialog, findViewById gives null and the click
        // throws NullPointerException.
        idle();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        // Runs every task currently queued on the main looper through its shadow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static JSONObject lastReport() {
        // Throws IndexOutOfBoundsException when no report has arrived yet. The list is static, so
        // it can hold reports from earlier tests.
        return PlatformServer.reports.get(PlatformServer.reports.size() - 1);
    }

    /** Whether the server stand-in logged a call that contains the text. */
    public static boolean serverLogged(String text) {
        // Only entries that ShadowLog captured under the PlatformServer tag are searched.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlatformServer")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Changes one of the app's &lt;meta-data&gt; settings. */
    public static void setMeta(String key, String value) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Changes the metaData Bundle of the package info that the shadow PackageManager holds, so
        // later lookups of that package see the new value. If metaData is null this throws
        // NullPointerException.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).applicationInfo.metaData.putString(key, value);
    }
}
