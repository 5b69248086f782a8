/*
 * Sends taps on the card layout's select frame to one command's onCommandExecuted. Construction
 * maps three views, clears their tags and marks a full rebind. setCommand records the command and
 * requests a rebind. executeBindings reads and clears the shared dirty bits under the instance
 * lock, then attaches or removes one reused click listener. The command's type comes from the
 * component package declared in the base class.
 */
package id.code.gimidriver.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class FragmentOptionsCardBindingImpl extends FragmentOptionsCardBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the options list is found by id, in slot 2. Slot 0 (the root) and slot 1 (the select
     * frame) must carry binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recylcerViewOptions, 2);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public FragmentOptionsCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 3, which covers slots 0–2 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOptionsCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        // Clears the mapping tags, then stores this binding on the root view so a later bind can
        // find it.
        this.frameLayoutSelect.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets the select frame's listener, even to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than OR-ing. Bit 0x2 alone is still enough to pass the 0x3
                // check in executeBindings.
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
        // Returns false for any id other than BR.command. Nothing is stored in that case.
        boolean variableSet = true;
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
        // The value is stored before the bit is set, so any pass that sees bit 0x1 also reads this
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
        // No observable fields are tracked here, so this change is always reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the bits in one locked step means a setCommand made during this
            // pass is not lost: it sets 0x1 again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // command
        id.code.gimidriver.component.ExecutableCommand Command = mCommand;
        // command != null
        boolean CommandJavaLangObjectNull = false;
        // command.onCommandExecuted listener
        id.code.gimidriver.databinding.FragmentOptionsCardBindingImpl.OnClickListenerImpl CommandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // Example: a fresh binding gets setCommand, so the flags become 0x2|0x1 = 0x3. The check
        // passes and the listener is built for that command.
        if ((dirtyFlags & 0x3L) != 0) {
            CommandJavaLangObjectNull = (Command) != (null);
            if (CommandJavaLangObjectNull) {


                // The cached listener is created once. Each pass only replaces the command inside
                // it.
                CommandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(Command));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // If the command is null the local is still null, which clears the frame's click
            // listener.
            this.frameLayoutSelect.setOnClickListener(CommandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private id.code.gimidriver.component.ExecutableCommand value;
        public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            // Returning null for a null command lets the caller detach the listener in the same
            // expression.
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
