package id.code.gimidriver.component.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Formats and hashes the values sent to the DOKU payment page.
 */
public class DokuUtility {

    /**
     * DOKU amounts carry two decimals: "150000" becomes "150000.00".
     */
    public static String generateMoneyFormat(String amount) {
        return amount + ".00";
    }

    /**
     * Lower-case hex SHA-1 of the UTF-8 bytes of text, used as the WORDS value.
     */
    public static String SHA1(String text) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-1");
            final byte[] hash = digest.digest(text.getBytes("UTF-8"));
            final StringBuilder builder = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both are guaranteed on Android; this is not reached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A random number with exactly n digits (no leading zero), for n up to 9.
     */
    public static int nDigitRandomNo(int digits) {
        final int min = (int) Math.pow(10, digits - 1);
        final int max = (int) Math.pow(10, digits) - 1;
        return min + new Random().nextInt(max - min + 1);
    }
}
