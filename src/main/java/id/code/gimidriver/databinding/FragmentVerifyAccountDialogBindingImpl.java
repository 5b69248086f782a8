/*
 * Connects a dialog layout to one ExecutableCommand. The layout has a CoordinatorLayout root and
 * two buttons, and a click on either button goes to that command's onCommandExecuted. Setting the
 * command sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty
 * bits under the object lock, then attaches or removes the shared click listener. invalidateAll
 * sets the full-rebind bit, so the first pass after construction always wires both buttons.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import id.code.gimidriver.BR;

public class FragmentVerifyAccountDialogBindingImpl extends FragmentVerifyAccountDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id alone: mapBindings finds all three views
        // (root and both buttons) through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * The cached listener is kept across rebinds, so a new command only changes the listener's
     * target instead of creating a new listener.
     */
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public FragmentVerifyAccountDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: index 0 is the root, 1 is the yes button and 2 is the no button,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyAccountDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, so only setCommand can
        // make the bindings dirty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // The tags were needed only so mapBindings could find these views, and once the fields
        // hold them the tags are cleared.
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must run after every view field is assigned, because the rebind it schedules reads
        // btnNo and btnYes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the initial all-ones value with just the full-rebind bit,
                // which the 0x3 mask in executeBindings still matches.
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
        // Only BR.command is recognised, and any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (BR.command == variableId) {
            setCommand((id.code.gimidriver.component.ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
        // No observable fields are registered, so there are no change notifications to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A setter that runs during the
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        // The listener stays null when command is null, and passing null to setOnClickListener
        // removes click handling from both buttons.
        OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // 0x3 is the command bit (0x1) ORed with the full-rebind bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (command != null) {
                // read command::onCommandExecuted(android.view.View)
                mCommandOnCommandExecutedAndroidViewViewOnClickListener = ((this.mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (this.mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command);
            }
        }
        // Both buttons share one listener, so the command receives the clicked View and has to
        // tell the two buttons apart itself.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnNo.setOnClickListener(mCommandOnCommandExecutedAndroidViewViewOnClickListener);
            this.btnYes.setOnClickListener(mCommandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards each click to the stored command. setValue returns null for a null command, so its
     * result can go straight into setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private id.code.gimidriver.component.ExecutableCommand value;
        public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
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
