/*
 * Exposes the income item binding: nine view references supplied by the concrete subclass, the
 * command variable, and static factories that inflate item_income or attach to a view that is
 * already inflated. Each overload without a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its fuller twin. The constructor only
 * stores the views; nothing is drawn or bound until the subclass runs its binding pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class ItemIncomeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imgType;
    @NonNull
    public final LinearLayout itemOrder;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textOrderNo;
    @NonNull
    public final TextView textPaymentType;
    @NonNull
    public final TextView textSettlemenStatus;
    @NonNull
    public final TextView textTotal;
    @NonNull
    public final LinearLayout viewAddress;
    @NonNull
    public final RelativeLayout viewParentAddres;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    protected ItemIncomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgType
        , LinearLayout itemOrder
        , TextView textDate
        , TextView textOrderNo
        , TextView textPaymentType
        , TextView textSettlemenStatus
        , TextView textTotal
        , LinearLayout viewAddress
        , RelativeLayout viewParentAddres
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgType = imgType;
        this.itemOrder = itemOrder;
        this.textDate = textDate;
        this.textOrderNo = textOrderNo;
        this.textPaymentType = textPaymentType;
        this.textSettlemenStatus = textSettlemenStatus;
        this.textTotal = textTotal;
        this.viewAddress = viewAddress;
        this.viewParentAddres = viewParentAddres;
    }
    //getters and setters
    public abstract void setCommand(@Nullable ExecutableCommand command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }


    @NonNull
    public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated item is added to root, which suits callers that want
        // it placed at once. List adapters usually pass false and let the list attach it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemIncomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_income, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params that a parent would supply are not
        // applied, and the caller attaches the root itself.
        return (ItemIncomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_income, null, false, bindingComponent);
    }
    public static ItemIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding for a view inflated from item_income. The cast assumes the layout
        // resource maps to this binding class.
        return (ItemIncomeBinding)bind(bindingComponent, view, R.layout.item_income);
    }
}
