package id.code.gimidriver.component.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import id.code.commons.android.utility.ViewUtility;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtility {

    /**
     * Hides the keyboard opened for view. A null view does nothing.
     */
    public static void hideKeyboard(Context context, View view) {
        ViewUtility.hideKeyboard(view);
    }

    /**
     * Shows the keyboard for the view that has just requested focus.
     */
    public static void showKeyboard(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
