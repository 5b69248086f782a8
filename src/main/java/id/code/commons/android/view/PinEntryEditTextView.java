/*
 * Lays a row of box views over a hidden numeric EditText with transparent text, so typed digits
 * show as filled boxes instead of characters. The EditText holds the real value. Its internal
 * watcher feeds each edit back through setText, which marks one box selected per character and
 * trims anything beyond pinCount. Clicks on the container, the row or any box, and focus changes
 * on the EditText, all go to focus, which moves focus to the EditText, shows the keyboard when
 * gaining it, and sets the hovered state on every box. Data binding writes the value through
 * app:text and reads it back through getText on android:textAttrChanged.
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
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.commons.android.R;
import id.code.commons.android.utility.StringUtility;
import id.code.commons.android.utility.ViewUtility;

/**
 * Component untuk melakukan input PIN.
 */
@InverseBindingMethods(@InverseBindingMethod(
		type = PinEntryEditTextView.class,
		attribute = "app:text",
		event = "android:textAttrChanged",
		method = "getText"))
public class PinEntryEditTextView extends RelativeLayout implements InputView {

	/**
	 * Holds the actual PIN text; the boxes only mirror its length.
	 */
	private EditText editText;

	/**
	 * Number of boxes and the maximum input length, read once in readValue with a default of 4.
	 */
	private int pinCount;
	private String pinEmptyErrorMessage;
	private String pinLengthInvalidErrorMessage;
	private int pinBackground;
	private int pinSize, pinSpacing;

	/**
	 * One box per digit, left to right; its length equals pinCount and is fixed once init has run.
	 */
	private View[] views;

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// The watcher is detached while setText runs because setText may write to the
			// EditText, which would call this watcher again from inside itself.
			editText.removeTextChangedListener(this);
			PinEntryEditTextView.this.setText(editable.toString());
			editText.addTextChangedListener(this);
		}
	};

	private OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			focus(true);
		}
	};

	private OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			focus(hasFocus);
		}
	};

	public PinEntryEditTextView(Context context) {
		super(context);
		init(context, null);
	}

	public PinEntryEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PinEntryEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@RequiresApi(api = 21)
	public PinEntryEditTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	/**
	 * readValue must run first, because pinCount, pinSize, pinSpacing and pinBackground size and
	 * style everything built below.
	 */
	private void init(Context context, AttributeSet attrs) {
		readValue(context, attrs);

		views = new View[pinCount];

		LinearLayout linearLayout = new LinearLayout(context);

		// Layout params untuk linear layout
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setOnClickListener(onClickListener);
		// The row of boxes is centred.
		layoutParams.addRule(CENTER_IN_PARENT, TRUE);
		linearLayout.setLayoutParams(layoutParams);

		for (int index = 0; index < pinCount; index++) {
			TextView textView = new TextView(context);

			// Layout params untuk shape
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pinSize, pinSize);

			// Spacing goes only between boxes. With pinCount 4, boxes 0 to 2 get pinSpacing as end
			// margin and box 3 gets 0, so the row is 4 * pinSize + 3 * pinSpacing wide.
			params.setMarginEnd(pinCount > 1 && index < pinCount - 1 ? pinSpacing : 0);

			textView.setBackgroundResource(pinBackground);
			textView.setOnClickListener(onClickListener);
			textView.setLayoutParams(params);

			linearLayout.addView(textView);
			textView.setClickable(true);

			views[index] = textView;
		}

		// The EditText spans the full width at box height and sits under the row, so it can hold
		// focus and receive input while staying out of sight.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, pinSize);

		editText = new EditText(context);
		// Transparent text colour, no cursor and no background keep the entered digits invisible;
		// only the boxes show progress.
		editText.setTextColor(ContextCompat.getColor(context, android.R.color.transparent));
		// The length filter stops input past pinCount characters.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinCount)});
		editText.setOnFocusChangeListener(focusChangeListener);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.addTextChangedListener(textWatcher);
		editText.setLayoutParams(params);
		editText.setCursorVisible(false);
		editText.setBackground(null);

		super.setOnClickListener(onClickListener);
		// The EditText is added before the row, so the row is drawn on top of it.
		super.addView(editText);
		super.addView(linearLayout);
	}

	@Override
	public void setText(String text) {
		// Null text counts as length 0, which deselects every box.
		int length = text == null ? 0 : text.length();

		// Menandai shape sesuai jumlah karakter yang telah dimasukan
		for (int index = 0; index < pinCount; index++) {
			View selected = views[index];
			// Box i is selected when at least i + 1 characters exist. For example, "12" with
			// pinCount 4 selects boxes 0 and 1 and deselects boxes 2 and 3.
			boolean flag = index < length ? true : false;

			// Only boxes whose state differs are touched.
			if (selected.isSelected() != flag) {
				selected.setSelected(flag);
			}
		}

		// The EditText is only written when its content differs from the new text.
		if (!editText.getText().toString().equals(text)) {
			// Text at least pinCount long is cut to its first pinCount characters, so "123456"
			// with pinCount 4 becomes "1234". The cursor then goes to the end, capped at the
			// stored length: here min(6, 4) = 4.
			editText.setText(length >= pinCount && text != null ? text.substring(0, pinCount) : text);
			editText.setSelection(Math.min(length, editText.getText().length()));
		}
	}

	@Override
	public void clearFocus() {
		super.clearFocus();
		// Calls the focus listener directly so clearing focus also clears the hovered state on
		// every box.
		focusChangeListener.onFocusChange(editText, false);
	}

	/**
	 * Gaining focus focuses the EditText and opens the keyboard, while losing focus only changes
	 * the boxes. Either way, every box gets the same hovered value.
	 */
	private void focus(boolean focus) {
		// Menampilkan keyboard dan mem-fokuskan edittext
		if (focus) {
			editText.requestFocus();
			ViewUtility.showKeyboard(editText);
		}

		// Melakukan highligh untuk setiap shape yang ada
		for (int count = 0; count < pinCount; count++) {
			views[count].setHovered(focus);
		}
	}

	@Override
	public boolean isValid(boolean setError) {
		boolean flag;

		if (StringUtility.isNullOrWhiteSpace(getText())) {
			if (setError) {
				setError(pinEmptyErrorMessage);
			}

			flag = false;
		} else if (getText().trim().length() < pinCount) {
			if (setError) {
				setError(pinLengthInvalidErrorMessage);
			}

			flag = false;
		} else {
			flag = true;
		}

		return flag;
	}

	/**
	 * Missing attributes fall back to 4 boxes, 40dp boxes, 2dp spacing and the blank drawable,
	 * while unset error messages stay null. The TypedArray is recycled in finally so it is
	 * released even if a read throws.
	 */
	private void readValue(Context context, AttributeSet attributes) {
		TypedArray typedArray = context.obtainStyledAttributes(attributes, R.styleable.PinEntryEditTextView);

		try {
			this.pinCount = typedArray.getInteger(R.styleable.PinEntryEditTextView_pinCount, 4);
			this.pinEmptyErrorMessage = typedArray.getString(R.styleable.PinEntryEditTextView_pinEmptyErrorMessage);
			this.pinBackground = typedArray.getResourceId(R.styleable.PinEntryEditTextView_pinBackground, R.drawable.blank);
			this.pinLengthInvalidErrorMessage = typedArray.getString(R.styleable.PinEntryEditTextView_pinLengthInvalidErrorMessage);
			this.pinSize = typedArray.getDimensionPixelSize(R.styleable.PinEntryEditTextView_pinSize, ViewUtility.getSizePixelFromDIP(context, 40));
			this.pinSpacing = typedArray.getDimensionPixelSize(R.styleable.PinEntryEditTextView_pinSpacing, ViewUtility.getSizePixelFromDIP(context, 2));
		} finally {
			typedArray.recycle();
		}
	}

	@Override
	public String getText() {
		return toString(editText.getText());
	}

	@Override
	public String getError() {
		return toString(editText.getError());
	}

	/**
	 * The view reports no icon, is always required and is never read-only. The matching setters
	 * ignore their arguments.
	 */
	@Override
	public boolean isIconVisible() {
		return false;
	}

	@Override
	public void setIconVisible(boolean iconVisible) {

	}

	@Override
	public boolean isRequired() {
		return true;
	}

	@Override
	public void setRequired(boolean required) {

	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		// -- Nothing
	}

	@Override
	public void setText(@StringRes int stringId) {
		setText(super.getContext().getString(stringId));
	}

	@Override
	public void setError(String error) {
		// Errors are shown on the hidden EditText, and getError reads them back from there.
		editText.setError(error);
	}

	@Override
	public void setError(@StringRes int stringId) {
		setError(super.getContext().getString(stringId));
	}

	public void addTextChangedListener(TextWatcher watcher) {
		editText.addTextChangedListener(watcher);
	}

	public void removeTextChangedListener(TextWatcher watcher) {
		editText.removeTextChangedListener(watcher);
	}

	/**
	 * Keeps null as null instead of turning it into the string "null".
	 */
	protected String toString(CharSequence text) {
		String s;

		if (text == null) {
			s = null;
		} else {
			s = text.toString();
		}

		return s;
	}

	@BindingAdapter(value = "app:text", requireAll = false)
	public static void setTextBinding(PinEntryEditTextView view, String text) {
		// Writes only when the bound value differs from the current text.
		if (!view.getText().equals(text)) {
			view.setText(text);
		}
	}

	/**
	 * Merges the optional afterTextChanged callback and the inverse-binding listener into one
	 * watcher. trackListener stores it under R.id.textWatcher and returns the one stored before,
	 * which is removed so that rebinding leaves a single watcher attached.
	 */
	@BindingAdapter(value = {"android:afterTextChanged", "android:textAttrChanged"}, requireAll = false)
	public static void setTextWatcher(PinEntryEditTextView view, final TextViewBindingAdapter.AfterTextChanged afterTextChanged,
									  final InverseBindingListener textAttrChangedListener) {
		TextWatcher newValue = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (afterTextChanged != null) {
					afterTextChanged.afterTextChanged(editable);
				}

				if (textAttrChangedListener != null) {
					textAttrChangedListener.onChange();
				}
			}
		};

		TextWatcher oldValue = ListenerUtil.trackListener(view, newValue, R.id.textWatcher);

		if (oldValue != null) {
			view.removeTextChangedListener(oldValue);
		}

		view.addTextChangedListener(newValue);
	}
}
