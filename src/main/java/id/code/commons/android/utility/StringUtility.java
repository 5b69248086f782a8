/*
 * Null-tolerant string checks and trims, UTF-8 URL encoding, and a crash-report formatter that
 * puts the app's version and package name above a throwable's stack trace.
 */
package id.code.commons.android.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Xml;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtility {
    public static String EMPTY = "";

    public static String URLEncode(String str) {
        try {
            // Null or empty input gives EMPTY; otherwise form encoding applies, so "a b&c" becomes
            // "a+b%26c". If the charset is unsupported, the input is returned unchanged.
            return TextUtils.isEmpty(str) ? EMPTY : URLEncoder.encode(str, Xml.Encoding.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static String trimOrNull(String str) {
        return str == null ? null : str.trim();
    }

    public static int trimLength(String str) {
        return str == null ? 0 : str.trim().length();
    }

    public static boolean isNullOrWhiteSpace(String str) {
        // True for null, empty, or text made only of characters that trim removes, such as "
        // \t\n".
        return str == null || str.length() == 0 || (str.length() == 1 && str.equals(" ")) || str.trim().length() == 0;
    }

    public static boolean startWith(String str, String s) {
        return str != null && s != null && str.startsWith(s);
    }

    public static boolean startWithIgnoreCase(String str, String s) {
        // The length guard makes a prefix longer than str false, and regionMatches compares from
        // offset 0 ignoring case, so ("Hello", "he") is true.
        return str != null && s != null && str.length() >= s.length() && str.regionMatches(true, 0, s, 0, s.length());
    }

    /**
     * If the package lookup fails, the version header is left out and only the stack trace is
     * returned.
     */
    public static String toString(Context context, Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        try {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

                printWriter.write("Version: ");
                printWriter.write(String.valueOf(packageInfo.versionCode));
                printWriter.write(", ");
                printWriter.write(packageInfo.versionName);
                printWriter.write("\nPackage: ");
                printWriter.write(packageInfo.packageName);
                printWriter.write('\n');
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            throwable.printStackTrace(printWriter);
            // Flushing pushes everything written through printWriter into stringWriter before its
            // text is read.
            printWriter.flush();
            return stringWriter.toString();
        } finally {
            StreamUtility.close(stringWriter);
            StreamUtility.close(printWriter);
        }
    }
}
