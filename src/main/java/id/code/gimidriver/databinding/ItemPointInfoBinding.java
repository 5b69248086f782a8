/*
 * Declares the two views and two bindable values of the item_point_info layout: a command for taps
 * and a PointInfoModel whose title is shown. The setters are abstract, so a subclass decides how
 * new values reach the views, while the getters only read the protected fields. Each inflate or
 * bind overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * counterpart, so every path ends in one DataBindingUtil call with this layout id.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.point.PointInfoModel;

/**
 * Row of the point information list: the title of a PointInfoModel and a clickable container
 * that sends taps to the command.
 */
public abstract class ItemPointInfoBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout relativeLayoutContainer;
    @NonNull
    public final TextView textViewTitle;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;
    /**
     * The Bindable mark gives this value a BR id, which lets observers of this binding be told
     * when it is replaced.
     */
    @Bindable
    protected PointInfoModel mPointInfo;

    /**
     * Receives views that a subclass found in the inflated tree; localFieldCount sets how many
     * observed model slots the base class reserves.
     */
    protected ItemPointInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout relativeLayoutContainer
        , TextView textViewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.relativeLayoutContainer = relativeLayoutContainer;
        this.textViewTitle = textViewTitle;
    }
    //getters and setters
    public abstract void setCommand(@Nullable ExecutableCommand Command);
    /**
     * Returns mCommand as it stands: null until a subclass setter stores a value.
     */
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }
    /**
     * Abstract, so a subclass decides how a new model reaches the title view and whether its
     * changes are observed.
     */
    public abstract void setPointInfo(@Nullable PointInfoModel PointInfo);
    /**
     * Returns mPointInfo as it stands: null until a subclass setter stores a value.
     */
    @Nullable
    public PointInfoModel getPointInfo() {
        return mPointInfo;
    }

    @NonNull
    public static ItemPointInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the new tree to root; with false, root only supplies layout
     * parameters for the top view.
     */
    @NonNull
    public static ItemPointInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument fixes the result type, so this path needs no cast.
        return DataBindingUtil.<ItemPointInfoBinding>inflate(inflater, R.layout.item_point_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the top view's layout_ attributes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root.
     */
    @NonNull
    public static ItemPointInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPointInfoBinding>inflate(inflater, R.layout.item_point_info, null, false, bindingComponent);
    }
    public static ItemPointInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_point_info layout.
     */
    public static ItemPointInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the base binding found for this layout id to this type.
        return (ItemPointInfoBinding)bind(bindingComponent, view, R.layout.item_point_info);
    }
}
