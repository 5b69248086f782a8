/*
 * Routes clicks on buttonConfirm and textViewResend of activity_transfer_confirm to the bound
 * command. setCommand records a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits under a lock and installs or clears one shared click listener on both views.
 * invalidateAll marks a separate bit so the listeners are reapplied even when the command has not
 * changed. The command is the only variable and no observable fields are tracked, so nothing else
 * triggers a rebind.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class ActivityTransferConfirmBindingImpl extends ActivityTransferConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 hold the root, buttonConfirm
        // and textViewResend, which are not in this map and are found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textViewDesc, 5);
        sViewsWithIds.put(R.id.textViewTime, 6);
        sViewsWithIds.put(R.id.viewDivider, 7);
        sViewsWithIds.put(R.id.constraintLayoutCode, 8);
        sViewsWithIds.put(R.id.editTextCode, 9);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private id.code.gimidriver.databinding.ActivityTransferConfirmBindingImpl.OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    /**
     * 10 is the length of the bindings array, one slot for each index 0 to 9 read by the private
     * constructor.
     */
    public ActivityTransferConfirmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTransferConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Resets the tags that mapBindings read to locate these views.
        this.buttonConfirm.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewResend.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty so the first pass runs the listener step. With no command set
        // yet, both views get a null listener.
        invalidateAll();
    }

    /**
     * In mDirtyFlags, bit 0x1 means the command changed and 0x2 means a full invalidation.
     * Assigning 0x2 instead of OR-ing drops a pending 0x1, which executeBindings handles the same
     * way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means executeBindings still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.command is accepted and other ids return false. A non-null value that is not an
     * ExecutableCommand throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.command == variableId) {
            setCommand((id.code.gimidriver.component.ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field first, sets bit 0x1 under the lock, then notifies property listeners and
     * schedules a rebind.
     */
    @Override
    public void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setCommand that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnClickListener = null;

        // Mask 0x3 covers both bits. For example, after setCommand(c) the flags are 0x1, 0x1 & 0x3
        // is nonzero, and the listener is rebuilt for c.
        if ((dirtyFlags & 0x3L) != 0) {
                // When command is null this branch is skipped and commandOnClickListener stays
                // null, which removes both click listeners below.
                if (command != null) {
                    // read command.onCommandExecuted(android.view.View)
                    if (this.mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) {
                        // Created once and reused, so later passes only swap the command held
                        // inside the same listener.
                        this.mCommandOnCommandExecutedAndroidViewViewOnClickListener = new id.code.gimidriver.databinding.ActivityTransferConfirmBindingImpl.OnClickListenerImpl();
                    }
                    commandOnClickListener = this.mCommandOnCommandExecutedAndroidViewViewOnClickListener.setValue(command);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener; onCommandExecuted receives the clicked view as its
            // argument.
            this.buttonConfirm.setOnClickListener(commandOnClickListener);
            this.textViewResend.setOnClickListener(commandOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private id.code.gimidriver.component.ExecutableCommand value;

        /**
         * Returns null for a null command, so the result can go straight to setOnClickListener and
         * clear the listener.
         */
        public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onCommandExecuted(view);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): command
        flag 1 (0x2L): null
    flag mapping end*/
}
