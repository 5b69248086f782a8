/*
 * Concrete binding for the income-detail layout. It walks the inflated hierarchy once, collecting
 * the root and twelve views with ids into a 13-slot array, and hands those slots to the parent
 * constructor as typed fields. A long of dirty flags, guarded by the instance lock, records
 * whether a rebind is pending: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. The command variable is only stored, and executeBindings
 * does not read it.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public class ActivityIncomeDetailBindingImpl extends ActivityIncomeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.viewContainer, 4);
        sViewsWithIds.put(R.id.textDate, 5);
        sViewsWithIds.put(R.id.textSettlementStatus, 6);
        sViewsWithIds.put(R.id.imgModule, 7);
        sViewsWithIds.put(R.id.textOrderNo, 8);
        sViewsWithIds.put(R.id.textTotalOngkosKirim, 9);
        sViewsWithIds.put(R.id.textTips, 10);
        sViewsWithIds.put(R.id.textPotonganGimi, 11);
        sViewsWithIds.put(R.id.textGrandTotal, 12);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityIncomeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 13-slot array before the private constructor runs, which lets
        // every view field be final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityIncomeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never has
        // anything to handle. Each cast index must match the slot assigned in the static block;
        // for example, textGrandTotal is slot 12 and textDate is slot 5.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[7]
            , (SwipeRefreshLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (Toolbar) bindings[2]
            , (ScrollView) bindings[4]
            );
        // Slot 0 holds the root CoordinatorLayout. Its plain tag is cleared, and then the root is
        // associated with this binding.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initialiser has already set every flag bit by this point. invalidateAll
        // narrows the flags to 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings
        // when they run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings runs, because only that
            // method sets the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.command; any other id changes nothing and returns false. A
        // non-null value that is not an ExecutableCommand fails the cast with a
        // ClassCastException, while null passes the cast.
        boolean variableSet = true;
        // binding id of the "command" variable
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommand(@Nullable ExecutableCommand Command) {
        // Only stores the reference. It neither sets a dirty flag nor calls requestRebind.
        this.mCommand = Command;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidation that arrives
        // afterwards still leaves a non-zero value for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
