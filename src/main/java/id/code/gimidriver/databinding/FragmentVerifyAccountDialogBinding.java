/*
 * Base binding for fragment_verify_account_dialog. It holds the yes and no buttons handed in by a
 * subclass constructor and a bindable ExecutableCommand field whose setter the subclass supplies.
 * Each static inflate and bind overload goes through DataBindingUtil with this layout id and casts
 * the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Holds the yes and no buttons of fragment_verify_account_dialog and the command variable.
 */
public abstract class FragmentVerifyAccountDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnNo;
    @NonNull
    public final Button btnYes;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * localFieldCount is passed through to ViewDataBinding. Both buttons are final once assigned
     * here.
     */
    protected FragmentVerifyAccountDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnNo
        , Button btnYes
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
    }

    /**
     * The implementation stores the value, flags it and schedules a rebind, which puts the
     * command on the clickable views.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    /**
     * Returns the last value given to setCommand, possibly null. The buttons only reflect it after
     * the scheduled rebind.
     */
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static FragmentVerifyAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerifyAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // As with LayoutInflater, attachToRoot decides whether the new view is added to root. With
        // false, root only supplies layout parameters.
        return (FragmentVerifyAccountDialogBinding)DataBindingUtil.<FragmentVerifyAccountDialogBinding>inflate(inflater, R.layout.fragment_verify_account_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVerifyAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerifyAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the caller must place the returned root, for example as a
        // dialog's content.
        return (FragmentVerifyAccountDialogBinding)DataBindingUtil.<FragmentVerifyAccountDialogBinding>inflate(inflater, R.layout.fragment_verify_account_dialog, null, false, bindingComponent);
    }
    public static FragmentVerifyAccountDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_verify_account_dialog layout.
     */
    public static FragmentVerifyAccountDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the binding created for this layout id is this type. The view
        // must be that layout's root.
        return (FragmentVerifyAccountDialogBinding)bind(bindingComponent, view, R.layout.fragment_verify_account_dialog);
    }
}
