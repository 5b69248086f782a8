/*
 * Declares the abstract binding for the help message screen. The subclass maps the inflated layout
 * and passes the four views to the constructor. The static inflate and bind methods create a
 * binding through DataBindingUtil or attach one to an existing view, and the shorter overloads
 * fill in the default component. The subclass's setCommand writes the command field and getCommand
 * reads it back; the subclass turns that command into the click listener of both buttons.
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
 * Gives typed access to the views of the activity_help_message layout: the message field and the
 * call and send buttons, whose taps go to the bindable command.
 */
public abstract class ActivityHelpMessageBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCallGimi;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText editTextHelp;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * Only the subclass calls this, after mapping the layout into its bindings array. It passes 0
     * as the field count because nothing in this layout is observed.
     */
    protected ActivityHelpMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnCallGimi, Button btnSend, EditText editTextHelp, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCallGimi = btnCallGimi;
        this.btnSend = btnSend;
        this.editTextHelp = editTextHelp;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the command, sets dirty bit 0x1 and requests a rebind. Because of that,
     * the button listeners change on the next executeBindings pass rather than at once.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityHelpMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root or only uses root for
        // its layout params.
        return DataBindingUtil.<ActivityHelpMessageBinding>inflate(inflater, R.layout.activity_help_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHelpMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHelpMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the new view is left unattached and takes its layout
        // params from no parent.
        return DataBindingUtil.<ActivityHelpMessageBinding>inflate(inflater, R.layout.activity_help_message, null, false, bindingComponent);
    }

    public static ActivityHelpMessageBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpMessageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root inflated from activity_help_message.
        return (ActivityHelpMessageBinding) bind(bindingComponent, view, R.layout.activity_help_message);
    }
}
