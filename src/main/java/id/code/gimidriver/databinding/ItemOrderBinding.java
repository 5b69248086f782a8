/*
 * Describes one order row of item_order: eight public view fields and a command variable. The
 * static inflate and bind overloads pass R.layout.item_order to DataBindingUtil, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The subclass shown,
 * ItemOrderBindingImpl, fills the fields through the protected constructor. It also implements
 * setCommand, which stores the value that getCommand reads back. That command ends up as the click
 * listener target of itemOrder.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Views of an order row in the order lists. The command receives taps on the row;
 * ViewHolderFactoryOrder fills the texts and icons.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imgOrder;
    @NonNull
    public final ImageView imgStatus;
    /**
     * This is the only view that ItemOrderBindingImpl gives a listener. Callers set the text and
     * images of the others.
     */
    @NonNull
    public final LinearLayout itemOrder;
    @NonNull
    public final TextView textAddress;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textOrderId;
    @NonNull
    public final TextView textRadius;
    @NonNull
    public final TextView textTotal;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * Views arrive in field order. ItemOrderBindingImpl passes slots 2, 5, 1, 7, 4, 3, 6 and 8, so
     * imgOrder comes from slot 2 and textTotal from slot 8.
     */
    protected ItemOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgOrder
        , ImageView imgStatus
        , LinearLayout itemOrder
        , TextView textAddress
        , TextView textDate
        , TextView textOrderId
        , TextView textRadius
        , TextView textTotal
    ) {
        // localFieldCount is 0 from the subclass, because the command is a plain variable and not
        // observed.
        super(bindingComponent, root, localFieldCount);
        this.imgOrder = imgOrder;
        this.imgStatus = imgStatus;
        this.itemOrder = itemOrder;
        this.textAddress = textAddress;
        this.textDate = textDate;
        this.textOrderId = textOrderId;
        this.textRadius = textRadius;
        this.textTotal = textTotal;
    }
    //getters and setters
    public abstract void setCommand(@Nullable ExecutableCommand Command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument lets the result return as ItemOrderBinding without a cast.
        return DataBindingUtil.<ItemOrderBinding>inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderBinding>inflate(inflater, R.layout.item_order, null, false, bindingComponent);
    }
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_order layout.
     */
    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because the inherited bind returns the general ViewDataBinding type.
        return (ItemOrderBinding)bind(bindingComponent, view, R.layout.item_order);
    }
}
