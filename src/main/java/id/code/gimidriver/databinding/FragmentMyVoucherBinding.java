/*
 * Declares the generated base binding for fragment_my_voucher, which holds five view handles and
 * the command variable, with static factories that inflate or bind that layout. Each factory goes
 * through DataBindingUtil or the ViewDataBinding lookup by layout id and casts the result to this
 * type. The concrete FragmentMyVoucherBindingImpl shown alongside maps the layout's views into
 * slots and passes them to the protected constructor. It also turns setCommand into click
 * listeners on the sort and filter frames.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Holds the views of fragment_my_voucher and the command variable. The subclass decides how the
 * command reaches the views.
 */
public abstract class FragmentMyVoucherBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frameLayoutFilter;
    @NonNull
    public final FrameLayout frameLayoutSort;
    /**
     * Slot 4 in the shown subclass. It has an id but no binding expression, so the binding only
     * looks it up and never changes it.
     */
    @NonNull
    public final LinearLayout linearLayoutSortFilter;
    @NonNull
    public final RecyclerView recyclerViewMyVoucher;
    /**
     * Slot 0 in the shown subclass, which is the layout root, so this is the same view that
     * getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * Views arrive in field-name order, not slot order. The shown subclass passes slots 2, 1, 4, 3
     * and 0 in that order, so adding a view to the layout changes both this signature and those
     * casts.
     */
    protected FragmentMyVoucherBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayoutFilter
        , FrameLayout frameLayoutSort
        , LinearLayout linearLayoutSortFilter
        , RecyclerView recyclerViewMyVoucher
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        // The shown subclass passes 0 for localFieldCount because it watches no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutFilter = frameLayoutFilter;
        this.frameLayoutSort = frameLayoutSort;
        this.linearLayoutSortFilter = linearLayoutSortFilter;
        this.recyclerViewMyVoucher = recyclerViewMyVoucher;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The implementation stores the value, flags it and schedules a rebind, which puts the
     * command on the clickable views.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        // Null until setCommand is called.
        return mCommand;
    }

    @NonNull
    public static FragmentMyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true and root is non-null, the inflated layout is added to root.
        // Otherwise root only supplies layout parameters.
        return (FragmentMyVoucherBinding)DataBindingUtil.<FragmentMyVoucherBinding>inflate(inflater, R.layout.fragment_my_voucher, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is not attached to any parent, so the caller must add it.
        return (FragmentMyVoucherBinding)DataBindingUtil.<FragmentMyVoucherBinding>inflate(inflater, R.layout.fragment_my_voucher, null, false, bindingComponent);
    }
    public static FragmentMyVoucherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_my_voucher layout.
     */
    public static FragmentMyVoucherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the lookup for fragment_my_voucher returns this binding type,
        // so a view from another layout fails here.
        return (FragmentMyVoucherBinding)bind(bindingComponent, view, R.layout.fragment_my_voucher);
    }
}
