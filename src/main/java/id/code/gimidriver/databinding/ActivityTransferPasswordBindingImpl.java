/*
 * Sends clicks on buttonConfirm of activity_transfer_password to the bound command. setCommand
 * sets a dirty bit and requests a rebind. executeBindings reads and clears the bits under a lock
 * before installing or clearing the click listener. invalidateAll sets a second bit so the
 * listener is reapplied without a new command. The command is the only variable, and no observable
 * fields are tracked.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class ActivityTransferPasswordBindingImpl extends ActivityTransferPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 come from view ids. Slot 0 is the root and slot 1 is buttonConfirm, which
        // are absent from this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textViewDesc, 3);
        sViewsWithIds.put(R.id.constraintLayoutPassword, 4);
        sViewsWithIds.put(R.id.editTextPassword, 5);
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    private id.code.gimidriver.databinding.ActivityTransferPasswordBindingImpl.OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public ActivityTransferPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering the indices 0 to 5 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTransferPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.buttonConfirm.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the invalidation bit set so the first pass runs the listener step. With no
        // command yet, the button gets a null listener.
        invalidateAll();
    }

    /**
     * Bit 0x1 of mDirtyFlags marks a command change and 0x2 a full invalidation. Replacing the
     * flags with 0x2 drops a pending 0x1, which executeBindings handles the same way.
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
     * Only BR.command is accepted and other ids return false. A value of the wrong type fails the
     * cast with ClassCastException.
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
     * Writes the field, sets bit 0x1 under the lock, then notifies property listeners and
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
        // Taking and zeroing the flags together means a setCommand arriving during this pass sets
        // a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnClickListener = null;

        // For example, invalidateAll gives flags 0x2, and 0x2 & 0x3 is nonzero, so the listener
        // step runs even when the command is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                if (command != null) {
                    // read command.onCommandExecuted(android.view.View)
                    if (this.mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) {
                        // Built once and reused; later passes only swap the command it holds.
                        this.mCommandOnCommandExecutedAndroidViewViewOnClickListener = new id.code.gimidriver.databinding.ActivityTransferPasswordBindingImpl.OnClickListenerImpl();
                    }
                    commandOnClickListener = this.mCommandOnCommandExecutedAndroidViewViewOnClickListener.setValue(command);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null command leaves commandOnClickListener null here, which removes any click
            // listener from the button.
            this.buttonConfirm.setOnClickListener(commandOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private id.code.gimidriver.component.ExecutableCommand value;

        public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * The listener is attached only when setValue returned this, so value is non-null whenever
         * executeBindings has installed it.
         */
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
