/*
 * Exposes the views of activity_change_password as typed fields: the toolbar, three password
 * EditTexts and btnChange, which reports taps to a bindable ExecutableCommand. The static
 * factories inflate or bind through DataBindingUtil with R.layout.activity_change_password. After
 * that, setCommand in ActivityChangePasswordBindingImpl marks the command dirty, and the next
 * executeBindings puts an OnClickListenerImpl for it on btnChange, or removes the listener when
 * the command is null. The fields only hold view references, so reading the password text is left
 * to whoever holds the binding.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Gives typed access to the views of the activity_change_password layout: the three password
 * fields and the change button, whose taps go to the bindable command.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnChange;

    @NonNull
    public final EditText textRepeatPassword;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText txtNewPassword;

    @NonNull
    public final EditText txtOldPassword;

    /**
     * Only the subclass's setCommand writes this field, so getCommand returns null until a command
     * is set.
     */
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * ActivityChangePasswordBindingImpl passes bindings[1], [5], [2], [4] and [3] in this
     * parameter order. A mismatch would put the wrong EditText in a field, for example
     * txtOldPassword and txtNewPassword swapped.
     */
    protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnChange, EditText textRepeatPassword, Toolbar toolbar,
            EditText txtNewPassword, EditText txtOldPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChange = btnChange;
        this.textRepeatPassword = textRepeatPassword;
        this.toolbar = toolbar;
        this.txtNewPassword = txtNewPassword;
        this.txtOldPassword = txtOldPassword;
    }

    /**
     * The subclass sets dirty bit 0x1 and requests a rebind, so btnChange gets the new listener at
     * the next binding pass.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    /**
     * Returns the stored field, which can be newer than the listener currently on btnChange until
     * executeBindings runs.
     */
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path ends here or in the two-argument overload, and root may be null.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated detached, with no parent, and the caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, null, false, bindingComponent);
    }

    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on ViewDataBinding.bind returning a binding for this layout id.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root inflated from activity_change_password.
        return (ActivityChangePasswordBinding) bind(bindingComponent, view, R.layout.activity_change_password);
    }
}
