/*
 * Declares the btnVerifikasi button and the email field of the change-email dialog layout along
 * with its bindable command. It also provides the static factories that inflate or bind
 * fragment_change_email_dialog. Overloads without a DataBindingComponent pass DataBindingUtil's
 * default component to the full overload. The command type here is
 * id.code.commons.android.ExecutableCommand.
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
import android.widget.EditText;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.R;

public abstract class FragmentChangeEmailDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnVerifikasi;
    @NonNull
    public final EditText textEmail;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * Receives the button and text field already located by the subclass; localFieldCount goes to
     * the superclass as the number of tracked observable fields.
     */
    protected FragmentChangeEmailDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnVerifikasi
        , EditText textEmail
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnVerifikasi = btnVerifikasi;
        this.textEmail = textEmail;
    }

    /**
     * Implemented by the subclass, which also flags a rebind so that the button's listener follows
     * the new command.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static FragmentChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the library's generic result to this type; with attachToRoot true, the inflated
        // tree is added to root.
        return (FragmentChangeEmailDialogBinding)DataBindingUtil.<FragmentChangeEmailDialogBinding>inflate(inflater, R.layout.fragment_change_email_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChangeEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent to resolve the root's layout params against.
        return (FragmentChangeEmailDialogBinding)DataBindingUtil.<FragmentChangeEmailDialogBinding>inflate(inflater, R.layout.fragment_change_email_dialog, null, false, bindingComponent);
    }
    public static FragmentChangeEmailDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangeEmailDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from fragment_change_email_dialog.
        return (FragmentChangeEmailDialogBinding)bind(bindingComponent, view, R.layout.fragment_change_email_dialog);
    }
}
