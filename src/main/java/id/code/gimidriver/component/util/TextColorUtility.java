/*
 * Reads the theme's primary and secondary text colors and their inverse variants for the given
 * context. Each method resolves the theme attribute, passes the resolved data to
 * obtainStyledAttributes as a style resource to read the same attribute, takes the color, and
 * recycles the array. When no color is found they return -1, which as a color int is opaque white.
 */
package id.code.gimidriver.component.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.util.TypedValue;

public class TextColorUtility {


    public static @ColorInt
    int getTextColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // resolveRefs true follows references, so typedValue.data holds the final resolved value
        // instead of an attribute reference.
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        TypedArray arr =
                context.obtainStyledAttributes(typedValue.data, new int[]{
                        android.R.attr.textColorPrimary});
        // -1 is the fallback when index 0 holds no color, and it cannot be told apart from a real
        // opaque white.
        int primaryColor = arr.getColor(0, -1);
        // The array goes back to a shared pool and must not be read after this call.
        arr.recycle();
        return primaryColor;
    }


    public static @ColorInt
    int getTextColorPrimaryInverse(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.textColorPrimaryInverse, typedValue, true);
        TypedArray arr =
                context.obtainStyledAttributes(typedValue.data, new int[]{
                        android.R.attr.textColorPrimaryInverse});
        int primaryColor = arr.getColor(0, -1);
        arr.recycle();
        return primaryColor;
    }

    public static @ColorInt
    int getTextColorSecodary(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);
        TypedArray arr =
                context.obtainStyledAttributes(typedValue.data, new int[]{
                        android.R.attr.textColorSecondary});
        int secondaryColor = arr.getColor(0, -1);
        arr.recycle();
        return secondaryColor;
    }

    public static @ColorInt
    int getTextColorSecodaryInverse(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.textColorSecondaryInverse, typedValue, true);
        TypedArray arr =
                context.obtainStyledAttributes(typedValue.data, new int[]{
                        android.R.attr.textColorSecondaryInverse});
        int secondaryColor = arr.getColor(0, -1);
        arr.recycle();
        return secondaryColor;
    }


}
