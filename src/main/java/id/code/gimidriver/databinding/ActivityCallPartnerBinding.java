/*
 * Exposes the three views of the activity_call_partner layout as typed final fields and offers
 * static factories that either inflate that layout or attach to a root view that is already
 * inflated. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_call_partner, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ActivityCallPartnerBindingImpl maps the root into a
 * bindings array and passes slots 3, 2 and 1 to this constructor. The layout declares no
 * variables, so these view references are all the binding offers.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.code.gimidriver.R;

/**
 * Typed handle to the views of R.layout.activity_call_partner. The layout declares no variables,
 * so this binding only offers view references.
 */
public abstract class ActivityCallPartnerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewCallPartner;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The views are stored exactly as passed, so the argument order must match the casts in
     * ActivityCallPartnerBindingImpl. It passes 0 for _localFieldCount because it observes no
     * fields.
     */
    protected ActivityCallPartnerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         RecyclerView recyclerViewCallPartner,
                                         SwipeRefreshLayout swipeRefreshLayoutContainer, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewCallPartner = recyclerViewCallPartner;
        this.swipeRefreshLayoutContainer = swipeRefreshLayoutContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCallPartnerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other inflate overloads delegate here or to the two-argument form below. If attachToRoot
     * is true, the inflated layout is added to root, and root may be null.
     */
    @NonNull
    public static ActivityCallPartnerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCallPartnerBinding>inflate(inflater, R.layout.activity_call_partner, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCallPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must put getRoot() into the
     * view hierarchy itself.
     */
    @NonNull
    public static ActivityCallPartnerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCallPartnerBinding>inflate(inflater, R.layout.activity_call_partner, null,
                false, bindingComponent);
    }

    public static ActivityCallPartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever ViewDataBinding.bind returns for this layout id, so the view must be the root
     * of an activity_call_partner inflation.
     */
    public static ActivityCallPartnerBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCallPartnerBinding) bind(bindingComponent, view, R.layout.activity_call_partner);
    }
}
