/*
 * Keeps the item_place views in step with a PlaceModel and an ExecutableCommand through a bit mask
 * of what changed. Setters and observer callbacks only set bits and request a rebind.
 * executeBindings later takes the mask, clears it, and updates only the views the set bits
 * concern: the address text for place bits and the container's click listener for command bits.
 * The model is watched through observer slot 0, so its property changes arrive through
 * onFieldChange without another setPlace call. A single OnClickListenerImpl is made on first need
 * and then reused, with its target swapped on each pass.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.PlaceModel;

/**
 * Dirty bits: 0x1 place replaced, 0x2 command replaced, 0x4 field 31 (address), 0x8 full refresh.
 */
public class ItemPlaceBindingImpl extends ItemPlaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone: the container is the root at index 0 and the address
        // text is tagged binding_1.
        sViewsWithIds = null;
    }
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // dirty flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 is the array length: the root container at 0 and the address text at 1.
     */
    public ItemPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observer slot that setPlace registers the model
        // in.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Both views are cleared of their layout tags once found; setRootTag then links this
        // binding to the root for DataBindingUtil.getBinding.
        this.relativeLayoutContainer.setTag(null);
        this.textViewAddress.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x8, which both masks in executeBindings contain, so the first
        // pass fills both the text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any other pending bits, which loses nothing because 0x8
                // alone already triggers every update.
                mDirtyFlags = 0x8L;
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
        // Dispatches by BR id. An unknown id returns false and changes nothing; a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else if (BR.place == variableId) {
            setPlace((PlaceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The command is stored but not observed, so changes inside it never cause a pass. Bit 0x2
     * lies only in mask 0xa, so the next pass resets the listener and leaves the text alone.
     */
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Informs listeners of this binding; the views themselves change only in the next pass.
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }
    public void setPlace(@Nullable PlaceModel Place) {
        // Moves observer slot 0 to the new PlaceModel. Changes on the replaced model stop dirtying
        // this binding.
        updateRegistration(0, Place);
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.place);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlace((PlaceModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a pass; other fields return false and are
     * ignored. For example, an address change sets 0x4: 0x4 & 0xd is nonzero and 0x4 & 0xa is
     * zero, so only the text is rewritten.
     */
    private boolean onChangePlace(PlaceModel Place, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask under the lock means that a change made during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null for a null place, and that null is passed to setText as is.
        java.lang.String placeAddress = null;
        id.code.gimidriver.model.PlaceModel place = mPlace;
        ExecutableCommand command = mCommand;

        // 0xd = full refresh 0x8 + address 0x4 + model 0x1.
        if ((dirtyFlags & 0xdL) != 0) {

                if (place != null) {
                    // read place.address
                    placeAddress = place.getAddress();
                }
        }
        // 0xa = command replaced 0x2 or full refresh 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // A null command removes the container's listener. Otherwise one cached
            // OnClickListenerImpl is created on first use and given the new command; setValue then
            // returns the instance itself, because command is non-null.
            this.relativeLayoutContainer.setOnClickListener(command == null ? null : ((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
        }
        // Uses the same 0xd mask as the read above, so the text is written only in a pass that
        // computed placeAddress.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textViewAddress, placeAddress);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The command a click runs; it is swapped on every pass that resets the listener.
         */
        private ExecutableCommand value;
        /**
         * Returning null for a null value lets the result go straight to setOnClickListener to
         * remove the listener.
         */
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is installed, since it is only installed
            // after setValue with a non-null command.
            this.value.onCommandExecuted(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): place
        flag 1 (0x2L): command
        flag 2 (0x4L): place.address
        flag 3 (0x8L): null
    flag mapping end*/
}
