/*
 * Implements the income period sheet binding. It maps eight layout slots to views and puts one
 * shared click listener on the from, to and select frames. Changes are tracked in mDirtyFlags:
 * setCommand sets bit 0x1, invalidateAll sets 0x2, and each change calls requestRebind.
 * executeBindings then reads and clears the flags, builds or reuses the listener from the current
 * command and assigns it to all three frames. A null command assigns a null listener.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Wires the command into the click listeners of the from, to and select frames.
 */
public class FragmentOptionItemIncomeBindingImpl extends FragmentOptionItemIncomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed here. mapBindings puts them into the
        // given slots, while the root and the clickable frames get slots 0 to 3 from the layout's
        // own tags.
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 only have ids. Slots 0 to 3 are the root and the three clickable frames.
        sViewsWithIds.put(R.id.recylcerView, 4);
        sViewsWithIds.put(R.id.linearLayoutDatePicker, 5);
        sViewsWithIds.put(R.id.textViewFrom, 6);
        sViewsWithIds.put(R.id.textViewTo, 7);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // dirty bits: 0x1 command, 0x2 full rebind
    private long mDirtyFlags = -1L;

    /**
     * The slot count must be at least one more than the highest slot used, which is 7.
     */
    public FragmentOptionItemIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOptionItemIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Each bound view had its tag used by the layout to find its slot, so the tag is cleared
        // once the view is captured.
        this.frameLayoutFrom.setTag(null);
        this.frameLayoutSelect.setTag(null);
        this.frameLayoutTo.setTag(null);
        // The root is kept privately because the base class exposes no field for it.
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can find it from the view
        // later.
        setRootTag(root);
        // Makes the first pass write listeners even if setCommand is never called, and in that
        // case it clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the starting value -1L, so after construction only the full-rebind
                // bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            // Returning false tells the caller that this layout has no such variable. A value of
            // the wrong type fails the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommand(@Nullable ExecutableCommand Command) {
        // The field is written before the flag, so the rebind this schedules reads the new
        // command.
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to, so no rebind is ever requested
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags together, so a setCommand made during binding is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one command, even if setCommand runs
        // again during it.
        ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;
            // Example: after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the listeners
            // are set. After setCommand they are 0x1, and 0x1 & 0x3 is 1, so they are set again.
            // With the flags at 0 nothing is touched.
            if ((dirtyFlags & 0x3L) != 0) {

                    // A null command leaves the listener null and removes the click handling.
                    if (command != null) {
                        // read command::onCommandExecuted
                        commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
                    }
            }
        // A non-null listener also makes each frame clickable.
        if ((dirtyFlags & 0x3L) != 0) {

            // The three frames share this listener. The command tells them apart by the view id.
            this.frameLayoutFrom.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.frameLayoutSelect.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.frameLayoutTo.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Always non-null while attached, since the binding creates and sets the listener only for
         * a non-null command.
         */
        private ExecutableCommand value;
        /**
         * Returns null for a null command. The single instance is reused across rebinds.
         */
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The clicked view is passed on unchanged.
            this.value.onCommandExecuted(view);
        }
    }
}
