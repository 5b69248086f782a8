/*
 * Binds a cancel-order dialog layout to one ExecutableCommand and installs that command as the
 * click handler of btnClose and btnBatalkan. setCommand or setVariable stores the command, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings then
 * takes and clears the bits under the object lock. If either bit was set, it puts one shared
 * OnClickListenerImpl on both views, or removes their listeners when the command is null. The
 * radio views and the text field are only located through sViewsWithIds and get no bindings.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class FragmentDialogCancelOrderBindingImpl extends FragmentDialogCancelOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the array that mapBindings fills. Slots 0 to 2 are
        // left for the root and the two tagged clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioBatalPengiriman, 3);
        sViewsWithIds.put(R.id.radioAlamat, 4);
        sViewsWithIds.put(R.id.radioPenerima, 5);
        sViewsWithIds.put(R.id.radioLainya, 6);
        sViewsWithIds.put(R.id.textKendala, 7);
    }
    /**
     * Cached across rebinds so that only its command changes instead of a new listener being
     * allocated each pass.
     */
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    public void setCommand(@Nullable ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so one rebind serves both changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    public FragmentDialogCancelOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slots 0 to 7, the highest being textKendala at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDialogCancelOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // The casts follow slot order: btnClose at 1, btnBatalkan at 2, the radio group at 3, its
        // buttons at 4 to 6 and the EditText at 7.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ImageView) bindings[1]
            , (RadioButton) bindings[4]
            , (RadioGroup) bindings[3]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (EditText) bindings[7]
            );
        // Clears the binding markers that mapBindings used to find these views in the tree.
        this.btnBatalkan.setTag(null);
        this.btnClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the listeners are set or cleared even if setCommand is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every bit with 0x2. The 0x3 mask in executeBindings
                // still catches it, so the command is reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable. A
        // non-ExecutableCommand value makes the cast throw.
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setCommand arriving mid-bind sets a fresh
            // bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand command = mCommand;
        View.OnClickListener commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // listeners are bound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null command the listener stays null, so both views below lose their
                // click listeners.
                if (command != null) {
                    // read command::onCommandExecuted(android.view.View)
                    commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
                }
        }
        // batching finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, and onCommandExecuted receives whichever View was
            // clicked.
            this.btnBatalkan.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // Returning null for a null command yields no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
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
