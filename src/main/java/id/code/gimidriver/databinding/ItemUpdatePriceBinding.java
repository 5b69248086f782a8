/*
 * Holds the three views of the item_update_price layout: a product name text, an editable price
 * and a quantity text. Static factories either inflate that layout or attach to a view that is
 * already inflated. Each overload without a DataBindingComponent delegates to its twin with
 * DataBindingUtil's default component, and the result is returned typed as this class. The view
 * fields are final and are set once through the protected constructor.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import id.code.gimidriver.R;

public abstract class ItemUpdatePriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView textProductName;
    @NonNull
    public final EditText textProductPrice;
    @NonNull
    public final TextView textProductQty;

    /**
     * localFieldCount is the number of observable fields the concrete binding tracks;
     * ItemUpdatePriceBindingImpl passes 0.
     */
    protected ItemUpdatePriceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textProductName
        , EditText textProductPrice
        , TextView textProductQty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textProductName = textProductName;
        this.textProductPrice = textProductPrice;
        this.textProductQty = textProductQty;
    }

    @NonNull
    public static ItemUpdatePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUpdatePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root or only uses root for
        // its layout params.
        return DataBindingUtil.<ItemUpdatePriceBinding>inflate(inflater, R.layout.item_update_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUpdatePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUpdatePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root view is neither attached nor given parent layout params.
        return DataBindingUtil.<ItemUpdatePriceBinding>inflate(inflater, R.layout.item_update_price, null, false, bindingComponent);
    }
    public static ItemUpdatePriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUpdatePriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is needed because the base bind is typed as a general ViewDataBinding.
        return (ItemUpdatePriceBinding)bind(bindingComponent, view, R.layout.item_update_price);
    }
}
