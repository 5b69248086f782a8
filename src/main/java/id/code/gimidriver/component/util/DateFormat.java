package id.code.gimidriver.component.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Reformats date strings from the server, for example "2019-03-01 10:20:30" with
 * "yyyy-MM-dd HH:mm:ss" to "dd/MM HH:mm:ss" gives "01/03 10:20:30".
 */
public class DateFormat {

    /**
     * A null value gives ""; a value that does not match inputPattern is returned unchanged.
     */
    public static String formatDate(String value, String inputPattern, String outputPattern) {
        if (value == null) {
            return "";
        }
        // Both sides use the device locale, so a month name such as "Mar" is read and written
        // the same way.
        try {
            return new SimpleDateFormat(outputPattern)
                    .format(new SimpleDateFormat(inputPattern).parse(value));
        } catch (ParseException e) {
            return value;
        }
    }
}
