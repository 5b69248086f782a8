package id.code.gimidriver.component.util;

import android.util.Log;

/**
 * Debug logging. Also called from timer threads. A null tag or message is logged as "null"
 * rather than throwing.
 */
public class LogUtility {

    public static void d(String tag, String message) {
        Log.d(String.valueOf(tag), String.valueOf(message));
    }
}
