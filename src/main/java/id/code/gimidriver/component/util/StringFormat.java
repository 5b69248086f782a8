/*
 * Static helpers for checking and formatting user-entered strings, with no shared state. Email and
 * phone checks delegate to Android's Patterns regexes. Rupiah helpers treat '.' as the thousands
 * separator: parsers strip the dots and read an integer, and formatters put them back, and the
 * EditText watcher chains the two on every edit. The rest format card expiry input, timer text and
 * phone or account strings that may start with an underscore.
 */
package id.code.gimidriver.component.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class StringFormat {

    public static boolean isValidMail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Both regexes must match somewhere: "abc1" passes, "abc" and "123" fail, and only ASCII
     * letters count as letters.
     */
    public static boolean isContainsLetterAndNumber(String password) {
        return password.matches(".*[0-9].*") && password.matches(".*[a-zA-Z].*");
    }

    /**
     * Maps null, empty, and the literal text "null" or "NaN" in any case to "", so placeholders
     * from serialized data never reach the screen.
     */
    public static String setFallback(String value) {
        if (TextUtils.isEmpty(value)) return "";
        if (value.equalsIgnoreCase("null")) return "";
        if (value.equalsIgnoreCase("NaN")) return "";
        return value;
    }

    public static boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * "1.500.000" becomes 1500000; empty input, non-digits or values above Integer.MAX_VALUE throw
     * NumberFormatException.
     */
    public static Integer getIntegerRupiah(String val) {

        String replace = val.replaceAll("\\.", "");
        return Integer.parseInt(replace);

    }

    /**
     * Strips the dots, parses as a double and reformats with '.' grouping, so "1500000" and
     * "1.500.000" both give "1.500.000"; text that does not parse returns "0".
     */
    public static String convertRupiah(String price) {

        String orginalString = price.replaceAll("\\.", "");
        DecimalFormat decim = new DecimalFormat();
        // Only the grouping separator is overridden; the decimal separator and the pattern come
        // from the default locale.
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setGroupingSeparator('.');
        decim.setDecimalFormatSymbols(otherSymbols);

        try {
            return String.valueOf(decim.format(Double.parseDouble(orginalString)));
        } catch (NumberFormatException nfe) {
            return "0";
        }
    }

    /**
     * Unlike getIntegerRupiah, input that is empty after stripping returns 0 instead of throwing,
     * which lets a fully cleared field format as "0".
     */
    public static long getLongRupiah(String val) {

        String replace = val.replaceAll("\\.", "");

        if (TextUtils.isEmpty(replace))
            return 0;

        return Long.parseLong(replace);
    }

    /**
     * Same formatting path as the String overload, applied to the decimal text of the int, so
     * 25000 gives "25.000".
     */
    public static String convertRupiah(int price) {

        String orginalString = String.valueOf(price).replaceAll("\\.", "");
        DecimalFormat decim = new DecimalFormat();
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setGroupingSeparator('.');
        decim.setDecimalFormatSymbols(otherSymbols);
        try {
            return String.valueOf(decim.format(Double.parseDouble(orginalString)));
        } catch (NumberFormatException nfe) {
            return "0";
        }
    }

    public static String convertRupiah(long price) {

        String orginalString = String.valueOf(price).replaceAll("\\.", "");
        DecimalFormat decim = new DecimalFormat();
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setGroupingSeparator('.');
        decim.setDecimalFormatSymbols(otherSymbols);
        try {
            return String.valueOf(decim.format(Double.parseDouble(orginalString)));
        } catch (NumberFormatException nfe) {
            return "0";
        }
    }

    /**
     * Embeds the text in a page that loads a font from the app's assets and renders it white at
     * 16px, for display in a web view.
     */
    public static String toHtmlFormat(String text) {

        return "<html><head><style type=\"text/css\">" +
                "@font-face {" +
                "font-family: MyFont;" +
                "src: url(\"file:///android_asset/fonts/optima.otf\")" +
                "}" +
                "body {" +
                "color: #fff;" +
                "font-family: MyFont;" +
                "font-size: 16px;" +
                "text-align: left;" +
                "}" +
                "pre {" +
                "white-space:pre-wrap;" +
                "font-family: MyFont;" +
                "}" +
                "</style></head><body>" + text + "</pre></body></html>";

    }

    /**
     * Reformats the whole field on each change: typing "15000" shows "15.000", and clearing the
     * field shows "0".
     */
    public static void setEditTextRupiahListener(final EditText textPrice) {

        textPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String result = convertRupiah(getLongRupiah(s.toString()));
                // The watcher is detached during setText; otherwise setText would fire
                // onTextChanged again and recurse without end.
                textPrice.removeTextChangedListener(this);
                textPrice.setText((result));
                textPrice.addTextChangedListener(this);
                // setText resets the cursor, so it is moved to the end to keep typing appending
                // digits.
                textPrice.setSelection(result.length());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Guides typing toward MM/yy. A full date that parses leaves the field untouched, and every
     * other state is handled in the catch branch. Each branch assumes the text is digits, since
     * Integer.parseInt throws on anything else.
     */
    public static void formatCardExpiringDate(Context activity, Editable s, EditText editText, boolean backspacingFlag) {
        String cardDate = s.toString();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.ENGLISH);

        Calendar c = Calendar.getInstance();
        try {

            c.setTime(dateFormat.parse(cardDate));
        } catch (ParseException e) {
            // When deleting, two digits forming a month of 12 or less are cut back to the first
            // digit; a larger value clears the field and shows a toast.
            if (s.length() == 2 && !s.toString().contains("/") && backspacingFlag) {
                String getValue = s.toString();
                int day = Integer.parseInt(getValue);
                if (day <= 12) {
                    String cardNumber = editText.getText().toString();
                    editText.setText(cardNumber.substring(0, 1));
                    editText.setSelection(editText.getText().toString().length());
                } else {
                    s.clear();
                    editText.setText("");
                    editText.setSelection(editText.getText().toString().length());
                    Toast.makeText(activity, "Enter a valid month", Toast.LENGTH_LONG).show();
                }
            } else if (s.length() == 2 && !s.toString().contains("/") && !backspacingFlag) {
                String getValue = s.toString();
                int day = Integer.parseInt(getValue);
                if (day <= 12) {
                    String cardNumber = editText.getText().toString();
                    editText.setText(cardNumber + "/");
                    editText.setSelection(editText.getText().toString().length());
                } else if (day > 12) {
                    editText.setText("");
                    editText.setSelection(editText.getText().toString().length());
                    s.clear();
                    Toast.makeText(activity, "Enter a valid month", Toast.LENGTH_LONG).show();
                }
            } else if (s.length() == 1) {
                String getValue = s.toString();
                int day = Integer.parseInt(getValue);
                if (day > 1 && day < 12) {
                    String fday = "0" + editText.getText().toString();
                    editText.setText(fday + "/");
                    editText.setSelection(editText.getText().toString().length());
                }
            }
            return;
        }

    }

    /**
     * 3725000 ms gives "01:02:05"; hours wrap at 24, so a full day shows as "00:00:00".
     */
    public static String formatTextTimer(long milis) {
        long second = (milis / 1000) % 60;
        long minute = (milis / (1000 * 60)) % 60;
        long hour = (milis / (1000 * 60 * 60)) % 24;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }


    /**
     * Removes one leading underscore, so "_0812" becomes "0812"; other text is returned as is.
     */
    public static String formatTextPhone(String phone) {

        if (TextUtils.isEmpty(phone)) return "";

        String firstChatacter = Character.toString(phone.charAt(0));

        if (firstChatacter.equals("_")) {
            return phone.substring(1);
        }

        return phone;
    }

    public static String formatBankAccount(String accountBankNumber) {

        if (TextUtils.isEmpty(accountBankNumber)) return "";

        String firstChatacter = Character.toString(accountBankNumber.charAt(0));

        if (firstChatacter.equals("_")) {
            return accountBankNumber.substring(1);
        }
        return accountBankNumber;
    }

    /**
     * Checks run in order and each returns early: "_+62812" gives "812", "_0812" gives "812",
     * "_62812" gives "812", and anything else loses only its first character. The contains checks
     * match anywhere, not just at the start, and a one-character input throws at charAt(1).
     */
    public static String formatTextPhoneWhatsApp(String phone) {

        if (TextUtils.isEmpty(phone)) return "";

        if (phone.contains("_+62")) return phone.substring(4);

        String firstChatacterZero = Character.toString(phone.charAt(1));
        if (firstChatacterZero.equals("0")) return phone.substring(2);

        if (phone.contains("_62")) return phone.substring(3);

        if (!firstChatacterZero.equals("0")) return phone.substring(1);

        return phone;
    }

}
