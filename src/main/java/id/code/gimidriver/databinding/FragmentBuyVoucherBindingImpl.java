/*
 * Connects the buy-voucher layout's sort and filter frames to a single command: both frames
 * receive one shared click listener that forwards the clicked view to the command. The constructor
 * maps five view slots, passes them to the superclass and schedules a first full rebind.
 * setCommand flags bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings
 * swaps the flags to zero under the instance lock before it reassigns the listeners.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class FragmentBuyVoucherBindingImpl extends FragmentBuyVoucherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewBuyVoucher, 3);
        // Only the recycler view and the sort-filter row are found by id, in slots 3 and 4. Slots
        // 0 to 2 hold the root swipe layout and the two tagged frames.
        sViewsWithIds.put(R.id.linearLayoutSortFilter, 4);
    }
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // dirty bits: 0x1 command, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentBuyVoucherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, covering indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBuyVoucherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the tags that located these views during mapping; setRootTag then sets the tag on
        // the root swipe layout.
        this.frameLayoutFilter.setTag(null);
        this.frameLayoutSort.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from -1 to 0x2, so the first pass installs listeners, or null ones if no
        // command is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Ignores every variable id except command and returns false for those ids.
        if (BR.command == variableId) {
            setCommand((id.code.gimidriver.component.ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            // ORs in 0x1 so that a pending full rebind (0x2) is kept.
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
        // Reading and zeroing happen together under the lock, so a concurrent setCommand is either
        // seen now or left flagged for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;
            if ((dirtyFlags & 0x3L) != 0) {

                    // A null command leaves the local listener null, which removes click handling
                    // from both frames.
                    if (command != null) {
                        // read command::onCommandExecuted
                        commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
                    }
            }
        // Example: flags of 0x1, 0x2 or 0x3 all pass the 0x3 mask and rebind both frames, while 0
        // skips them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.frameLayoutFilter.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.frameLayoutSort.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private id.code.gimidriver.component.ExecutableCommand value;
        /**
         * Returns this for a non-null command and null otherwise; the result goes straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is set before the listener is installed, so it refers to the command that was
            // current at the last rebind.
            this.value.onCommandExecuted(view);
        }
    }
}
