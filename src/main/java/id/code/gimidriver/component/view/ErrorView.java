/*
 * Full-size error panel: a message TextView centred with a retry Button below it, styled from XML
 * attributes, with an optional extra layout inflated behind them. showErrorMessage and
 * hideErrorMessage change the visibility and notify data-binding observers of the error and
 * visible properties through the Observable implementation. A retry, from a button click or a
 * command execution, goes to the OnErrorRetryListener. Every touch on the panel is consumed, so
 * views underneath it get none while it is shown.
 */
package id.code.gimidriver.component.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public class ErrorView extends RelativeLayout implements Observable,
    ExecutableCommand,
    View.OnClickListener,
    View.OnTouchListener {

    private boolean visible;
    private String error;
    private OnErrorRetryListener listener;
    private TextView textView;
    private Button button;
    /**
     * Created lazily on the first add or remove; while it is null, notifications are skipped.
     */
    private transient PropertyChangeRegistry callbacks = null;

    public ErrorView(final Context context) {
        super(context);
        init(context, null);
    }

    public ErrorView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ErrorView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ErrorView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                     final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * For every attribute, 0 means unset, so a value of 0 from XML keeps the widget's default.
     */
    private void init(final Context context, final AttributeSet attrs) {
        this.textView = new TextView(context);
        this.button = new Button(context);
        // The id lets the button be placed BELOW the message.
        textView.setId(R.id.error);
        String actionText = null;
        int actionTextColor = 0;
        int layoutId = 0;
        int messageTextColor = 0;
        int actionTextSize = 0;
        int messageTextSize = 0;
        // The blank drawable marks that no background attribute was given; only another resource
        // replaces the button's default background.
        int buttonBackgroundDrawable = R.drawable.blank;
        int buttonMarginRight = 0;
        int buttonMarginLeft = 0;
        int buttonMarginAll = 0;
        int buttonMarginBottom = 0;
        int buttonMarginTop = 0;
        if (attrs != null) {
            TypedArray attributeSet = context.obtainStyledAttributes(attrs, R.styleable.ErrorView);
            try {
                actionText = attributeSet.getString(R.styleable.ErrorView_error_btn_text);
                messageTextColor = attributeSet.getColor(R.styleable.ErrorView_error_text_color,
                    0);
                layoutId = attributeSet.getResourceId(R.styleable.ErrorView_error_layout_id, 0);
                messageTextSize = attributeSet.getDimensionPixelSize(
                    R.styleable.ErrorView_error_text_size, 0);
                actionTextColor = attributeSet.getColor(R.styleable.ErrorView_error_btn_text_color,
                    0);
                actionTextSize = attributeSet.getDimensionPixelSize(
                    R.styleable.ErrorView_error_btn_text_size, 0);
                buttonBackgroundDrawable = attributeSet.getResourceId(
                    R.styleable.ErrorView_error_btn_background,
                    R.drawable.blank);
                buttonMarginAll = attributeSet.getDimensionPixelSize(
                    R.styleable.ErrorView_error_btn_margin_all, 0);
                buttonMarginRight = attributeSet.getDimensionPixelSize(
                    R.styleable.ErrorView_error_btn_margin_right, 0);
                buttonMarginTop = attributeSet.getDimensionPixelSize(
                    R.styleable.ErrorView_error_btn_margin_top, 0);
                buttonMarginBottom = attributeSet.getDimensionPixelSize(
                    R.styleable.ErrorView_error_btn_margin_bottom, 0);
                buttonMarginLeft = attributeSet.getDimensionPixelSize(
                    R.styleable.ErrorView_error_btn_margin_left, 0);
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                attributeSet.recycle();
            }
        }

        this.button.setText(actionText == null ? button.getText() : actionText);
        if (actionTextSize != 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, actionTextSize);
        }
        if (actionTextColor != 0) {
            button.setTextColor(actionTextColor);
        }
        if (buttonBackgroundDrawable != R.drawable.blank) {
            button.setBackgroundResource(buttonBackgroundDrawable);
        }
        if (messageTextColor != 0) {
            textView.setTextColor(messageTextColor);
        }
        if (messageTextSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
        }
        // Inflated before the text and button are added, so those two are drawn on top of the
        // inflated content.
        if (layoutId != 0) {
            // inflating with this as root already attaches the layout
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        addView(textView);
        addView(button);
        setOnTouchListener(this);

        // addView without params has given each child RelativeLayout params, so these casts hold;
        // the rules below mutate those params in place.
        LayoutParams textLp = (LayoutParams) textView.getLayoutParams();
        LayoutParams buttonLp = (LayoutParams) button.getLayoutParams();

        textLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        textLp.setMargins(0, 0, 0, 20);

        buttonLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        buttonLp.addRule(RelativeLayout.BELOW, R.id.error);
        // A non-zero margin_all overrides all four per-side margins.
        if (buttonMarginAll != 0) {
            buttonLp.setMargins(buttonMarginAll, buttonMarginAll, buttonMarginAll, buttonMarginAll);
        } else {
            buttonLp.setMargins(buttonMarginLeft, buttonMarginTop, buttonMarginRight,
                buttonMarginBottom);
        }
        // Done after layout setup: a null actionText means no XML text was given, so the retry
        // string becomes the default label.
        if (actionText == null) {
            button.setText(R.string.retry);
        }
        textView.setText(R.string.error_unknown);
        button.setOnClickListener(this);
    }

    /**
     * Stores the message, shows the view and notifies both bindable properties so bound layouts
     * refresh.
     */
    public void showErrorMessage(String message) {
        visible = true;
        error = message;
        textView.setText(error);
        setVisibility(VISIBLE);
        notifyPropertyChanged(BR.error);
        notifyPropertyChanged(BR.visible);
    }

    /**
     * Requires layout params that are RelativeLayout.LayoutParams, so the parent must be a
     * RelativeLayout; before the view is attached, getLayoutParams is null.
     */
    public void setMargin(int left, int top, int right, int bottom){
        LayoutParams params =(LayoutParams)getLayoutParams();
        params.setMargins(left, top, right, bottom);
        setLayoutParams(params);
    }

    /**
     * Keeps the last message, so only the visible property is notified.
     */
    public void hideErrorMessage() {
        visible = false;
        setVisibility(GONE);
        notifyPropertyChanged(BR.visible);
    }

    private void notifyPropertyChanged(int fieldId) {
        if (callbacks != null) {
            callbacks.notifyCallbacks(this, fieldId, null);
        }
    }

    @Bindable
    public String getError() {
        return error;
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    /**
     * Calls the listener directly, so one must be set first; onClick instead ignores a click when
     * none is set.
     */
    @Override
    public void onCommandExecuted(View view) {
        listener.onErrorRetry(this);
    }

    public void setOnErrorRetryListener(OnErrorRetryListener listener) {
        this.listener = listener;
    }

    public TextView getTextView() {
        return textView;
    }

    public Button getButton() {
        return button;
    }

    /**
     * Synchronized so that creating the registry and adding to it happen together.
     */
    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (callbacks == null) {
            callbacks = new PropertyChangeRegistry();
        }
        callbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Creating the registry here lets a removal come before any add without failing.
        if (callbacks == null) {
            callbacks = new PropertyChangeRegistry();
        }
        callbacks.remove(callback);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onErrorRetry(this);
        }
    }

    public interface OnErrorRetryListener {
        void onErrorRetry(ErrorView errorView);
    }

    /**
     * Returning true consumes every touch reaching the panel, so the touch stops here and views
     * behind it never receive it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
