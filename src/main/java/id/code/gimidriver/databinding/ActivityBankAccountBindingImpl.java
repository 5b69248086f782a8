/*
 * Supplies the concrete binding for activity_bank_account. It locates the views once, then uses a
 * dirty-bit mask so that command changes reach the views in a later executeBindings pass.
 * setCommand stores the command, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the mask, and when either bit is set it points buttonSend
 * and frameLayoutNamaBank at one shared listener that forwards clicks to the command. All mask
 * access sits inside synchronized(this), so a setter and a binding pass never lose each other's
 * bits.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

@SuppressWarnings("unchecked")
public class ActivityBankAccountBindingImpl extends ActivityBankAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 11 of the bindings array. Slots 0 to 2 (the root,
     * frameLayoutNamaBank and buttonSend) are not listed here, so mapBindings finds them by their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textViewNamaBank, 5);
        sViewsWithIds.put(R.id.textViewNamaBankValue, 6);
        sViewsWithIds.put(R.id.viewDividerNamaBank, 7);
        sViewsWithIds.put(R.id.textViewNamaPemegangRekening, 8);
        sViewsWithIds.put(R.id.editTextNamaPemegangRekening, 9);
        sViewsWithIds.put(R.id.textViewNomorRekening, 10);
        sViewsWithIds.put(R.id.editTextNomorRekening, 11);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    // variables
    private OnClickListenerImpl commandClickListener;

    public ActivityBankAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots, one per indexed view, before the private constructor casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBankAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.Toolbar) bindings[4]
            , (android.view.View) bindings[7]
            );
        // These three views were located through their tags, so the tags are cleared once the
        // lookup is done.
        this.buttonSend.setTag(null);
        this.frameLayoutNamaBank.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first pass wires the listeners even if setCommand is never
        // called.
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
        // Only BR.command is recognised. Any other id returns false and changes nothing.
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
        this.mCommand = Command;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step leaves bits set during the rest of this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.code.commons.android.ExecutableCommand command = mCommand;
        ActivityBankAccountBindingImpl.OnClickListenerImpl commandOnClickAndroidCommonsAndroidViewViewExecutableCommandNullSafeOnCommandExecutedAndroidViewView1 = null;

        // Mask 0x3 covers both bits. After invalidateAll, for example, the mask is 0x2, and 0x2 &
        // 0x3 is nonzero, so the listeners are set again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (command != null) {
                    // a single listener instance is reused and pointed at the current command
                    if (this.commandClickListener == null) {
                        this.commandClickListener = new OnClickListenerImpl();
                    }
                    commandOnClickAndroidCommonsAndroidViewViewExecutableCommandNullSafeOnCommandExecutedAndroidViewView1 = this.commandClickListener.setValue(command);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null command the local listener stays null, so both views lose any click
            // listener.
            this.buttonSend.setOnClickListener(commandOnClickAndroidCommonsAndroidViewViewExecutableCommandNullSafeOnCommandExecutedAndroidViewView1);
            this.frameLayoutNamaBank.setOnClickListener(commandOnClickAndroidCommonsAndroidViewViewExecutableCommandNullSafeOnCommandExecutedAndroidViewView1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers zero observable local fields.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private id.code.commons.android.ExecutableCommand value;
        /**
         * Returns null for a null command, so the result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(id.code.commons.android.ExecutableCommand value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings installs this listener only after handing it a non-null command.
            this.value.onCommandExecuted(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
