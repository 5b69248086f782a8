/*
 * Declares typed handles to eight views of the province options layout, plus the command variable,
 * which getCommand reads back. Each static inflate and bind overload ends in a DataBindingUtil or
 * ViewDataBinding call with the fragment_options_province layout id, and uses the default binding
 * component when none is passed. FragmentOptionsProvinceBindingImpl fills the view fields and
 * implements setCommand.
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

/**
 * Typed view handles for fragment_options_province plus the command variable. Loading, retry and
 * content containers are exposed so callers can switch between them.
 */
public abstract class FragmentOptionsProvinceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frameLayoutLoading;
    /**
     * The implementation gives this frame and frameLayoutSelect one shared click listener, so a
     * tap on either runs the same command.
     */
    @NonNull
    public final FrameLayout frameLayoutRetry;
    @NonNull
    public final FrameLayout frameLayoutSelect;
    @NonNull
    public final LinearLayout linearLayoutContent;
    /**
     * This is separate from frameLayoutRetry, and only the frame receives the click listener.
     */
    @NonNull
    public final LinearLayout linearLayoutRetry;
    @NonNull
    public final ProgressBar progressBarLoading;
    @NonNull
    public final RecyclerView recylcerViewOptions;
    /**
     * No binding expression writes to this view, so its text is left to callers.
     */
    @NonNull
    public final TextView textViewErrorMessage;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * The argument order must match the implementation, which takes the views from mapBindings
     * slots in this order. For example, frameLayoutLoading comes from slot 3 and frameLayoutRetry
     * from slot 1. The implementation passes 0 as localFieldCount.
     */
    protected FragmentOptionsProvinceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayoutLoading
        , FrameLayout frameLayoutRetry
        , FrameLayout frameLayoutSelect
        , LinearLayout linearLayoutContent
        , LinearLayout linearLayoutRetry
        , ProgressBar progressBarLoading
        , RecyclerView recylcerViewOptions
        , TextView textViewErrorMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutLoading = frameLayoutLoading;
        this.frameLayoutRetry = frameLayoutRetry;
        this.frameLayoutSelect = frameLayoutSelect;
        this.linearLayoutContent = linearLayoutContent;
        this.linearLayoutRetry = linearLayoutRetry;
        this.progressBarLoading = progressBarLoading;
        this.recylcerViewOptions = recylcerViewOptions;
        this.textViewErrorMessage = textViewErrorMessage;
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
    public static FragmentOptionsProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return (FragmentOptionsProvinceBinding)DataBindingUtil.<FragmentOptionsProvinceBinding>inflate(inflater, R.layout.fragment_options_province, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOptionsProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is not attached to any parent, so the caller must add it.
        return (FragmentOptionsProvinceBinding)DataBindingUtil.<FragmentOptionsProvinceBinding>inflate(inflater, R.layout.fragment_options_province, null, false, bindingComponent);
    }
    public static FragmentOptionsProvinceBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_options_province. It adds no view to any
        // parent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_options_province layout.
     */
    public static FragmentOptionsProvinceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOptionsProvinceBinding)bind(bindingComponent, view, R.layout.fragment_options_province);
    }
}
