/*
 * Turns the labelled input container into a drop-down picker. The base constructor calls the
 * overridden getStyledAttributes and then applyContentView, so every view field here is built
 * while the superclass is still constructing. applyContentView replaces the base text content with
 * a spinner and adds a small progress indicator and an error-carrying text view to the same row.
 * Selections are passed to an optional outside listener and clear any shown error. Validation
 * compares the selected position against a configured first valid index.
 */
package id.code.commons.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import id.code.commons.android.R;

public class InputSpinnerView extends InputTextView {

    /**
     * Assigned inside applyContentView during the superclass constructor. These fields must keep
     * no initializer: Java runs field initializers after super() returns, so one would overwrite
     * the values set there.
     */
    private TextView errorView;
    private ProgressBar progressBar;
    private AppCompatSpinner spinner;
    /**
     * Optional outside listener for selection events. When it is null, selection changes only
     * clear the error.
     */
    private AdapterView.OnItemSelectedListener proxyOnItemSelectedListener;

    public InputSpinnerView(Context context) {
        super(context);
    }

    public InputSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InputSpinnerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void applyContentView(Context context, LinearLayout linearLayout, StyledAttributes super_styledAttributes) {
        // The cast holds because the base constructor passes in the object made by the
        // getStyledAttributes override below.
        SpinnerStyledAttributes styledAttributes = (SpinnerStyledAttributes) super_styledAttributes;

        spinner = new AppCompatSpinner(context);
        // R.drawable.blank is the attribute default and means "not set", so the spinner keeps its
        // own backgrounds unless the layout supplied one.
        if (styledAttributes.contentBackground != R.drawable.blank) {
            spinner.setBackgroundResource(styledAttributes.contentBackground);
        }
        if (styledAttributes.popupBackground != R.drawable.blank) {
            spinner.setPopupBackgroundResource(styledAttributes.popupBackground);
        }
        spinner.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Passes the same touch to the container's own View touch handling. Returning
                // false leaves the event unconsumed, so the spinner still handles it.
                InputSpinnerView.super.onTouchEvent(event);
                return false;
            }
        });

        // Shows no text and only carries the TextView error indicator. It is focusable so the
        // requestFocus call in setError can move focus onto it.
        errorView = new TextView(context);
        errorView.setFocusableInTouchMode(true);
        errorView.setFocusable(true);

        LinearLayout.LayoutParams progressBarLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        progressBarLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(styledAttributes.progressBarVisible ? View.VISIBLE : View.GONE);
        progressBar.setLayoutParams(progressBarLayoutParams);

        // The spinner gets padding and a weighted width, then goes beside the icon. The progress
        // bar and error view follow it in the same horizontal row.
        super.assignContentViewMargin(styledAttributes, spinner);
        super.assignContentView(linearLayout, styledAttributes, spinner, super.getIconView(context, styledAttributes));
        linearLayout.addView(progressBar);
        linearLayout.addView(errorView);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (proxyOnItemSelectedListener != null) {
                    // Hands this container to the outside listener in place of the selected row
                    // view. Every selection change then clears the error.
                    proxyOnItemSelectedListener.onItemSelected(parent, InputSpinnerView.this, position, id);
                }
                setError(null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (proxyOnItemSelectedListener != null) {
                    proxyOnItemSelectedListener.onNothingSelected(parent);
                }
                setError(null);
            }
        });
    }

    /**
     * Only stores the listener. The spinner's own listener from applyContentView stays in place
     * and forwards to it.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener proxyOnItemSelectedListener) {
        this.proxyOnItemSelectedListener = proxyOnItemSelectedListener;
    }

    public void setAdapter(SpinnerAdapter adapter) {
        this.spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        this.spinner.setSelection(position);
    }

    /**
     * Overrides the visibility taken from the progressBarVisible attribute.
     */
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isReadOnly() {
        // Read-only state comes from the spinner's enabled flag. The base readOnly field is not
        // used by this class.
        return !this.spinner.isEnabled();
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.spinner.setClickable(!readOnly);
        this.spinner.setEnabled(!readOnly);
    }

    @Override
    public void setError(String error) {
        // Focus is requested only for a non-null message, so clearing an error does not move
        // focus.
        this.errorView.setError(error);
        if (error != null) {
            this.errorView.requestFocus();
        }
    }

    @Override
    protected StyledAttributes getStyledAttributes(Context context, AttributeSet attrs) {
        return new SpinnerStyledAttributes(context, attrs);
    }

    @Override
    public String getError() {
        // Reads from errorView, because the base class never creates its text view here.
        return super.toString(this.errorView.getError());
    }

    @Override
    protected void onContentClicked() {
        // The base call clears the error first. The drop-down opens only when the spinner is
        // enabled.
        super.onContentClicked();
        if (!isReadOnly()) {
            this.spinner.performClick();
        }
    }

    @Override
    public boolean isValid(boolean setError) {
        SpinnerStyledAttributes styledAttributes = (SpinnerStyledAttributes) super.getStyledAttributes();
        // With validSelectedPositionStart 1, position 0 (for example a placeholder row) fails.
        // With the default 0, only AdapterView.INVALID_POSITION (-1, nothing selected) fails.
        if (getSelectedItemPosition() < styledAttributes.validSelectedPositionStart) {
            if (setError)
                setError(styledAttributes.invalidSelectedPositionErrorMessage);
            return false;
        }
        return true;
    }

    /**
     * Replaces the message read from the layout. It is used from the next isValid call on.
     */
    public void setInvalidSelectedPositionErrorMessage(String invalidSelectedPositionErrorMessage) {
        ((SpinnerStyledAttributes) super.getStyledAttributes()).invalidSelectedPositionErrorMessage = invalidSelectedPositionErrorMessage;
    }

    public int getSelectedItemPosition() {
        return this.spinner.getSelectedItemPosition();
    }

    public SpinnerAdapter getAdapter() {
        return this.spinner.getAdapter();
    }

    protected static class SpinnerStyledAttributes extends StyledAttributes {

        public boolean progressBarVisible;
        public int popupBackground;
        public int validSelectedPositionStart;
        public String invalidSelectedPositionErrorMessage;

        /**
         * The super call reads the shared InputTextView attributes. The spinner ones follow with
         * these defaults: progress bar visible, no popup background, first valid position 0, and
         * no message (null).
         */
        SpinnerStyledAttributes(Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputSpinnerView);
            try {
                this.progressBarVisible = typedArray.getBoolean(R.styleable.InputSpinnerView_progressBarVisible, true);
                this.popupBackground = typedArray.getResourceId(R.styleable.InputSpinnerView_popupBackground, R.drawable.blank);
                this.validSelectedPositionStart = typedArray.getInteger(R.styleable.InputSpinnerView_validSelectedPositionStart, 0);
                this.invalidSelectedPositionErrorMessage = typedArray.getString(R.styleable.InputSpinnerView_errorMessageInvalidSelectedPosition);
            } finally {
                typedArray.recycle();
            }
        }

    }
}
