/*
 * Builds the concrete binding for item_partner_wet_market. The constructor fills a three-slot
 * array with the root and the two views listed in sViewsWithIds, then hands the two text views to
 * the parent. No values are bound, so the single dirty bit only marks whether a pass is still due,
 * and executeBindings just clears it.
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

import id.code.gimidriver.R;

/**
 * Holds the name and subtotal views of a partner row. No variables, so binding sets nothing.
 */
public class ItemPartnerWetMarketBindingImpl extends ItemPartnerWetMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so these ids take 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewPartnerName, 1);
        sViewsWithIds.put(R.id.textViewSubTotal, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemPartnerWetMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array length: the root at 0, textViewPartnerName at 1 and textViewSubTotal
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPartnerWetMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 since nothing is observed; bindings[1] and bindings[2] go to the
        // parent in its parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Throws ClassCastException if the layout's top view is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root so that DataBindingUtil.getBinding on that view returns
        // this instance.
        setRootTag(root);
        // Queues a first pass, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing the all-ones start value with the single
                // bit.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Once the flags are cleared, hasPendingBindings returns false until invalidateAll sets
        // the bit again.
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
