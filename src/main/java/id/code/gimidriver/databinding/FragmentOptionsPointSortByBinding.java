/*
 * Base binding for fragment_options_point_sort_by. It holds two views handed in by a subclass
 * constructor and a bindable ExecutableCommand field whose setter the subclass supplies. Each
 * static inflate and bind overload goes through DataBindingUtil with this layout id and casts the
 * result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Holds the option list and the select frame of fragment_options_point_sort_by, plus the command
 * variable.
 */
public abstract class FragmentOptionsPointSortByBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frameLayoutSelect;
    @NonNull
    public final RecyclerView recylcerViewOptions;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * localFieldCount goes straight to ViewDataBinding. The two views are assigned once here and
     * are final afterwards.
     */
    protected FragmentOptionsPointSortByBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayoutSelect
        , RecyclerView recylcerViewOptions
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutSelect = frameLayoutSelect;
        this.recylcerViewOptions = recylcerViewOptions;
    }

    /**
     * The implementation stores the value, flags it and schedules a rebind, which puts the
     * command on the clickable views.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    /**
     * Returns the last value given to setCommand, which may be null. The views only reflect it
     * after the scheduled rebind has run.
     */
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static FragmentOptionsPointSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsPointSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // As with LayoutInflater, attachToRoot decides whether the new root is added to root. With
        // false, root only supplies layout parameters.
        return (FragmentOptionsPointSortByBinding)DataBindingUtil.<FragmentOptionsPointSortByBinding>inflate(inflater, R.layout.fragment_options_point_sort_by, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOptionsPointSortByBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsPointSortByBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy.
        return (FragmentOptionsPointSortByBinding)DataBindingUtil.<FragmentOptionsPointSortByBinding>inflate(inflater, R.layout.fragment_options_point_sort_by, null, false, bindingComponent);
    }
    /**
     * Uses the default component, the same as the inflate overloads that take none.
     */
    public static FragmentOptionsPointSortByBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_options_point_sort_by layout.
     */
    public static FragmentOptionsPointSortByBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the binding created for this layout id is this type. A view
        // from another layout would not give one.
        return (FragmentOptionsPointSortByBinding)bind(bindingComponent, view, R.layout.fragment_options_point_sort_by);
    }
}
