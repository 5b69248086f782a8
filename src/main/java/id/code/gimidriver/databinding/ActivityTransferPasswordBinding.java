/*
 * Holds typed references to the views of the activity_transfer_password layout and the command
 * bound to it. The static inflate and bind methods create or attach an instance through
 * DataBindingUtil, falling back to the default binding component when none is given.
 * ActivityTransferPasswordBindingImpl fills the view fields and reacts to setCommand. getCommand
 * returns the command last stored by setCommand, or null before one is set.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * View fields are final and assigned once in the constructor from the bindings array the subclass
 * builds.
 */
public abstract class ActivityTransferPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonConfirm;
    @NonNull
    public final ConstraintLayout constraintLayoutPassword;
    @NonNull
    public final EditText editTextPassword;
    @NonNull
    public final TextView textViewDesc;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * _localFieldCount is the number of observable fields tracked;
     * ActivityTransferPasswordBindingImpl passes 0.
     */
    protected ActivityTransferPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button buttonConfirm, ConstraintLayout constraintLayoutPassword, EditText editTextPassword, TextView textViewDesc, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonConfirm = buttonConfirm;
        this.constraintLayoutPassword = constraintLayoutPassword;
        this.editTextPassword = editTextPassword;
        this.textViewDesc = textViewDesc;
        this.toolbar = toolbar;
    }

    /**
     * ActivityTransferPasswordBindingImpl stores the command and requests a rebind, which moves it
     * onto the click listener of buttonConfirm.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityTransferPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_transfer_password. With attachToRoot false, the root only supplies layout
     * parameters and the new views are not added to it.
     */
    @NonNull
    public static ActivityTransferPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTransferPasswordBinding>inflate(inflater, R.layout.activity_transfer_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTransferPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and false for attachToRoot, so the result is detached and gets no parent
     * layout parameters.
     */
    @NonNull
    public static ActivityTransferPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTransferPasswordBinding>inflate(inflater, R.layout.activity_transfer_password, null, false, bindingComponent);
    }

    public static ActivityTransferPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_transfer_password; the cast assumes that layout.
     */
    public static ActivityTransferPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTransferPasswordBinding)bind(bindingComponent, view, R.layout.activity_transfer_password);
    }

}
