/*
 * Holds references to the point-filter layout's views and a bindable command, with static
 * factories that inflate or bind the fragment_options_point_filter layout. Compared with the other
 * option layouts, it adds a second RecyclerView for categories and a delete-all text view. Only
 * references are kept here. How the command reaches the views is left to the subclass's
 * setCommand. Each factory casts the generic binding from DataBindingUtil or ViewDataBinding.bind
 * to this type.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class FragmentOptionsPointFilterBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ExecutableCommand mCommand;
    // views
    @NonNull
    public final FrameLayout frameLayoutLoading;
    @NonNull
    public final FrameLayout frameLayoutRetry;
    @NonNull
    public final FrameLayout frameLayoutSelect;
    @NonNull
    public final LinearLayout linearLayoutContent;
    @NonNull
    public final LinearLayout linearLayoutRetry;
    @NonNull
    public final ProgressBar progressBarLoading;
    /**
     * A separate list from recyclerViewPointFilter. Each has its own public reference.
     */
    @NonNull
    public final RecyclerView recyclerViewCategoryFilter;
    @NonNull
    public final RecyclerView recyclerViewPointFilter;
    /**
     * Declared next to the error text but held as its own field. No click wiring is done for it in
     * this class.
     */
    @NonNull
    public final TextView textViewDeleteAll;
    @NonNull
    public final TextView textViewErrorMessage;

    /**
     * A subclass passes in all ten views, already found and cast. The order here must match the
     * order the subclass uses for its arguments.
     */
    protected FragmentOptionsPointFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount

            , FrameLayout frameLayoutLoading
            , FrameLayout frameLayoutRetry
            , FrameLayout frameLayoutSelect
            , LinearLayout linearLayoutContent
            , LinearLayout linearLayoutRetry
            , ProgressBar progressBarLoading
            , RecyclerView recyclerViewCategoryFilter
            , RecyclerView recyclerViewPointFilter
            , TextView textViewDeleteAll
            , TextView textViewErrorMessage
    ) {
        // Runs the superclass setup before the final view fields are assigned. The local field
        // count sets how many observable slots are kept.
        super(_bindingComponent, _root, _localFieldCount);

        this.frameLayoutLoading = frameLayoutLoading;
        this.frameLayoutRetry = frameLayoutRetry;
        this.frameLayoutSelect = frameLayoutSelect;
        this.linearLayoutContent = linearLayoutContent;
        this.linearLayoutRetry = linearLayoutRetry;
        this.progressBarLoading = progressBarLoading;
        this.recyclerViewCategoryFilter = recyclerViewCategoryFilter;
        this.recyclerViewPointFilter = recyclerViewPointFilter;
        this.textViewDeleteAll = textViewDeleteAll;
        this.textViewErrorMessage = textViewErrorMessage;
    }
    /**
     * The subclass decides how the command is applied to the views. A null value is permitted by
     * the annotation.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static FragmentOptionsPointFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsPointFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates fragment_options_point_filter. When attachToRoot is false, root only provides
        // layout parameters.
        return (FragmentOptionsPointFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_options_point_filter, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOptionsPointFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsPointFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // container.
        return (FragmentOptionsPointFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_options_point_filter, null, false, component);
    }
    public static FragmentOptionsPointFilterBinding bind(@NonNull View view) {
        // Binds an inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOptionsPointFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from fragment_options_point_filter, or the cast to this binding type
        // fails.
        return (FragmentOptionsPointFilterBinding)bind(bindingComponent, view, R.layout.fragment_options_point_filter);
    }
}
