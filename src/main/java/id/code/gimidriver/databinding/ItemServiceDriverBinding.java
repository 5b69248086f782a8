/*
 * Holds the single TextView of the item_service_driver layout and the ServiceDriverModel it shows,
 * plus static inflate and bind helpers for that layout. The setter is abstract.
 * ItemServiceDriverBindingImpl stores the model, registers it for change callbacks and schedules a
 * rebind. getServiceDriver only returns the stored field.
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
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.model.ServiceDriverModel;

/**
 * One service name of a driver, shown as a small label. Bound to a ServiceDriverModel.
 */
public abstract class ItemServiceDriverBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView textViewName;
    // variables
    @Bindable
    protected ServiceDriverModel mServiceDriver;

    /**
     * localFieldCount is the number of observable slots. ItemServiceDriverBindingImpl passes 1,
     * for the slot that watches the model.
     */
    protected ItemServiceDriverBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textViewName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textViewName = textViewName;
    }
    //getters and setters
    public abstract void setServiceDriver(@Nullable ServiceDriverModel ServiceDriver);
    @Nullable
    public ServiceDriverModel getServiceDriver() {
        return mServiceDriver;
    }

    @NonNull
    public static ItemServiceDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemServiceDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return DataBindingUtil.<ItemServiceDriverBinding>inflate(inflater, R.layout.item_service_driver, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemServiceDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false. The caller must attach the returned root.
     */
    @NonNull
    public static ItemServiceDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemServiceDriverBinding>inflate(inflater, R.layout.item_service_driver, null, false, bindingComponent);
    }
    public static ItemServiceDriverBinding bind(@NonNull View view) {
        // Delegates to the component overload below, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated item_service_driver layout.
     */
    public static ItemServiceDriverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base bind result is cast to this type.
        return (ItemServiceDriverBinding)bind(bindingComponent, view, R.layout.item_service_driver);
    }
}
