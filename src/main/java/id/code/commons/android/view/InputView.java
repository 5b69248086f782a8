package id.code.commons.android.view;

import android.support.annotation.StringRes;

/**
 * Interface wrapper for the {@link InputTextView}
 */
public interface InputView {

    /**
     * Get error message from current value of this input view.
     *
     * @return error message or null
     */
    String getError();

    /**
     * Set error message in current input view.
     *
     * @param error text of error.
     */
    void setError(String error);

    /**
     * Set error message in current input view.
     *
     * @param error id of the text.
     */
    void setError(@StringRes int error);

    /**
     * Get current text from this input view.
     *
     * @return text value or null
     */
    String getText();

    /**
     * Set text in current input view.
     *
     * @param text the text.
     */
    void setText(String text);

    /**
     * Set text in current input view.
     *
     * @param text id of the text.
     */
    void setText(@StringRes int text);

    /**
     * Is current input view is readonly.
     *
     * @return true if current input view is readonly.
     */
    boolean isReadOnly();

    /**
     * Set current input view into readonly state.
     *
     * @param readOnly to mark current input view as readonly.
     */
    void setReadOnly(boolean readOnly);

    /**
     * Is current input view required any value or submission.
     *
     * @return if current input view required any value or submission.
     */
    boolean isRequired();

    /**
     * Set current input view is required any value or submission.
     *
     * @param required to mark current input view as required.
     */
    void setRequired(boolean required);

    /**
     * Is current input view's icon acts as visible or gone.
     *
     * @return if current input view's icon acts as visible or gone.
     */
    boolean isIconVisible();

    /**
     * Set current input view's icon acts as visible or gone.
     *
     * @param iconVisible is clickable icon is present.
     */
    void setIconVisible(boolean iconVisible);

    /**
     * Validate the current value of the input view.
     *
     * @param setError true if you want to display error in current input view. Otherwise false
     * @return true if the current value is valid. Otherwise false.
     */
    boolean isValid(boolean setError);

    /**
     * Get current id from this input view.
     *
     * @return id value
     */
    int getId();
}
