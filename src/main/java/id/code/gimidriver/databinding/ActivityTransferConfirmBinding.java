/*
 * Holds typed references to the views of the activity_transfer_confirm layout and the command
 * bound to it, so an activity can reach them without lookups by id. The static inflate and bind
 * methods create or attach an instance through DataBindingUtil, using the default binding
 * component unless one is passed. ActivityTransferConfirmBindingImpl fills the view fields and
 * reacts to setCommand. getCommand only returns what setCommand last stored, or null before any
 * command is set.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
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
 * Every view field is final and set once in the constructor, so the references stay fixed for the
 * life of the binding.
 */
public abstract class ActivityTransferConfirmBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Button buttonConfirm;
    @NonNull
    public final ConstraintLayout constraintLayoutCode;
    @NonNull
    public final EditText editTextCode;
    @NonNull
    public final TextView textViewDesc;
    @NonNull
    public final TextView textViewResend;
    @NonNull
    public final TextView textViewTime;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View viewDivider;
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * arrive already cast from the subclass's bindings array.
     */
    protected ActivityTransferConfirmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Button buttonConfirm, ConstraintLayout constraintLayoutCode, EditText editTextCode, TextView textViewDesc, TextView textViewResend, TextView textViewTime, Toolbar toolbar, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonConfirm = buttonConfirm;
        this.constraintLayoutCode = constraintLayoutCode;
        this.editTextCode = editTextCode;
        this.textViewDesc = textViewDesc;
        this.textViewResend = textViewResend;
        this.textViewTime = textViewTime;
        this.toolbar = toolbar;
        this.viewDivider = viewDivider;
    }

    /**
     * ActivityTransferConfirmBindingImpl stores the command and schedules a rebind, which moves it
     * onto the click listeners of buttonConfirm and textViewResend.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityTransferConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_transfer_confirm. When attachToRoot is false, the root only supplies
     * layout parameters and the new views are not added to it.
     */
    @NonNull
    public static ActivityTransferConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTransferConfirmBinding>inflate(inflater, R.layout.activity_transfer_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false for attachToRoot, so the returned layout is detached and gets
     * no parent layout parameters.
     */
    @NonNull
    public static ActivityTransferConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTransferConfirmBinding>inflate(inflater, R.layout.activity_transfer_confirm, null, false, bindingComponent);
    }

    public static ActivityTransferConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view already inflated from activity_transfer_confirm; the cast assumes the
     * view came from that layout.
     */
    public static ActivityTransferConfirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTransferConfirmBinding)bind(bindingComponent, view, R.layout.activity_transfer_confirm);
    }

}
