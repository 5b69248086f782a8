/*
 * Declares the two views and two bindable values of the item_place layout: a command for taps and
 * a PlaceModel whose address is shown. The setters are abstract so that the subclass can record
 * what changed and move observers as values are replaced; the getters here only read the protected
 * fields those setters write. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its counterpart, so every path ends in one
 * DataBindingUtil call with this layout id.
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
import id.code.gimidriver.model.PlaceModel;

/**
 * Row of a place search result: the address of a PlaceModel and a clickable container that
 * sends taps to the command.
 */
public abstract class ItemPlaceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout relativeLayoutContainer;
    @NonNull
    public final TextView textViewAddress;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;
    /**
     * Written only through setPlace; the Bindable mark gives the value a BR id, which the setter
     * passes to notifyPropertyChanged.
     */
    @Bindable
    protected PlaceModel mPlace;

    /**
     * localFieldCount from the subclass sets how many observed model slots the base class
     * reserves.
     */
    protected ItemPlaceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout relativeLayoutContainer
        , TextView textViewAddress
    ) {
        super(bindingComponent, root, localFieldCount);
        this.relativeLayoutContainer = relativeLayoutContainer;
        this.textViewAddress = textViewAddress;
    }
    //getters and setters
    public abstract void setCommand(@Nullable ExecutableCommand Command);
    /**
     * Returns the command last stored by setCommand, or null before the first call.
     */
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }
    public abstract void setPlace(@Nullable PlaceModel Place);
    /**
     * Returns the model last stored by setPlace, or null before the first call.
     */
    @Nullable
    public PlaceModel getPlace() {
        return mPlace;
    }

    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * All inflate paths with a parent end here. attachToRoot true adds the tree to root; false
     * only uses root for layout parameters.
     */
    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPlaceBinding>inflate(inflater, R.layout.item_place, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the top view's layout_ attributes.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root.
     */
    @NonNull
    public static ItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPlaceBinding>inflate(inflater, R.layout.item_place, null, false, bindingComponent);
    }
    public static ItemPlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_place layout.
     */
    public static ItemPlaceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the base binding found for this layout id to this type.
        return (ItemPlaceBinding)bind(bindingComponent, view, R.layout.item_place);
    }
}
