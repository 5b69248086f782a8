/*
 * Routes taps on the city layout's retry and select frames to one command's onCommandExecuted. The
 * constructor maps nine views, clears their binding tags and marks a full rebind. setCommand
 * stores the command and sets a dirty bit. executeBindings copies and clears the shared dirty
 * flags under the instance lock, then gives both frames the same reused listener, or none. The
 * base class declares the command's type, and setVariable casts to that type.
 */
package id.code.gimidriver.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class FragmentOptionsCityBindingImpl extends FragmentOptionsCityBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3–8. The root and the two clickable frames in slots 0–2 are not listed
     * here, so they rely on binding tags.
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

    public FragmentOptionsCityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the highest index used below, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOptionsCityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow the parameter order. For example, slot 7 is the content layout
        // and slot 5 the retry layout. Changes to the layout ids must update both places.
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
        // Removes the tags used to find these views. setRootTag then links the root view to this
        // binding.
        this.frameLayoutRetry.setTag(null);
        this.frameLayoutSelect.setTag(null);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass sets both frames' listeners even before a command
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2. Any value under the 0x3 mask triggers the listener
                // update.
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
        // Unknown variable ids return false and change nothing.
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
        // Written before the dirty bit. executeBindings reads mCommand only after it clears the
        // flags, so it sees this value or a newer one.
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, because the local field count is 0, so there is nothing
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-reset under the lock. A concurrent setCommand sets 0x1 again, and another
        // pass follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // command
        id.code.gimidriver.component.ExecutableCommand Command = mCommand;
        // command != null
        boolean CommandJavaLangObjectNull = false;
        // command.onCommandExecuted listener
        id.code.gimidriver.databinding.FragmentOptionsCityBindingImpl.OnClickListenerImpl CommandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // Example: only setCommand has run since the last pass, so the flags are 0x1. 0x1 & 0x3 =
        // 0x1, which is non-zero, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            CommandJavaLangObjectNull = (Command) != (null);
            if (CommandJavaLangObjectNull) {


                // Reuses the one listener field across passes. setValue returns that same listener
                // when the command is not null.
                CommandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(Command));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both frames share one listener. A null command leaves the local null, which detaches
            // it from both.
            this.frameLayoutRetry.setOnClickListener(CommandOnCommandExecutedAndroidViewViewOnClickListener);
            this.frameLayoutSelect.setOnClickListener(CommandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private id.code.gimidriver.component.ExecutableCommand value;
        public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            // A null return lets executeBindings hand the result straight to setOnClickListener to
            // remove the listener.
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
