/*
 * Exposes the one FrameLayout of the activity_barcode_scanner layout and static factories that
 * inflate or bind that layout through DataBindingUtil. The binding declares no variables, so all
 * it offers is typed access to the container view.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import id.code.gimidriver.R;

@SuppressWarnings("unchecked")
public abstract class ActivityBarcodeScannerBinding extends ViewDataBinding {
    
    /**
     * Final and non-null, set once by the constructor from the view found for this layout.
     */
    @NonNull
    public final FrameLayout frameLayoutContainer;
    
    protected ActivityBarcodeScannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayoutContainer) {
        // Hands the component, root and observed-field count to ViewDataBinding before storing the
        // container.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayoutContainer = frameLayoutContainer;
    }
    
    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the hierarchy is
     * added to root or root only supplies layout parameters.
     */
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding that DataBindingUtil creates for activity_barcode_scanner
        // is this type.
        return (ActivityBarcodeScannerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_barcode_scanner, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached, with no parent and no parent layout parameters.
     */
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBarcodeScannerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_barcode_scanner, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_barcode_scanner instead of inflating a new one.
     */
    @SuppressWarnings("unused")
    public static ActivityBarcodeScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unused")
    public static ActivityBarcodeScannerBinding bind(@NonNull View view
            , @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBarcodeScannerBinding)bind(bindingComponent, view, R.layout.activity_barcode_scanner);
    }
}
