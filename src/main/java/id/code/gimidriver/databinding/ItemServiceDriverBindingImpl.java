/*
 * Keeps textViewName in step with a ServiceDriverModel's service name. setServiceDriver stores the
 * model, moves observer slot 0 to it and marks bit 0x1. Later changes to the model come back
 * through onFieldChange as bit 0x1 or 0x2. executeBindings takes and clears the bits under the
 * lock, reads getServiceName once and writes it to the text view, clearing the text when the model
 * is null.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import id.code.gimidriver.BR;
import id.code.gimidriver.model.ServiceDriverModel;

/**
 * Dirty bits: 0x1 serviceDriver replaced, 0x2 field 38 (serviceName), 0x4 full refresh.
 */
public class ItemServiceDriverBindingImpl extends ItemServiceDriverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone: the root is index 0 and the name is tagged binding_1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // dirty flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemServiceDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 slots are the FrameLayout root at index 0 and the name label at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemServiceDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used by the model in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding markers are only needed while mapping, so both tags are reset to null.
        this.textViewName.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit 0x4, so the first pass writes the name even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x4 bit alone falls inside the 0x7 mask, so
                // both steps of executeBindings run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A value that is not a ServiceDriverModel for the known id
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.serviceDriver == variableId) {
            setServiceDriver((ServiceDriverModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServiceDriver(@Nullable ServiceDriverModel ServiceDriver) {
        // Moves observer slot 0 to the new ServiceDriverModel.
        updateRegistration(0, ServiceDriver);
        // The field is set after registration and before the dirty bit, so the pass that the bit
        // triggers reads this model.
        this.mServiceDriver = ServiceDriver;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.serviceDriver);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeServiceDriver((ServiceDriverModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change and a serviceName change set different bits, but both fall in the 0x7
     * mask, so either one rewrites the name. Any other field returns false and marks nothing.
     */
    private boolean onChangeServiceDriver(ServiceDriverModel ServiceDriver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.serviceName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing inside one lock means a change made during this pass sets bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceDriverServiceName = null;
        id.code.gimidriver.model.ServiceDriverModel serviceDriver = mServiceDriver;

        // 0x7 = full refresh 0x4 + serviceName 0x2 + model 0x1.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model, the name stays null and the label is cleared.
                if (serviceDriver != null) {
                    // read serviceDriver.serviceName
                    serviceDriverServiceName = serviceDriver.getServiceName();
                }
        }
        // This uses the same mask as the read above, so the text is written exactly when the name
        // was read again. Example: with only 0x2 pending, 0x2 & 0x7 = 2, so the name is fetched
        // again and set.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textViewName, serviceDriverServiceName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): serviceDriver
        flag 1 (0x2L): serviceDriver.serviceName
        flag 2 (0x4L): null
    flag mapping end*/
}
