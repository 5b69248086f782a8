/*
 * Makes the cancel-reason row's RelativeLayout call an ExecutableCommand when tapped, and keeps
 * references to its text and image views. setCommand sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and both schedule a rebind. executeBindings snapshots and clears the bits under the lock,
 * then attaches a reused OnClickListenerImpl for a non-null command or clears the click listener
 * for a null one.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class ItemListCancelReasonBindingImpl extends ItemListCancelReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text and image take slots 2 and 3. Slot 0 is the root LinearLayout, and slot 1 is
        // the RelativeLayout, which is found through its tag.
        sViewsWithIds.put(R.id.textViewCancelReason, 2);
        sViewsWithIds.put(R.id.imageViewCancelReason, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mCommandOnClickListener;

    public ItemListCancelReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 equals the root, the tagged RelativeLayout and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListCancelReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that located the RelativeLayout in slot 1 once it is mapped.
        this.relativeLayoutCancelReason.setTag(null);
        setRootTag(root);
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
        // 41 is the binding id of the "command" variable
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            // Any other id leaves the binding untouched and is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so an already queued full rebind still runs.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand commandValue = mCommand;
        OnClickListenerImpl commandCommandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // The 0x3 mask makes both setCommand and invalidateAll refresh the listener. The listener
        // is created on first use and retargeted afterwards through setValue.
        if ((dirtyFlags & 0x3L) != 0) {
            // read command::onCommandExecuted(view)

            if (commandValue != null) {
                // read (command::onCommandExecuted(view)) == (null)
                boolean commandJavaLangObjectNull = (commandValue) == (null);
                // read command != null? command::onCommandExecuted(view):null
                commandCommandOnCommandExecutedAndroidViewViewOnClickListener = commandJavaLangObjectNull ? null : ((mCommandOnClickListener == null) ? (mCommandOnClickListener = new OnClickListenerImpl()) : mCommandOnClickListener).setValue(commandValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null removes click handling from the row when no command is set.
            this.relativeLayoutCancelReason.setOnClickListener(commandCommandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // Returning null for a null command lets the result serve directly as "no listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached only after the listener was attached with a non-null value.
            value.onCommandExecuted(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): command
        flag 1 (0x2L): null
    flag mapping end*/
}
