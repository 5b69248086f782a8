/*
 * Binds the account screen layout to one command object: each rebind routes clicks from the logout
 * button and seven other views to that command. The constructor maps the inflated view tree into a
 * 19-slot array, hands the typed views to the superclass, and forces a first full rebind.
 * setCommand and setVariable store the command, mark a dirty bit and schedule a rebind.
 * executeBindings then takes the dirty bits and installs one shared listener on all eight views.
 * After construction starts, mDirtyFlags is only touched inside synchronized blocks.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class FragmentAccountBindingImpl extends FragmentAccountBinding  {

    /**
     * Stays null because the layout has no included binding layouts; it is passed through to
     * mapBindings as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have a field but no binding expression are found by id and fill slots 9 to
        // 18. Slots 0 to 8 hold the root and the views found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.viewContainer, 10);
        sViewsWithIds.put(R.id.textName, 11);
        sViewsWithIds.put(R.id.textEmail, 12);
        sViewsWithIds.put(R.id.textTelephone, 13);
        sViewsWithIds.put(R.id.textProvince, 14);
        sViewsWithIds.put(R.id.textCity, 15);
        sViewsWithIds.put(R.id.textViewKotakPesanTitle, 16);
        sViewsWithIds.put(R.id.textViewKotakPesanValue, 17);
        sViewsWithIds.put(R.id.textAppVersion, 18);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // dirty bits: 0x1 command, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentAccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the slot array that mapBindings fills, one slot for each index from 0
        // through 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-field count, so the superclass tracks no observable fields.
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tag on each view that was located by tag during mapping; setRootTag then sets
        // the root's tag.
        this.btnLogout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewChangeEmail.setTag(null);
        this.viewChangePassword.setTag(null);
        this.viewHelp.setTag(null);
        this.viewInbox.setTag(null);
        this.viewKebijakan.setTag(null);
        this.viewSkemaPoint.setTag(null);
        this.viewSyaratLayanan.setTag(null);
        setRootTag(root);
        // Until this call mDirtyFlags holds -1, with every bit set. invalidateAll narrows it to
        // 0x2 and schedules the first executeBindings, so listeners get assigned even if no
        // command is ever supplied; they are then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops a pending 0x1. This is harmless because
                // 0x2 alone makes executeBindings do the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setCommand or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the command variable is known here. Any other id returns false and leaves state
        // untouched, and a value that is not an ExecutableCommand fails the cast.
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
            // Example: after the constructor the flags are 0x2. A setCommand before the first pass
            // makes them 0x3, and executeBindings still runs a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the count is 0 in the
        // constructor), so no field change can mark bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setCommand on another thread is
        // therefore either picked up by this pass or left flagged for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null command the local stays null, so every view below has its click
                // listener removed. Otherwise one cached OnClickListenerImpl is created on first
                // use and re-pointed at the current command.
                if (command != null) {
                    // read command::onCommandExecuted
                    commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
                }
        }
        // Both bits lead to the same work: 0x1 (command changed) or 0x2 (full rebind) reassigns
        // the listener on all eight views, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight views share one listener instance; the command receives the clicked view
            // and must tell the views apart itself.
            this.btnLogout.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewChangeEmail.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewChangePassword.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewHelp.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewInbox.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewKebijakan.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewSkemaPoint.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewSyaratLayanan.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private id.code.gimidriver.component.ExecutableCommand value;
        /**
         * Returns this for a non-null command and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here because executeBindings installs this listener only after
            // setValue has received a non-null command.
            this.value.onCommandExecuted(view);
        }
    }
}
