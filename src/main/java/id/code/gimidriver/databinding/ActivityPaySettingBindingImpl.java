/*
 * Implements the pay-setting binding. At construction it maps the layout into a nine-slot array,
 * passes the views to the base constructor and marks the binding dirty. Setting the command stores
 * it, sets bit 0x1 and requests a rebind. When either dirty bit is set, executeBindings builds or
 * reuses one click listener for the command and attaches it to both clickable rows, so a tap on
 * either row reaches the same command. Every access to the dirty flags synchronizes on this.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public class ActivityPaySettingBindingImpl extends ActivityPaySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to bindings slots 3 to 8. Slot 0 is the root, and slots 1 and 2 are the
        // two rows, which are located without an id entry.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textViewVerifikasiAkun, 5);
        sViewsWithIds.put(R.id.imageViewVerifikasiAkunRight, 6);
        sViewsWithIds.put(R.id.textViewAkunBank, 7);
        sViewsWithIds.put(R.id.imageViewAkunBankRight, 8);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootView;
    // variables
    private OnClickListenerImpl mCommandOnClickListener;

    public ActivityPaySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPaySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of order: for example, slot 1 is
        // relativeLayoutVerifikasiAkun and slot 2 is relativeLayoutAkunBank.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (Toolbar) bindings[4]
            );
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        // Clears the tags used to locate the two rows while mapping.
        this.relativeLayoutAkunBank.setTag(null);
        this.relativeLayoutVerifikasiAkun.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both rows get their listener state even before a command is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit 0x2, which the 0x3 mask in
                // executeBindings also catches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is still due, and this includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than command is rejected with false.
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
            // Marks the command as changed under the same lock that executeBindings takes to clear
            // the flags.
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
        synchronized(this) {
            // Taking and zeroing the flags together means a setCommand that runs during this
            // method schedules another pass instead of being lost.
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
                // One listener instance is reused across passes, and setValue only swaps its
                // target; for a null command, setValue returns null.
                commandOnClickAndroidViewViewOnClickListener = mCommandOnClickListener.setValue(command);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both rows receive the same listener, so the command gets the tapped view and can
            // tell the rows apart. A null listener removes click handling from both rows.
            this.relativeLayoutAkunBank.setOnClickListener(commandOnClickAndroidViewViewOnClickListener);
            this.relativeLayoutVerifikasiAkun.setOnClickListener(commandOnClickAndroidViewViewOnClickListener);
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
