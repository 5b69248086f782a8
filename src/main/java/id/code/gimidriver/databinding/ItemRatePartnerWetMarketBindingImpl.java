/*
 * Builds the row binding by collecting the root LinearLayout and seven id-tagged views in one
 * mapBindings call, then passing them to ItemRatePartnerWetMarketBinding. There are no variables
 * and no observed fields. As a result, setVariable, onFieldChange and executeBindings do nothing
 * beyond the dirty-flag bookkeeping that hasPendingBindings reads.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

import id.code.gimidriver.R;

/**
 * Holds the views of a partner row on the wet market rating screen. No variables and no
 * click handlers; the view holder sets the rating listeners and the texts.
 */
public class ItemRatePartnerWetMarketBindingImpl extends ItemRatePartnerWetMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so these ids take 1 to 7.
        sViewsWithIds = new SparseIntArray();
        // Each index here must match the cast at the same index in the private constructor. For
        // example, index 2 is read back as simpleRatingBar1, and index 1 as textViewName.
        sViewsWithIds.put(R.id.textViewName, 1);
        sViewsWithIds.put(R.id.simpleRatingBar1, 2);
        sViewsWithIds.put(R.id.textViewPartnerRatingDesc1, 3);
        sViewsWithIds.put(R.id.simpleRatingBar2, 4);
        sViewsWithIds.put(R.id.textViewPartnerRatingDesc2, 5);
        sViewsWithIds.put(R.id.simpleRatingBar3, 6);
        sViewsWithIds.put(R.id.textViewPartnerRatingDesc3, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemRatePartnerWetMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root at index 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRatePartnerWetMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots, since no model is registered.
        super(bindingComponent, root, 0
            , (ScaleRatingBar) bindings[2]
            , (ScaleRatingBar) bindings[4]
            , (ScaleRatingBar) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so variable is ignored and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can mark anything dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing is bound here; the flags are only cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
