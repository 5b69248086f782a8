/*
 * Static view helpers: a status-bar top margin, soft keyboard show and hide, dp-to-pixel
 * conversion, scrolling a view into sight, hiding a floating action button while a list scrolls,
 * enabling a whole view tree, and chooser-based dial, browse and email intents.
 */
package id.code.commons.android.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class ViewUtility {
    /**
     * Only on API 21 and later, the system dimension "status_bar_height" is read. A missing
     * resource gives a margin of 0. Layout params of types other than the five checked below are
     * left unchanged.
     */
    public static void setWorkaroundForBugInTranslucentStatusBar(View view) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeightResId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarHeightResId == 0 ? 0 : view.getResources().getDimensionPixelSize(statusBarHeightResId);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            // push the view below the translucent status bar
            if (layoutParams instanceof CollapsingToolbarLayout.LayoutParams)
                ((CollapsingToolbarLayout.LayoutParams) layoutParams).topMargin = statusBarHeight;
            else if (layoutParams instanceof AppBarLayout.LayoutParams)
                ((AppBarLayout.LayoutParams) layoutParams).topMargin = statusBarHeight;
            else if (layoutParams instanceof LinearLayout.LayoutParams)
                ((LinearLayout.LayoutParams) layoutParams).topMargin = statusBarHeight;
            else if (layoutParams instanceof FrameLayout.LayoutParams)
                ((FrameLayout.LayoutParams) layoutParams).topMargin = statusBarHeight;
            else if (layoutParams instanceof RelativeLayout.LayoutParams)
                ((RelativeLayout.LayoutParams) layoutParams).topMargin = statusBarHeight;
        }
    }

    /**
     * A null view does nothing; the keyboard is hidden for the window that holds the view.
     */
    public static void hideKeyboard(View view) {
        if (view != null)
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 1 is the value of InputMethodManager.SHOW_IMPLICIT. A null view does nothing.
     */
    public static void showKeyboard(View view) {
        if (view != null)
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(view, 1);
    }

    /**
     * get size in dp to px form context
     *
     * <p>
     * Difference
     * <table>
     * <tr>
     * <th>Unit Measure</th>
     * <th>Dimension Type</th>
     * <th>Density</th>
     * </tr>
     * <tr>
     * <td>px</td>
     * <td>Dimensions actually describe in pixel</td>
     * <td>Do not adjust</td>
     * </tr>
     * <tr>
     * <td>dp</td>
     * <td>Dimensions are screen density-independent geometries where value Based on 160 dpi.</td>
     * <td>Adjusts to screen density using the formula: pixels<br>= dp total units * (dpi / 160).</td>
     * </tr>
     * </table>
     * </p>
     *
     * @param context   context whose display metrics are used
     * @param sizeInDIP size unit dp
     * @return size in pixel (px)
     */
    public static int getSizePixelFromDIP(Context context, int sizeInDIP) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For dp, applyDimension multiplies by the display density, and the cast truncates: 16 dp
        // at density 2.0 gives 32 px, and 15 dp at 1.5 gives 22.5, which becomes 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDIP, metrics);
    }

    /**
     * Walks up the ancestors to the nearest ScrollView and asks it to focus on the view, which
     * scrolls the view into sight. If no ancestor is a ScrollView, nothing happens.
     */
    public static void scrollTo(View view) {
        ViewGroup parent = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;

        while (!(parent instanceof ScrollView) && parent != null)
            parent = parent.getParent() instanceof ViewGroup ? (ViewGroup) parent.getParent() : null;

        if (parent != null) parent.requestChildFocus(view, view);
    }

    /**
     * Each call adds another scroll listener. Positive dy means the content moved up: a step above
     * scrollOffSetPixel hides the button, and one below its negative shows it. Steps within the
     * range, for example dy 5 with an offset of 10, change nothing.
     */
    public static void hideFabOnScroll(RecyclerView recyclerView, final FloatingActionButton fab, final int scrollOffSetPixel, final boolean showOnIdle) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > scrollOffSetPixel) fab.hide();
                else if (dy < -scrollOffSetPixel) fab.show();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && showOnIdle) fab.show();
            }
        });
    }

    /**
     * Depth first: each child's own subtree is set before the child, and the group itself is set
     * last.
     */
    public static void setChildrenEnabled(ViewGroup viewGroup, boolean isEnabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);

            if (view instanceof ViewGroup)
                setChildrenEnabled((ViewGroup) view, isEnabled);

            view.setEnabled(isEnabled);
        }

        viewGroup.setEnabled(isEnabled);
    }

    /**
     * ACTION_DIAL opens a dialer with the number filled in rather than placing the call, and the
     * chooser shows title.
     */
    public static void makePhoneCall(Context context, String title, String phoneNumber) {
        context.startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_DIAL).setData(Uri.fromParts("tel", phoneNumber, null)), title));
    }

    public static void makeBrowserCall(Context context, String title, String url) {
        context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title));
    }

    public static void makeEmailCall(Context context, String title, String email) {
        // The address goes both in the mailto URI and in EXTRA_EMAIL, as a one-element array.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        context.startActivity(Intent.createChooser(intent, title));
    }
}
