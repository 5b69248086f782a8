/*
 * Binds the voucher screen's layout to a single ExecutableCommand and sends clicks on the redeem
 * button to that command. The constructor resolves every view into a slot array through
 * mapBindings, hands the typed views to the parent class, and marks everything dirty. setCommand
 * or setVariable then record a change in mDirtyFlags and request a rebind. executeBindings later
 * consumes those flags to attach or remove the button's click listener. mDirtyFlags is shared by
 * these calls and is only read or written while holding the lock on this binding.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class ActivityVoucherBindingImpl extends ActivityVoucherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // redeem button) have no entry here. The size of 9 passed to mapBindings covers slots 0
        // through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textViewMyBalanceTitle, 4);
        sViewsWithIds.put(R.id.textViewMyBalanceValue, 5);
        sViewsWithIds.put(R.id.textViewVoucherCode, 6);
        sViewsWithIds.put(R.id.frameLayoutVoucherCode, 7);
        sViewsWithIds.put(R.id.editTextCode, 8);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Created lazily on the first bind with a non-null command, then reused on later binds with
     * its target replaced each time.
     */
    private OnClickListenerImpl mCommandOnClickListener;

    public ActivityVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (Button) bindings[1]
            , (EditText) bindings[8]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (Toolbar) bindings[3]
            );
        // Slots 0 and 1 are not listed in sViewsWithIds, so their tags are cleared once the views
        // have been captured.
        this.buttonRedeem.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, but this call overwrites the flags with 0x2. The
        // first executeBindings pass therefore runs even if no command is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending command bit is folded into the full
                // refresh. That is harmless because executeBindings tests both bits together with
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Returns false for any id other than the command, so callers can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 41: binding id of the "command" variable
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            // Example: on a fresh binding the flags are 0x2, so this makes them 0x3. Both bits
            // fall inside the 0x3 mask, and the next pass rebinds the listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled. The button's listener itself
        // changes only when executeBindings runs later.
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to the parent is 0), so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setCommand arriving during the bind sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand command = mCommand;
        View.OnClickListener commandOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null command the listener stays null, and the setOnClickListener call
                // below removes any earlier click handler from the button.
                if (command != null) {
                    commandOnClickListener = (((mCommandOnClickListener == null) ? (mCommandOnClickListener = new OnClickListenerImpl()) : mCommandOnClickListener).setValue(command));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonRedeem.setOnClickListener(commandOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the command that clicks are forwarded to. It is assigned only from
         * executeBindings, and only with a non-null command, so onClick always has a target while
         * attached.
         */
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCommandExecuted(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): command
        flag 1 (0x2L): null
    flag mapping end*/
}
