/*
 * Abstract typed handle for fragment_confirm_dialog_fragment2. It holds four view references
 * assigned once in the protected constructor and one command field. The generated subclass fills
 * mCommand through setCommand and applies it on its next rebind, while getCommand just returns the
 * field. Every inflate and bind overload uses the fragment_confirm_dialog_fragment2 id, falling
 * back to DataBindingUtil.getDefaultComponent() when no component is passed, and casts the result
 * to this type.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Holds the title, message and the two buttons of fragment_confirm_dialog_fragment2, plus the
 * command variable. Same views as fragment_confirm_dialog.
 */
public abstract class FragmentConfirmDialogFragment2Binding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnNo;
    @NonNull
    public final Button btnYes;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textTitle;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    protected FragmentConfirmDialogFragment2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnNo
        , Button btnYes
        , TextView textMessage
        , TextView textTitle
    ) {
        // The subclass passes 0 here because the command is a plain reference that the base class
        // does not observe.
        super(bindingComponent, root, localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    /**
     * The implementation stores the value, flags it and schedules a rebind, which puts the
     * command on the clickable views.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        // Returns the raw field, which may be null until a command is set or after null is set.
        return mCommand;
    }

    @NonNull
    public static FragmentConfirmDialogFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default component, which is null until
        // DataBindingUtil.setDefaultComponent sets one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConfirmDialogFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot false means the root only supplies layout params, and the returned view is
        // not added to it.
        return (FragmentConfirmDialogFragment2Binding)DataBindingUtil.<FragmentConfirmDialogFragment2Binding>inflate(inflater, R.layout.fragment_confirm_dialog_fragment2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConfirmDialogFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConfirmDialogFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return (FragmentConfirmDialogFragment2Binding)DataBindingUtil.<FragmentConfirmDialogFragment2Binding>inflate(inflater, R.layout.fragment_confirm_dialog_fragment2, null, false, bindingComponent);
    }
    public static FragmentConfirmDialogFragment2Binding bind(@NonNull View view) {
        // Binds to an existing view hierarchy rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_confirm_dialog_fragment2 layout.
     */
    public static FragmentConfirmDialogFragment2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout id mapping to the fragment2 binding class.
        return (FragmentConfirmDialogFragment2Binding)bind(bindingComponent, view, R.layout.fragment_confirm_dialog_fragment2);
    }
}
