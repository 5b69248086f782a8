/*
 * Exposes three views of the finished orders layout: the swipe-refresh container, the list and the
 * empty-state frame. The static inflate and bind overloads all resolve to fragment_order_finish,
 * filling in the default binding component when none is given. The layout declares no variables,
 * so there is nothing to set, and callers work on the view fields directly.
 */
package id.code.gimidriver.databinding;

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

import id.code.gimidriver.R;

/**
 * The finished orders layout declares no variables. This class only exposes the refresh
 * layout, the empty view and the list.
 */
public abstract class FragmentOrderFinishBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frameLayoutEmpty;
    /**
     * No adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The parameters are positional and have three different types, so swapping two of them fails
     * to compile rather than binding the wrong view.
     */
    protected FragmentOrderFinishBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayoutEmpty
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutEmpty = frameLayoutEmpty;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static FragmentOrderFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only lends layout parameters, and the caller adds the
        // view later.
        return (FragmentOrderFinishBinding)DataBindingUtil.<FragmentOrderFinishBinding>inflate(inflater, R.layout.fragment_order_finish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is not attached to any parent, so the caller must add it.
        return (FragmentOrderFinishBinding)DataBindingUtil.<FragmentOrderFinishBinding>inflate(inflater, R.layout.fragment_order_finish, null, false, bindingComponent);
    }
    public static FragmentOrderFinishBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_order_finish instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_order_finish layout.
     */
    public static FragmentOrderFinishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderFinishBinding)bind(bindingComponent, view, R.layout.fragment_order_finish);
    }
}
