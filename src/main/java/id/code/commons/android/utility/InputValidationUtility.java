/*
 * Validation helpers for InputView fields: equality checks that mark errors, scans that stop at
 * the first invalid required field, show its error in a Snackbar and scroll to it, bulk read-only
 * switching, and a RecyclerView path that scrolls to a row and then shows that row holder's error
 * once layout settles. Because each scan returns at the first failure, a call shows at most one
 * message.
 */
package id.code.commons.android.utility;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import id.code.commons.android.adapter.RecyclerViewAdapter;
import id.code.commons.android.view.InputView;

import java.util.List;

public class InputValidationUtility {

    public static boolean equals(final InputView inputView, @NonNull InputView equalsTo,
                                 @StringRes int validationMessage) {
        // On mismatch both fields are marked with the same message.
        if (!inputView.getText().equals(equalsTo.getText())) {
            inputView.setError(validationMessage);
            equalsTo.setError(validationMessage);
            return false;
        }
        return true;
    }

    public static boolean equals(final InputView inputView, @NonNull String equalsTo,
                                 @StringRes int validationMessage) {
        // Compares against a fixed string, so only inputView is marked.
        if (!inputView.getText().equals(equalsTo)) {
            inputView.setError(validationMessage);
            inputView.setError(validationMessage);
            return false;
        }
        return true;
    }

    public static boolean isValid(InputView[] inputViews, View rootView) {
        // Scrolls to the failing field by default.
        return isValid(inputViews, rootView, true);
    }

    public static boolean isValid(InputView[] inputViews, View rootView, boolean needScroll) {
        // Fields not marked required are skipped; an empty array returns true.
        for(InputView inputView : inputViews) {
            if (inputView.isRequired() && !inputView.isValid(true)) {
                // The Snackbar needs rootView and is skipped when it is null; scrolling needs the
                // field to also be a View and needScroll to be true.
                if (rootView != null) {
                    Snackbar.make(rootView, inputView.getError(), Snackbar.LENGTH_SHORT).show();
                }
                if (inputView instanceof View && needScroll) {
                    ViewUtility.scrollTo((View) inputView);
                }
                return false;
            }
        }
        return true;
    }

    public static boolean isValid(List<InputView> inputViews, View rootView) {
        return isValid(inputViews, rootView, true);
    }

    public static boolean isValid(List<InputView> inputViews, View rootView, boolean needScroll) {
        // Same scan over a list.
        for(InputView inputView : inputViews) {
            if (inputView.isRequired() && !inputView.isValid(true)) {
                if (rootView != null) {
                    Snackbar.make(rootView, inputView.getError(), Snackbar.LENGTH_SHORT).show();
                }
                if (inputView instanceof View && needScroll) {
                    ViewUtility.scrollTo((View) inputView);
                }
                return false;
            }
        }
        return true;
    }


    public static void setInputViewsReadOnly(List<InputView> inputViews) {
        for(InputView inputView : inputViews) {
            inputView.setIconVisible(false);
            inputView.setReadOnly(true);
        }
    }

    public static void setInputViewsReadOnly(InputView[] inputViews) {
        for(InputView inputView : inputViews) {
            inputView.setIconVisible(false);
            inputView.setReadOnly(true);
        }
    }

    public static void showInputViewError(
            final View rootView, final RecyclerView recyclerView, final int position) {
        // scrollToPosition does not lay the row out at once, so the lookup waits for the next
        // global layout.
        recyclerView.scrollToPosition(position);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on first call so the lookup runs once, not on every later
                        // layout.
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);

                        // Posted to the current thread's looper so the holder lookup runs after
                        // the current layout pass.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Holders at this position must be ModelViewHolder or the cast
                                // throws; a row still not attached gives null, and nothing is
                                // shown.
                                RecyclerViewAdapter.ModelViewHolder viewHolder =
                                        (RecyclerViewAdapter.ModelViewHolder) recyclerView.
                                                findViewHolderForAdapterPosition(position);

                                final String errorString = viewHolder == null ?
                                        null : viewHolder.getError();

                                if (errorString != null) {
                                    Snackbar.make(rootView, errorString,
                                            Snackbar.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
    }
}
