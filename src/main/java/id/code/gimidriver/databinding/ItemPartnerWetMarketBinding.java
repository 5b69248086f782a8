/*
 * Exposes the partner name and subtotal views of the item_partner_wet_market layout as public
 * final fields. They are reached through inflate for a new tree or through bind for an existing
 * one. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its counterpart, so every path ends in one DataBindingUtil call with this layout id.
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
import android.widget.TextView;

import id.code.gimidriver.R;

/**
 * Views of one partner row (name and subtotal) of a wet market order. No variables.
 */
public abstract class ItemPartnerWetMarketBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView textViewPartnerName;
    @NonNull
    public final TextView textViewSubTotal;

    /**
     * Receives views that a subclass found in the inflated tree; localFieldCount sets how many
     * observed model slots the base class reserves.
     */
    protected ItemPartnerWetMarketBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textViewPartnerName
        , TextView textViewSubTotal
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textViewPartnerName = textViewPartnerName;
        this.textViewSubTotal = textViewSubTotal;
    }

    /**
     * With attachToRoot false, root only lends layout parameters to the new top view, and the
     * caller adds the tree itself.
     */
    @NonNull
    public static ItemPartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument fixes the result type, so this path needs no cast.
        return DataBindingUtil.<ItemPartnerWetMarketBinding>inflate(inflater, R.layout.item_partner_wet_market, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent, LayoutInflater ignores the top view's layout_ attributes.
     */
    @NonNull
    public static ItemPartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root.
     */
    @NonNull
    public static ItemPartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPartnerWetMarketBinding>inflate(inflater, R.layout.item_partner_wet_market, null, false, bindingComponent);
    }
    public static ItemPartnerWetMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_partner_wet_market layout.
     */
    public static ItemPartnerWetMarketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the base binding found for this layout id to this type.
        return (ItemPartnerWetMarketBinding)bind(bindingComponent, view, R.layout.item_partner_wet_market);
    }
}
