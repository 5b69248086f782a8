/*
 * Abstract typed handle for fragment_confirm_dialog, with view references fixed in the protected
 * constructor and a command stored in mCommand. The generated subclass writes mCommand in
 * setCommand and reads it when it rebinds, and getCommand hands back the last value set. The
 * static inflate and bind overloads all reach DataBindingUtil or the inherited bind with this one
 * layout id. When the caller gives no component, they supply the default one.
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
 * Holds the title, message and the two buttons of fragment_confirm_dialog, plus the command
 * variable. The dialog sets all four texts itself.
 */
public abstract class FragmentConfirmDialogBinding extends ViewDataBinding {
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

    protected FragmentConfirmDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnNo
        , Button btnYes
        , TextView textMessage
        , TextView textTitle
    ) {
        // localFieldCount is the number of observable fields the base tracks. The subclass passes
        // 0, since the command is not observed for changes.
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
        // Null before setCommand runs, or after setCommand is called with null.
        return mCommand;
    }

    @NonNull
    public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only lends layout params and the view comes back
        // unattached.
        return (FragmentConfirmDialogBinding)DataBindingUtil.<FragmentConfirmDialogBinding>inflate(inflater, R.layout.fragment_confirm_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent there are no parent layout params, and the root is returned detached.
        return (FragmentConfirmDialogBinding)DataBindingUtil.<FragmentConfirmDialogBinding>inflate(inflater, R.layout.fragment_confirm_dialog, null, false, bindingComponent);
    }
    public static FragmentConfirmDialogBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_confirm_dialog layout.
     */
    public static FragmentConfirmDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the generated class that this cast expects.
        return (FragmentConfirmDialogBinding)bind(bindingComponent, view, R.layout.fragment_confirm_dialog);
    }
}
