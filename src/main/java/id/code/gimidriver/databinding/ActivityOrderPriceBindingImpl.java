/*
 * Implements the order-price binding. At construction it maps the layout's views into a six-slot
 * array, hands them to the base constructor and marks the binding dirty so a first pass runs.
 * setCommand and setVariable store the command, set bit 0x1 and ask for a rebind. executeBindings
 * later takes and clears the dirty bits under the lock and, when either bit is set, wires the
 * deliver button to a reused click listener that forwards clicks to the command. mDirtyFlags is
 * the shared state, and every access to it synchronizes on this.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public class ActivityOrderPriceBindingImpl extends ActivityOrderPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array. Slot 0 is the root and slot 1 is the deliver
        // button, which is found without an id entry, so ids cover only slots 2 to 5.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.textTotalPrice, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootView;
    // variables
    private OnClickListenerImpl mCommandOnClickListener;

    public ActivityOrderPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one entry for each slot from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (Button) bindings[1]
            , (RecyclerView) bindings[4]
            , (EditText) bindings[5]
            , (Toolbar) bindings[3]
            );
        // Clears the tag that located the button during mapping.
        this.btnDeliverOrder.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the button's listener is set even if no command is ever
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 stands for a full refresh, and the 0x3 mask in
                // executeBindings tests it together with the command bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the command id is handled; any other id returns false so the caller knows the value
        // was not applied.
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
            // Setting the bit under the lock keeps it from being lost while executeBindings is
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, so a change made after this point sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read command
            if (command != null) {
                // read command::onCommandExecuted(...)
                if (mCommandOnClickListener == null) {
                    mCommandOnClickListener = new OnClickListenerImpl();
                }
                // The same listener object is reused across passes and only its target is
                // replaced; setValue returns null when the command is null.
                commandOnClickAndroidViewViewOnClickListener = mCommandOnClickListener.setValue(command);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no command the listener is null, which removes any earlier click handler from
            // the button.
            this.btnDeliverOrder.setOnClickListener(commandOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCommandExecuted(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
