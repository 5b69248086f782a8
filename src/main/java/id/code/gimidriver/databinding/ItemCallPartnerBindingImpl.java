/*
 * Routes clicks on the partner item's root container to an ExecutableCommand. Setting the command
 * sets a dirty bit and requests a rebind. executeBindings then takes the bits under the lock and
 * attaches or removes one reused OnClickListenerImpl. The root RelativeLayout is itself the bound
 * container, so no separate root field is kept.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class ItemCallPartnerBindingImpl extends ItemCallPartnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The name text and call image have ids but no binding expressions, so they are mapped to
        // slots 1 and 2. The root in slot 0 is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewName, 1);
        sViewsWithIds.put(R.id.imageViewCall, 2);
    }
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public ItemCallPartnerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root container (0), name text (1) and call image (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCallPartnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so only setCommand can make the
        // binding dirty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the container carries a binding tag, and it is cleared once the field holds the
        // view.
        this.relativeLayoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the 0x3 mask below includes it, so the first
                // pass after construction wires the listener.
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
        // Only BR.command is recognised, and any other id returns false.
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
        // No observed fields exist, so no change notification needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during the
            // pass schedules a fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // 0x3 = command (0x1) | full rebind (0x2). The cached listener is created once and then
        // retargeted through setValue.
        if ((dirtyFlags & 0x3L) != 0) {
            if (command != null) {
                // read command::onCommandExecuted(android.view.View)
                mCommandOnCommandExecutedAndroidViewViewOnClickListener = ((this.mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (this.mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the command is null the listener stays null, and the container stops handling
            // clicks.
            this.relativeLayoutContainer.setOnClickListener(mCommandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards the click to the stored command. setValue returns null for a null command so its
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
