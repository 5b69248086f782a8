/*
 * Declares the typed binding for the activity_forgot_password layout: three public view fields
 * fixed at construction, a bindable command field, and static factories. Each inflate overload
 * that takes no component falls back to DataBindingUtil's default component. Every inflate
 * overload ends in DataBindingUtil.inflate with this layout. bind attaches to a view that is
 * already inflated. Subclasses must implement setCommand, while getCommand only returns the
 * protected field that the subclass writes.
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
 * Gives typed access to the views of the activity_forgot_password layout: the phone number field
 * and the send button, whose taps go to the bindable command.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSend;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText txtPhone;

    @Bindable
    protected ExecutableCommand mCommand;

    protected ActivityForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnSend, Toolbar toolbar, EditText txtPhone) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // ActivityForgotPasswordBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.toolbar = toolbar;
        this.txtPhone = txtPhone;
    }

    /**
     * The implementation stores the command, marks it dirty and requests a rebind, so the send
     * button's listener is replaced; a null command leaves the button with no listener.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only supplies layout parameters and the inflated
        // root is not added to it.
        return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // The null parent and false mean the binding's root comes back detached, without layout
        // parameters from any parent.
        return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, null, false, bindingComponent);
    }

    public static ActivityForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPasswordBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root inflated from activity_forgot_password.
        return (ActivityForgotPasswordBinding) bind(bindingComponent, view, R.layout.activity_forgot_password);
    }
}
