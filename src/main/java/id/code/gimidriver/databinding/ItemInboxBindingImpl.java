/*
 * Connects the inbox card's container LinearLayout to an ExecutableCommand. setCommand stores the
 * command and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both schedule a rebind.
 * executeBindings then snapshots and clears the bits under the lock. If either bit was set, it
 * installs a reusable OnClickListenerImpl that forwards clicks to the command, or removes the
 * click listener when the command is null. The three text views are only looked up and are never
 * written here.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public class ItemInboxBindingImpl extends ItemInboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 4 come from view ids. Slot 0 is the root CardView, and slot 1 is the
        // container, which is found through its tag rather than through an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTime, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.textViewContent, 4);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    private OnClickListenerImpl mCommandOnClickListener;

    public ItemInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers the root, the tagged container and the three id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tag that located the container in slot 1 once the view is mapped.
        this.linearLayoutContainer.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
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
            // OR-ing keeps a pending 0x2 bit, so a full rebind that was already queued is not
            // lost.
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

        // The 0x3 mask covers both the command bit and the rebind-all bit, so the listener is
        // refreshed after either setCommand or invalidateAll. A single listener instance is
        // created on first use and then retargeted through setValue, so replacing the command does
        // not allocate. Example: setting command A and then command B leaves one
        // OnClickListenerImpl holding B.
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

            // When the command is null the listener stays null, and passing it removes any click
            // handling from the container.
            this.linearLayoutContainer.setOnClickListener(commandCommandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // Returning null for a null command lets the caller use the result directly as "no
            // listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Only reached once setValue has returned this for a non-null command, because only
            // then is the listener attached.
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
