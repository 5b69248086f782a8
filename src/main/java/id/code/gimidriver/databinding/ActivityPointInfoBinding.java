/*
 * Declares the abstract binding for the point info list screen. The constructor keeps the toolbar,
 * refresh layout and list, which the subclass finds by id. The static inflate and bind methods
 * create a binding for activity_point_info, or attach one to an existing view, through
 * DataBindingUtil; the shorter overloads supply the default component. The subclass's setCommand
 * stores the command field and getCommand returns it. That setter sets no dirty bit and requests
 * no rebind, so changing the command never updates a view.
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
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Gives typed access to the views of the activity_point_info layout and holds one bindable
 * command. No view of the layout is wired to it.
 */
public abstract class ActivityPointInfoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewPointInfo;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts null. The subclass's setCommand overwrites it without calling notifyPropertyChanged,
     * so observers of BR.command are not told of the change.
     */
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * The subclass passes slots 3, 2 and 1 of its bindings array for the list, refresh layout and
     * toolbar, with a field count of 0.
     */
    protected ActivityPointInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerViewPointInfo, SwipeRefreshLayout swipeRefreshLayout,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewPointInfo = recyclerViewPointInfo;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * In the subclass this only assigns the field, so calling it before or after the first binding
     * pass leaves the views the same.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout params.
        return DataBindingUtil.<ActivityPointInfoBinding>inflate(inflater, R.layout.activity_point_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPointInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false returns a detached view, which the caller must add to a
        // hierarchy or set as content.
        return DataBindingUtil.<ActivityPointInfoBinding>inflate(inflater, R.layout.activity_point_info, null, false, bindingComponent);
    }

    public static ActivityPointInfoBinding bind(@NonNull View view) {
        // Attaches to a view inflated elsewhere instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPointInfoBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root inflated from activity_point_info.
        return (ActivityPointInfoBinding) bind(bindingComponent, view, R.layout.activity_point_info);
    }
}
