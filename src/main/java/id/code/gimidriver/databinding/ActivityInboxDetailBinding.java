/*
 * Exposes the inbox detail screen's toolbar, swipe-refresh container, scroll container, title and
 * time texts and web view as final fields, which the constructor sets once. Instances come from
 * inflating R.layout.activity_inbox_detail through DataBindingUtil or from binding an existing
 * root. Each overload without a component parameter delegates to its counterpart that takes one.
 * ActivityInboxDetailBindingImpl resolves the six views by id into slots 1 to 6 and passes them
 * up.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import id.code.gimidriver.R;

/**
 * Typed handle to the id-carrying views of R.layout.activity_inbox_detail. The layout declares no
 * variables, so this binding only offers view references.
 */
public abstract class ActivityInboxDetailBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Both TextView fields share a type, so a swapped constructor argument compiles but puts the
     * time in the title's place.
     */
    @NonNull
    public final TextView textViewTime;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ScrollView viewContainer;

    @NonNull
    public final WebView webViewContent;

    /**
     * Arguments are in field order, so the subclass passes slots 2, 5, 4, 1, 3 and 6 in that
     * sequence. Because textViewTime and textViewTitle are both TextView, exchanging slots 5 and 4
     * there would raise no cast error and would silently swap the two views.
     */
    protected ActivityInboxDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            SwipeRefreshLayout swipeRefreshLayout, TextView textViewTime, TextView textViewTitle,
            Toolbar toolbar, ScrollView viewContainer, WebView webViewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewTime = textViewTime;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
        this.viewContainer = viewContainer;
        this.webViewContent = webViewContent;
    }

    @NonNull
    public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root, which must then be non-null. With
        // false, root only supplies layout params.
        return DataBindingUtil.<ActivityInboxDetailBinding>inflate(inflater, R.layout.activity_inbox_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInboxDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and false, so nothing is attached and the caller adds the returned
        // root view.
        return DataBindingUtil.<ActivityInboxDetailBinding>inflate(inflater, R.layout.activity_inbox_detail, null, false, bindingComponent);
    }

    public static ActivityInboxDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInboxDetailBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root inflated from activity_inbox_detail.
        return (ActivityInboxDetailBinding) bind(bindingComponent, view, R.layout.activity_inbox_detail);
    }
}
