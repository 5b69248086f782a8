/*
 * Exposes the cancel-reason row binding: three view references supplied by the subclass, the
 * command variable, and static factories that inflate item_list_cancel_reason or attach to a view
 * that is already inflated. The command type comes from id.code.commons.android, not from the
 * component package used by the inbox and income bindings, so callers must pass that type. Each
 * overload without a DataBindingComponent fills in DataBindingUtil.getDefaultComponent() and
 * delegates to its fuller twin.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.R;

public abstract class ItemListCancelReasonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageViewCancelReason;
    @NonNull
    public final RelativeLayout relativeLayoutCancelReason;
    @NonNull
    public final TextView textViewCancelReason;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    protected ItemListCancelReasonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageViewCancelReason
        , RelativeLayout relativeLayoutCancelReason
        , TextView textViewCancelReason
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewCancelReason = imageViewCancelReason;
        this.relativeLayoutCancelReason = relativeLayoutCancelReason;
        this.textViewCancelReason = textViewCancelReason;
    }
    //getters and setters
    public abstract void setCommand(@Nullable ExecutableCommand command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }


    @NonNull
    public static ItemListCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemListCancelReasonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_list_cancel_reason, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemListCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return (ItemListCancelReasonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_list_cancel_reason, null, false, bindingComponent);
    }
    public static ItemListCancelReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemListCancelReasonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for a view inflated from item_list_cancel_reason. The cast assumes
        // the layout resource maps to this binding class.
        return (ItemListCancelReasonBinding)bind(bindingComponent, view, R.layout.item_list_cancel_reason);
    }
}
