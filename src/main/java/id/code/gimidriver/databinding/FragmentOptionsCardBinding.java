/*
 * Holds the card-options layout's select frame and options list together with a bindable command,
 * and offers static factories that inflate or bind the fragment_options_card layout. The abstract
 * setCommand is left to a subclass, which wires the command to the views. Every factory casts the
 * generic binding returned by DataBindingUtil or ViewDataBinding.bind to this type.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class FragmentOptionsCardBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ExecutableCommand mCommand;
    // views
    @NonNull
    public final FrameLayout frameLayoutSelect;
    @NonNull
    public final RecyclerView recylcerViewOptions;

    protected FragmentOptionsCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount

            , FrameLayout frameLayoutSelect
            , RecyclerView recylcerViewOptions
    ) {
        // Passes the local field count on to the superclass. The view references are filled in
        // only after this call returns.
        super(_bindingComponent, _root, _localFieldCount);

        this.frameLayoutSelect = frameLayoutSelect;
        this.recylcerViewOptions = recylcerViewOptions;
    }
    /**
     * A null command is allowed. In the implementation it removes the select frame's click
     * listener.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static FragmentOptionsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates fragment_options_card under the given parent. When attachToRoot is false, the
        // parent is used only for layout parameters.
        return (FragmentOptionsCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_options_card, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOptionsCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes no parent and false for attaching, so the caller must add the root view to a
        // container.
        return (FragmentOptionsCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_options_card, null, false, component);
    }
    public static FragmentOptionsCardBinding bind(@NonNull View view) {
        // Binds an already-inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOptionsCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from fragment_options_card, since the result is cast to this
        // type.
        return (FragmentOptionsCardBinding)bind(bindingComponent, view, R.layout.fragment_options_card);
    }
}
