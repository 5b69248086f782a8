/*
 * Builds a labelled input field as a vertical LinearLayout: a label on top, a horizontal row
 * holding the content view and an optional icon, and an optional divider line. Each constructor
 * reads the XML attributes once into a StyledAttributes object through the overridable
 * getStyledAttributes, then builds the content through the overridable applyContentView. This lets
 * a subclass swap in its own attributes and content. That attributes object stays shared, and
 * later setters change it for validation. Text, error and watcher calls go to the content text
 * view when one exists, and the binding adapters give two-way binding of app:text through a text
 * watcher.
 */
package id.code.commons.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;
import android.databinding.InverseBindingMethod;
import android.databinding.InverseBindingMethods;
import android.databinding.adapters.ListenerUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.commons.android.R;
import id.code.commons.android.utility.StringUtility;

/**
 * Data binding reads app:text back with getText whenever android:textAttrChanged fires. The
 * setTextWatcher adapter below is what raises that event.
 */
@InverseBindingMethods({
        @InverseBindingMethod(type = InputTextView.class, attribute = "app:text", event = "android:textAttrChanged", method = "getText")
})
public class InputTextView extends LinearLayout implements InputView {

    // Compared with the iconPosition attribute, whose default is 0. Any value other than
    // ICON_POSITION_LEFT puts the icon on the right.
    public static final int ICON_POSITION_LEFT = 0;
    public static final int ICON_POSITION_RIGHT = 1;

    // Only stored and returned by isReadOnly here. This class does not change the content view's
    // behaviour from it.
    private boolean readOnly;
    private TextView textView;
    private TextView labelView;
    private View iconView;
    // Filled once during construction and shared with subclasses through getStyledAttributes().
    // Later changes affect validation, but they do not restyle views already built.
    private StyledAttributes styledAttributes;
    // This initializer runs before init() in every constructor, so the listener is already set
    // when getIconView attaches it. An icon click goes through performClick, so onContentClicked
    // runs too.
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isEnabled()) {
                performClick();
            }
        }
    };

    public InputTextView(Context context) {
        super(context);
        init(context, null);
    }

    public InputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public InputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InputTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Vertical orientation stacks the label, the content row and the divider. Making the
        // container clickable lets touch clicks reach performClick.
        super.setOrientation(LinearLayout.VERTICAL);
        super.setClickable(true);
        assignAttributes(context, attrs);
    }

    /**
     * Builds the label, content and divider views from the styled attributes.
     *
     * @param context view context
     * @param attrs   {@link AttributeSet}
     */
    protected void assignAttributes(Context context, AttributeSet attrs) {
        // Must come first, because the label, content and divider builders all read these
        // attributes.
        this.styledAttributes = getStyledAttributes(context, attrs);
        LinearLayout linearLayout = new LinearLayout(context);
        View labelView = getLabelView(context, this.styledAttributes);

        LayoutParams linearLayoutLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // A non-zero containerMargin overrides the per-side values. With 8px, the label gets
        // padding (8, 8, 8, 0) and the row gets margins (8, 0, 8, 8), so together they frame the
        // field on all four sides.
        if (this.styledAttributes.containerMargin != 0) {
            labelView.setPadding(styledAttributes.containerMargin, styledAttributes.containerMargin, styledAttributes.containerMargin, 0);
            linearLayoutLayoutParams.setMargins(styledAttributes.containerMargin, 0, this.styledAttributes.containerMargin, this.styledAttributes.containerMargin);
        } else {
            labelView.setPadding(this.styledAttributes.containerMarginLeft, this.styledAttributes.containerMarginTop, this.styledAttributes.containerMarginRight, 0);
            linearLayoutLayoutParams.setMargins(this.styledAttributes.containerMarginLeft, 0, this.styledAttributes.containerMarginRight, this.styledAttributes.containerMarginBottom);
        }

        linearLayout.setLayoutParams(linearLayoutLayoutParams);
        // Lets the class, or a subclass override, fill the row before the row is added under the
        // label.
        applyContentView(context, linearLayout, this.styledAttributes);
        super.addView(labelView);
        super.addView(linearLayout);
        if (this.styledAttributes.dividerVisible) {
            super.addView(getDividerView(context, this.styledAttributes));
        }
        if (!this.styledAttributes.labelVisible) {
            // Set to GONE after the label is added, so it takes no space but still exists for
            // setLabel and getLabel.
            labelView.setVisibility(GONE);
        }
    }

    protected View getLabelView(Context context, StyledAttributes styledAttributes) {
        // Kept in a field that getLabel, setLabel and getLabelView depend on. The size uses pixel
        // units because getDimensionPixelSize already returned pixels.
        this.labelView = new TextView(context);
        this.labelView.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, styledAttributes.labelTextSize);
        this.labelView.setTextColor(styledAttributes.labelTextColor);
        this.labelView.setAllCaps(styledAttributes.labelAllCaps);
        this.labelView.setText(styledAttributes.label);
        return this.labelView;
    }

    protected void applyContentView(Context context, LinearLayout linearLayout, StyledAttributes styledAttributes) {
        this.textView = new TextView(context);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, styledAttributes.textSize);
        this.textView.setBackgroundResource(styledAttributes.contentBackground);
        this.textView.setFocusableInTouchMode(true);
        this.textView.setAllCaps(styledAttributes.contentAllCaps);
        this.textView.setTextColor(styledAttributes.textColor);
        this.textView.setHint(styledAttributes.hint);
        this.textView.setFocusable(true);
        this.textView.setText(styledAttributes.text);
        // A value of 0 means "not set", so the default hint colour stays and a colour whose int
        // value is 0 cannot be chosen. Likewise, a textMaxLine of 0 applies no line limit.
        if (styledAttributes.hintTextColor != 0) {
            this.textView.setHintTextColor(styledAttributes.hintTextColor);
        }
        if (styledAttributes.textMaxLine != 0) {
            this.textView.setMaxLines(styledAttributes.textMaxLine);
        }
        assignContentViewMargin(styledAttributes, this.textView);
        assignContentView(linearLayout, styledAttributes, this.textView, getIconView(context, styledAttributes));
    }

    protected View getIconView(Context context, StyledAttributes styledAttributes) {
        // A view is always created and stored, so iconView is non-null after construction. It is
        // styled, made clickable and later added to the row only when an icon resource was given.
        this.iconView = new View(context);
        if (styledAttributes.icon != R.drawable.blank) {
            LinearLayout.LayoutParams iconViewLayoutParams = new LayoutParams(
                    styledAttributes.iconSize,
                    styledAttributes.iconSize
            );
            iconViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            this.iconView.setOnClickListener(onClickListener);
            this.iconView.setBackgroundResource(styledAttributes.icon);
            this.iconView.setLayoutParams(iconViewLayoutParams);
            this.iconView.setClickable(true);
        }
        return this.iconView;
    }

    protected void assignContentViewMargin(StyledAttributes styledAttributes, View contentView) {
        // A non-zero contentMargin overrides all four per-side values. Either way it is applied as
        // padding inside the content view.
        if (styledAttributes.contentMargin != 0) {
            contentView.setPadding(styledAttributes.contentMargin, styledAttributes.contentMargin, styledAttributes.contentMargin, styledAttributes.contentMargin);
        } else {
            contentView.setPadding(
                    styledAttributes.contentMarginLeft,
                    styledAttributes.contentMarginTop,
                    styledAttributes.contentMarginRight,
                    styledAttributes.contentMarginBottom);
        }
        // Width 0 with weight 1 makes the content take all the row width left beside the icon.
        // This replaces any layout params the view already had.
        contentView.setLayoutParams(new LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1
        ));
    }

    protected void assignContentView(LinearLayout root, StyledAttributes styledAttr, View contentView, View icon) {
        // The icon is added only when an icon resource was set and a view was passed. Otherwise
        // the row holds just the content.
        if (styledAttr.icon != R.drawable.blank && icon != null) {
            if (styledAttr.iconPosition == ICON_POSITION_LEFT) {
                root.addView(icon);
                root.addView(contentView);
            } else {
                root.addView(contentView);
                root.addView(icon);
            }
        } else {
            root.addView(contentView);
        }
    }

    protected View getDividerView(Context context, StyledAttributes styledAttr) {
        // A full-width line whose height is dividerSize pixels (1dp by default).
        View line = new View(context);
        line.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                styledAttr.dividerSize
        ));
        line.setBackgroundColor(styledAttr.dividerColor);
        return line;
    }

    protected StyledAttributes getStyledAttributes(Context context, AttributeSet attrs) {
        return new StyledAttributes(context, attrs);
    }

    protected void onContentClicked() {
        // Any click on the field clears the shown error. In this class setError(null) also moves
        // focus to the text view.
        setError(null);
    }

    @Override
    public String getError() {
        // Returns null when no text view exists, which happens when a subclass builds different
        // content.
        return textView == null ? null : toString(this.textView.getError());
    }

    @Override
    public void setError(@StringRes int error) {
        setError(super.getContext().getString(error));
    }

    @Override
    public void setError(String error) {
        if (textView != null) {
            this.textView.setError(error);
            // Focus is requested even when clearing with null.
            this.textView.requestFocus();
        }
    }

    @Override
    public String getText() {
        return textView == null ? null : toString(this.textView.getText());
    }

    @Override
    public void setText(@StringRes int text) {
        setText(super.getContext().getString(text));
    }

    @Override
    public void setText(String text) {
        if (textView != null) {
            this.textView.setText(text);
        }
    }

    public String getLabel(String defaultLabel) {
        String label = toString(this.labelView.getText());
        // Falls back when the label is null or empty. For example, a label of "" with a default of
        // "Name" returns "Name".
        return label == null || label.isEmpty() ? defaultLabel : label;
    }

    public void setLabel(@StringRes int text) {
        setLabel(super.getContext().getString(text));
    }

    public void setLabel(String label) {
        this.labelView.setText(label);
    }

    protected String toString(CharSequence c) {
        // A null-preserving conversion used by every getter that reads text or errors.
        return c == null ? null : c.toString();
    }

    protected TextView getLabelView() {
        return labelView;
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        // Does nothing without a text view, so watchers attached by the binding adapter have no
        // effect in that case.
        if (textView != null)
            textView.removeTextChangedListener(watcher);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (textView != null)
            this.textView.addTextChangedListener(watcher);
    }

    public void setTextLengthInvalidErrorMessage(String message) {
        // These setters change the shared attributes and take effect on the next isValid call.
        this.styledAttributes.textLengthInvalidErrorMessage = message;
    }

    public void setTextEmptyErrorMessage(String message) {
        this.styledAttributes.textEmptyErrorMessage = message;
    }

    public void setTextMinLength(int minLength) {
        this.styledAttributes.textMinLength = minLength;
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public boolean isReadOnly() {
        return this.readOnly;
    }

    @Override
    public void setRequired(boolean required) {
        this.styledAttributes.required = required;
    }

    @Override
    public boolean isRequired() {
        return this.styledAttributes.required;
    }

    @Override
    public boolean isIconVisible() {
        return this.iconView != null && this.iconView.getVisibility() == VISIBLE;
    }

    @Override
    public void setIconVisible(boolean visible) {
        if (this.iconView != null)
            this.iconView.setVisibility(visible ? VISIBLE : GONE);
    }

    protected StyledAttributes getStyledAttributes() {
        return this.styledAttributes;
    }

    @Override
    public boolean isValid(boolean setError) {
        // An empty check runs first, then a length check on the trimmed text. With textMinLength
        // 3, " ab " trims to "ab" (length 2) and gets the length message. With the default 0, any
        // non-blank text passes.
        if (StringUtility.isNullOrWhiteSpace(getText())) {
            if (setError)
                setError(this.styledAttributes.textEmptyErrorMessage);
            return false;
        } else if (getText().trim().length() < this.styledAttributes.textMinLength) {
            if (setError)
                setError(this.styledAttributes.textLengthInvalidErrorMessage);
            return false;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // onContentClicked runs before the standard click handling, so the error is cleared (and a
        // subclass can react) before click listeners fire.
        onContentClicked();
        return super.performClick();
    }

    /**
     * Two-way binding mechanism, listen change of text to update text into {@link TextView}
     *
     * @param view {@link InputTextView}
     * @param text The text when the {@link TextView} is changed.
     */
    @BindingAdapter(requireAll = false, value = "app:text")
    public static void setTextBinding(InputTextView view, String text) {
        // Skipping equal values breaks the loop in which setText fires the watcher, the watcher
        // signals textAttrChanged, and binding writes the same value back.
        if (!view.getText().equals(text)) {
            view.setText(text);
        }
    }

    @BindingAdapter(requireAll = false, value = {
            "android:afterTextChanged",
            "android:textAttrChanged"
    })
    public static void setTextWatcher(
            InputTextView view,
            final TextViewBindingAdapter.AfterTextChanged afterTextChanged,
            final InverseBindingListener textAttrChanged) {
        final TextWatcher newTextWatcher = new TextWatcher() {
            private String before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshots the text before the edit. A null value counts as "" so the later
                // comparison never fails on null.
                before = s == null ? "" : s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // We assign before from the first callback. We do nothing in the
                // second callback. Then, we process changes in the final callback.
            }

            @Override
            public void afterTextChanged(Editable s) {
                String after = s == null ? "" : s.toString();
                // Notifies only on a real change, so replacing the text with identical content
                // fires neither callback.
                if (!after.equals(before)) {
                    if (afterTextChanged != null) {
                        afterTextChanged.afterTextChanged(s);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }
            }
        };
        // trackListener stores the new watcher under the R.id.textWatcher tag and returns the one
        // stored before. Removing that one keeps repeated bindings from stacking watchers.
        TextWatcher oldTextWatcher = ListenerUtil.trackListener(view, newTextWatcher, R.id.textWatcher);
        if (oldTextWatcher != null) {
            view.removeTextChangedListener(oldTextWatcher);
        }
        view.addTextChangedListener(newTextWatcher);
    }

    // Left empty, so calling setEnabled on this view changes nothing. isEnabled keeps its initial
    // value, which the icon click handler checks.
    @Override
    public void setEnabled(boolean enabled) {
    }

    // A snapshot of the layout attributes with public mutable fields. Resource fields use
    // R.drawable.blank, and several numeric fields use 0, to mean "not set".
    protected static class StyledAttributes {

        public int labelTextSize;
        public int labelTextColor;
        public boolean labelAllCaps;
        public boolean labelVisible;
        public String label;
        public String textLengthInvalidErrorMessage;
        public String textEmptyErrorMessage;
        public int textMinLength;
        public int textMaxLine;
        public int textColor;
        public int textSize;
        public int hintTextColor;
        public String text;
        public String hint;
        public boolean contentAllCaps;
        public int contentBackground;
        public int contentMarginTop;
        public int contentMarginRight;
        public int contentMarginBottom;
        public int contentMarginLeft;
        public int contentMargin;
        public int containerMarginBottom;
        public int containerMarginRight;
        public int containerMarginTop;
        public int containerMarginLeft;
        public int containerMargin;
        public boolean dividerVisible;
        public int dividerSize;
        public int dividerColor;
        public int iconSize;
        public int iconPosition;
        public int icon;
        public boolean required;

        StyledAttributes(Context context, AttributeSet attrs) {
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputTextView);
            try {
                // Defaults when absent: 14dp text sizes, gray colours, visible label and divider,
                // minimum length 0, and required set to true.
                this.labelTextSize = typedArray.getDimensionPixelSize(R.styleable.InputTextView_labelTextSize, getPixelSize(context, 14));
                this.labelTextColor = typedArray.getColor(R.styleable.InputTextView_labelTextColor, Color.GRAY);
                this.labelAllCaps = typedArray.getBoolean(R.styleable.InputTextView_labelAllCaps, false);
                this.labelVisible = typedArray.getBoolean(R.styleable.InputTextView_labelVisible, true);
                this.label = typedArray.getString(R.styleable.InputTextView_label);
                this.textLengthInvalidErrorMessage = typedArray.getString(R.styleable.InputTextView_errorMessageMinLengthInvalid);
                this.textSize = typedArray.getDimensionPixelSize(R.styleable.InputTextView_textSize, getPixelSize(context, 14));
                this.textEmptyErrorMessage = typedArray.getString(R.styleable.InputTextView_errorMessageEmpty);
                this.textMinLength = typedArray.getInteger(R.styleable.InputTextView_textMinLength, 0);
                this.textColor = typedArray.getColor(R.styleable.InputTextView_textColor, Color.GRAY);
                this.textMaxLine = typedArray.getInteger(R.styleable.InputTextView_textMaxLine, 0);
                this.hintTextColor = typedArray.getColor(R.styleable.InputTextView_hintTextColor, 0);
                this.text = typedArray.getString(R.styleable.InputTextView_text);
                this.hint = typedArray.getString(R.styleable.InputTextView_hint);
                this.contentAllCaps = typedArray.getBoolean(R.styleable.InputTextView_contentAllCaps, false);
                this.contentBackground = typedArray.getResourceId(R.styleable.InputTextView_contentBackground, R.drawable.blank);
                this.contentMarginBottom = typedArray.getDimensionPixelSize(R.styleable.InputTextView_contentMarginBottom, 0);
                this.contentMarginRight = typedArray.getDimensionPixelSize(R.styleable.InputTextView_contentMarginRight, 0);
                this.contentMarginLeft = typedArray.getDimensionPixelSize(R.styleable.InputTextView_contentMarginLeft, 0);
                this.contentMarginTop = typedArray.getDimensionPixelSize(R.styleable.InputTextView_contentMarginTop, 0);
                this.contentMargin = typedArray.getDimensionPixelSize(R.styleable.InputTextView_contentMargin, 0);
                this.containerMargin = typedArray.getDimensionPixelSize(R.styleable.InputTextView_containerMargin, 0);
                this.containerMarginBottom = typedArray.getDimensionPixelSize(R.styleable.InputTextView_containerMarginBottom, 0);
                this.containerMarginRight = typedArray.getDimensionPixelSize(R.styleable.InputTextView_containerMarginRight, 0);
                this.containerMarginLeft = typedArray.getDimensionPixelSize(R.styleable.InputTextView_containerMarginLeft, 0);
                this.containerMarginTop = typedArray.getDimensionPixelSize(R.styleable.InputTextView_containerMarginTop, 0);
                this.dividerSize = typedArray.getDimensionPixelSize(R.styleable.InputTextView_dividerSize, getPixelSize(context, 1));
                this.dividerColor = typedArray.getColor(R.styleable.InputTextView_dividerColor, Color.GRAY);
                this.dividerVisible = typedArray.getBoolean(R.styleable.InputTextView_dividerVisible, true);
                this.iconSize = typedArray.getDimensionPixelSize(R.styleable.InputTextView_iconSize, getPixelSize(context, 24));
                // R.drawable.blank as default means no icon. The position default 0 equals
                // ICON_POSITION_LEFT.
                this.icon = typedArray.getResourceId(R.styleable.InputTextView_icon, R.drawable.blank);
                this.iconPosition = typedArray.getInteger(R.styleable.InputTextView_iconPosition, 0);
                this.required = typedArray.getBoolean(R.styleable.InputTextView_required, true);
            } finally {
                typedArray.recycle();
            }
        }

        static int getPixelSize(Context context, int dp) {
            // Converts dp to pixels and truncates with the int cast. For example, 14dp at density
            // 1.5 gives 21px, and 1dp at density 0.75 gives 0.75, which truncates to 0px.
            return (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dp,
                    context.getResources().getDisplayMetrics()
            );
        }
    }
}
