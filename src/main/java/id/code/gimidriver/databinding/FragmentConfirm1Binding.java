/*
 * Declares the green button and two text views of the fragment_confirm1 layout with a bindable
 * command, plus static factories to inflate or bind that layout. Overloads lacking a
 * DataBindingComponent delegate to the full overload with DataBindingUtil's default component.
 * setCommand is abstract, and the stored mCommand is read back through getCommand.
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

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.R;

public abstract class FragmentConfirm1Binding extends ViewDataBinding {
    // views
    @NonNull
    public final Button buttonGreen;
    @NonNull
    public final TextView textViewMessage;
    @NonNull
    public final TextView textViewTitle;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * Stores views already located by the caller; localFieldCount is forwarded as the number of
     * observable fields to track.
     */
    protected FragmentConfirm1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button buttonGreen
        , TextView textViewMessage
        , TextView textViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonGreen = buttonGreen;
        this.textViewMessage = textViewMessage;
        this.textViewTitle = textViewTitle;
    }

    /**
     * Abstract: the implementing class decides how a new command reaches the views.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static FragmentConfirm1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConfirm1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated views are added to root; the cast narrows the
        // library's generic result.
        return (FragmentConfirm1Binding)DataBindingUtil.<FragmentConfirm1Binding>inflate(inflater, R.layout.fragment_confirm1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConfirm1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConfirm1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attachment, so the caller adds the root view itself.
        return (FragmentConfirm1Binding)DataBindingUtil.<FragmentConfirm1Binding>inflate(inflater, R.layout.fragment_confirm1, null, false, bindingComponent);
    }
    public static FragmentConfirm1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConfirm1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from fragment_confirm1.
        return (FragmentConfirm1Binding)bind(bindingComponent, view, R.layout.fragment_confirm1);
    }
}
