/*
 * Declares the public view fields of a partner rating row, plus static helpers that inflate or
 * bind the item_rate_partner_wet_market layout. ItemRatePartnerWetMarketBindingImpl finds the
 * views and hands them to the protected constructor, which only stores them. Every inflate
 * overload ends in DataBindingUtil.inflate with this layout. Both bind overloads cast the base
 * bind result, so callers always receive this type.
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

import com.willy.ratingbar.ScaleRatingBar;

import id.code.gimidriver.R;

/**
 * Views of one partner row on the wet market rating screen: the name, three rating bars and
 * the label under each. No variables; the view holder sets the listeners and texts.
 */
public abstract class ItemRatePartnerWetMarketBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ScaleRatingBar simpleRatingBar1;
    @NonNull
    public final ScaleRatingBar simpleRatingBar2;
    @NonNull
    public final ScaleRatingBar simpleRatingBar3;
    @NonNull
    public final TextView textViewName;
    @NonNull
    public final TextView textViewPartnerRatingDesc1;
    @NonNull
    public final TextView textViewPartnerRatingDesc2;
    @NonNull
    public final TextView textViewPartnerRatingDesc3;

    /**
     * localFieldCount is the number of observable slots. ItemRatePartnerWetMarketBindingImpl
     * passes 0, because this row observes nothing.
     */
    protected ItemRatePartnerWetMarketBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ScaleRatingBar simpleRatingBar1
        , ScaleRatingBar simpleRatingBar2
        , ScaleRatingBar simpleRatingBar3
        , TextView textViewName
        , TextView textViewPartnerRatingDesc1
        , TextView textViewPartnerRatingDesc2
        , TextView textViewPartnerRatingDesc3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.simpleRatingBar1 = simpleRatingBar1;
        this.simpleRatingBar2 = simpleRatingBar2;
        this.simpleRatingBar3 = simpleRatingBar3;
        this.textViewName = textViewName;
        this.textViewPartnerRatingDesc1 = textViewPartnerRatingDesc1;
        this.textViewPartnerRatingDesc2 = textViewPartnerRatingDesc2;
        this.textViewPartnerRatingDesc3 = textViewPartnerRatingDesc3;
    }

    @NonNull
    public static ItemRatePartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent(), so the
        // row uses the same default component as other bindings inflated without one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRatePartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it. With true, the view is added to root immediately.
        return DataBindingUtil.<ItemRatePartnerWetMarketBinding>inflate(inflater, R.layout.item_rate_partner_wet_market, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRatePartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root.
     */
    @NonNull
    public static ItemRatePartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRatePartnerWetMarketBinding>inflate(inflater, R.layout.item_rate_partner_wet_market, null, false, bindingComponent);
    }
    public static ItemRatePartnerWetMarketBinding bind(@NonNull View view) {
        // Delegates to the component overload below, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_rate_partner_wet_market layout.
     */
    public static ItemRatePartnerWetMarketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The binding comes back as a plain ViewDataBinding and is cast here, so every bind path
        // returns this row type.
        return (ItemRatePartnerWetMarketBinding)bind(bindingComponent, view, R.layout.item_rate_partner_wet_market);
    }
}
