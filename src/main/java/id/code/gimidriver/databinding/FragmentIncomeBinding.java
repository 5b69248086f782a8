/*
 * Declares the view references and the command variable for the income layout, and leaves
 * setCommand to a subclass that applies the value to the views. Every static inflate and bind
 * method ends in the data binding library with the fragment_income layout id. Overloads without a
 * component fill in DataBindingUtil's default component, and the instance the library returns is
 * cast to this type.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class FragmentIncomeBinding extends android.databinding.ViewDataBinding {

    /**
     * Stores each view passed in by the concrete class. This parameter order is what that class's
     * casts from its bindings array must follow.
     */
    @SuppressWarnings("unused")
    protected FragmentIncomeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.support.v7.widget.RecyclerView recyclerView
    , android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout
    , android.widget.TextView textFilter
    , android.widget.TextView textTotalGimiPay
    , android.widget.TextView textTotalKartuKredit
    , android.widget.TextView textTotalPendapatan
    , android.widget.TextView textTotalTips
    , android.widget.TextView textTotalTunai
    , android.widget.LinearLayout viewContainer
    , android.widget.RelativeLayout viewFilter
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textFilter = textFilter;
        this.textTotalGimiPay = textTotalGimiPay;
        this.textTotalKartuKredit = textTotalKartuKredit;
        this.textTotalPendapatan = textTotalPendapatan;
        this.textTotalTips = textTotalTips;
        this.textTotalTunai = textTotalTunai;
        this.viewContainer = viewContainer;
        this.viewFilter = viewFilter;
    }

    /**
     * Returns whatever setCommand last stored, which is null until a command is set.
     */
    @Nullable
    public id.code.gimidriver.component.ExecutableCommand getCommand() {
        return mCommand;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the views
     * change on the next binding pass rather than inside this call.
     */
    public abstract void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command);

    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * Every view field is final and assigned once in the constructor, so callers can read it right
     * after inflate or bind returns.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final android.widget.TextView textFilter;

    @NonNull
    public final android.widget.TextView textTotalGimiPay;

    @NonNull
    public final android.widget.TextView textTotalKartuKredit;

    @NonNull
    public final android.widget.TextView textTotalPendapatan;

    @NonNull
    public final android.widget.TextView textTotalTips;

    @NonNull
    public final android.widget.TextView textTotalTunai;

    @NonNull
    public final android.widget.LinearLayout viewContainer;

    @NonNull
    public final android.widget.RelativeLayout viewFilter;

    // Inflate / Bind
    @NonNull
    public static id.code.gimidriver.databinding.FragmentIncomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static id.code.gimidriver.databinding.FragmentIncomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies the layout params.
        return android.databinding.DataBindingUtil.<id.code.gimidriver.databinding.FragmentIncomeBinding>inflate(inflater, id.code.gimidriver.R.layout.fragment_income, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static id.code.gimidriver.databinding.FragmentIncomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static id.code.gimidriver.databinding.FragmentIncomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply until the view is added
        // somewhere.
        return android.databinding.DataBindingUtil.<id.code.gimidriver.databinding.FragmentIncomeBinding>inflate(inflater, id.code.gimidriver.R.layout.fragment_income, null, false, bindingComponent);
    }

    public static id.code.gimidriver.databinding.FragmentIncomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static id.code.gimidriver.databinding.FragmentIncomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from fragment_income instead of inflating a new one.
        return (id.code.gimidriver.databinding.FragmentIncomeBinding) bind(bindingComponent, view, id.code.gimidriver.R.layout.fragment_income);
    }
}
