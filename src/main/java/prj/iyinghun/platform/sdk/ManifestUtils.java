/*
 * Holds one application context and looks up the SDK's settings in the app's manifest meta-data on
 * every call, with no caching. The Arg_ constants are the meta-data keys. init must run before
 * getValue, because getValue reads through the stored context.
 */
package prj.iyinghun.platform.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the platform SDK's settings from the app's AndroidManifest.xml &lt;meta-data&gt;, through
 * the activity that YH_Common.init is given.
 */
public final class ManifestUtils {

    public static final String Arg_Game_Id = "YH_GAME_ID";
    public static final String Arg_Channel_Id = "YH_CHANNEL_ID";
    public static final String Arg_App_Id = "YH_APP_ID";
    public static final String Arg_Is_Request_Yh = "YH_IS_REQUEST_YH";
    public static final String Arg_User_Exit_Confirm = "YH_USER_EXIT_CONFIRM";

    private static Context context;

    public static void init(Context ctx) {
        // The application context is kept instead of the activity, so this static field never
        // holds on to a finished activity.
        context = ctx.getApplicationContext();
    }

    /**
     * The &lt;meta-data&gt; value as a String (a numeric value too), or null when it is absent.
     */
    public static String getValue(String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest with no meta-data gives a null bundle, which is read as the key being
            // absent. A number value comes back as its text, so an integer 7 becomes "7".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
