/*
 * Declares the view fields and factory methods for the transaction screen layout,
 * activity_transaction. inflate creates new views and bind wraps existing ones. Both go through
 * DataBindingUtil and cast the result to this type, whose concrete subclass fills the six final
 * fields once in its constructor. The layout has no bound variables, so these fields are the
 * binding's whole interface, and nothing in the binding writes to the views.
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
import android.widget.TextView;

import id.code.gimidriver.R;

public abstract class ActivityTransactionBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView recyclerViewTransaction;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textViewBalanceTitle;

    @NonNull
    public final TextView textViewBalanceValue;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The argument order must match the order in which the subclass reads views from its bindings
     * array. The subclass passes 0 for _localFieldCount because no observable fields are tracked.
     */
    protected ActivityTransactionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         AppBarLayout appBarLayout, RecyclerView recyclerViewTransaction,
                                         SwipeRefreshLayout swipeRefreshLayout, TextView textViewBalanceTitle,
                                         TextView textViewBalanceValue, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerViewTransaction = recyclerViewTransaction;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewBalanceTitle = textViewBalanceTitle;
        this.textViewBalanceValue = textViewBalanceValue;
        this.toolbar = toolbar;
    }

    public static @NonNull
    ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent with the default binding component. When attachToRoot is
        // false, the parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup root, boolean attachToRoot,
                                       @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding that matches
        // R.layout.activity_transaction.
        return (ActivityTransactionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_transaction, root,
                attachToRoot, bindingComponent);
    }

    public static @NonNull
    ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityTransactionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_transaction, null,
                false, bindingComponent);
    }

    public static ActivityTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this for a view that was already inflated from activity_transaction; it returns the
     * binding for that view.
     */
    public static ActivityTransactionBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTransactionBinding) bind(bindingComponent, view, R.layout.activity_transaction);
    }
}
