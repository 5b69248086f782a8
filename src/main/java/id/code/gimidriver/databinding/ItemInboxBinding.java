/*
 * Exposes the inbox item binding: four view references supplied by the concrete subclass, the
 * command variable, and static factories that inflate item_inbox or attach to a view that is
 * already inflated. Each overload without a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its fuller twin. The root-less inflate
 * passes a null parent with attachToRoot false, so the caller must add the returned root to a
 * parent itself.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class ItemInboxBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout linearLayoutContainer;
    @NonNull
    public final TextView textViewContent;
    @NonNull
    public final TextView textViewTime;
    @NonNull
    public final TextView textViewTitle;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    protected ItemInboxBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout linearLayoutContainer
        , TextView textViewContent
        , TextView textViewTime
        , TextView textViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayoutContainer = linearLayoutContainer;
        this.textViewContent = textViewContent;
        this.textViewTime = textViewTime;
        this.textViewTitle = textViewTitle;
    }
    //getters and setters
    public abstract void setCommand(@Nullable ExecutableCommand command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }


    @NonNull
    public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInboxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_inbox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInboxBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_inbox, null, false, bindingComponent);
    }
    public static ItemInboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInboxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for a view inflated from item_inbox. The cast assumes the layout
        // resource maps to this binding class.
        return (ItemInboxBinding)bind(bindingComponent, view, R.layout.item_inbox);
    }
}
