/*
 * Exposes the inbox screen's app bar, list, swipe-refresh container and toolbar as final fields,
 * which the constructor fills once from views that the generated subclass finds in the inflated
 * tree. Callers get an instance in one of two ways: inflating R.layout.activity_inbox through
 * DataBindingUtil, or binding a root view that was already inflated. Each overload without a
 * component parameter delegates to the one that takes it. ActivityInboxBindingImpl maps the ids to
 * slots and calls the protected constructor with a local field count of 0.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.code.gimidriver.R;

/**
 * Typed handle to the id-carrying views of R.layout.activity_inbox. The layout declares no
 * variables, so this binding only offers view references.
 */
public abstract class ActivityInboxBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Filled from slot 4 of the subclass's mapping. Being final, it cannot be replaced after
     * construction.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters come in field order, not slot order. The subclass passes recyclerView from slot 4
     * ahead of swipeRefreshLayout from slot 3, so reordering this list means reordering that call
     * too.
     */
    protected ActivityInboxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root, so root must be non-null.
        // With false, root only supplies layout params.
        return DataBindingUtil.<ActivityInboxBinding>inflate(inflater, R.layout.activity_inbox, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false leaves the tree unattached, so the caller has to add
        // the returned root view itself.
        return DataBindingUtil.<ActivityInboxBinding>inflate(inflater, R.layout.activity_inbox, null, false, bindingComponent);
    }

    public static ActivityInboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInboxBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root inflated from activity_inbox.
        return (ActivityInboxBinding) bind(bindingComponent, view, R.layout.activity_inbox);
    }
}
