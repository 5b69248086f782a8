/*
 * Connects the bank-options layout to a single command object: each retry or select tap calls that
 * command's onCommandExecuted with the tapped view. The constructor finds the views through
 * mapBindings, clears their binding tags, and marks everything dirty. setCommand stores the
 * command and sets a dirty bit. executeBindings takes a snapshot of the dirty bits and re-attaches
 * one shared click listener, or removes it when the command is null. Both sides share the dirty
 * flags, so every access to them happens under the instance lock.
 */
package id.code.gimidriver.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class FragmentOptionsBankBindingImpl extends FragmentOptionsBankBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 3–8 of the bindings array. Slots 0–2 are not listed here, so
     * mapBindings must fill them from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frameLayoutLoading, 3);
        sViewsWithIds.put(R.id.progressBarLoading, 4);
        sViewsWithIds.put(R.id.linearLayoutRetry, 5);
        sViewsWithIds.put(R.id.textViewErrorMessage, 6);
        sViewsWithIds.put(R.id.linearLayoutContent, 7);
        sViewsWithIds.put(R.id.recylcerViewOptions, 8);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public FragmentOptionsBankBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 9 slots, one for each index used below: 0 is the root scroll
        // view, 1–2 are tagged views and 3–8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOptionsBankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in order. For example, slot 3 becomes the loading frame and slot 1
        // the retry frame. Any change to the ids or slots above must keep this list in step.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that marked these views for mapping. The root then gets the binding's
        // own tag, so a later bind on the same view can find this binding.
        this.frameLayoutRetry.setTag(null);
        this.frameLayoutSelect.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass attach the listeners even if setCommand is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit instead of OR-ing, so earlier bits such as 0x1 are dropped.
                // The 0x2 bit alone still passes the 0x3 mask.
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
        // Only BR.command is accepted. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.command == variableId) {
            setCommand((id.code.commons.android.ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommand(@Nullable id.code.commons.android.ExecutableCommand Command) {
        // The field is written before the dirty bit is set. executeBindings reads mCommand after
        // it has cleared the flags, so the rebind sees this value.
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observables are registered, so no change ever arrives
        // to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset under the lock. A setCommand that runs during this pass
        // sets 0x1 again and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // command
        id.code.commons.android.ExecutableCommand Command = mCommand;
        // command != null
        boolean CommandJavaLangObjectNull = false;
        // command.onCommandExecuted listener
        id.code.gimidriver.databinding.FragmentOptionsBankBindingImpl.OnClickListenerImpl CommandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // Example: flags are 0x2 after invalidateAll, or 0x1 after setCommand. Either gives a
        // non-zero result under 0x3, so the listener is rebuilt from the current command.
        if ((dirtyFlags & 0x3L) != 0) {
            CommandJavaLangObjectNull = (Command) != (null);
            if (CommandJavaLangObjectNull) {


                // A single OnClickListenerImpl is created on first use and then reused. setValue
                // swaps in the new command and returns that same instance.
                CommandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(Command));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener serves both frames. With a null command the local stays null, so
            // both frames lose their click handling.
            this.frameLayoutRetry.setOnClickListener(CommandOnCommandExecutedAndroidViewViewOnClickListener);
            this.frameLayoutSelect.setOnClickListener(CommandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private id.code.commons.android.ExecutableCommand value;
        public OnClickListenerImpl setValue(id.code.commons.android.ExecutableCommand value) {
            this.value = value;
            // Returns null for a null command, so the result can go straight to setOnClickListener
            // to detach it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
