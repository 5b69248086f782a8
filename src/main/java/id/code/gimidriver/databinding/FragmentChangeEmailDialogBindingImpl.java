/*
 * Wires the change-email dialog's btnVerifikasi button to a command. executeBindings gives the
 * button a listener that forwards its clicks to the command, or removes the listener when no
 * command is set. The constructor maps three slots, stores the root CoordinatorLayout, and forces
 * a first full rebind through invalidateAll. setCommand and invalidateAll mark dirty bits under
 * the instance lock, and executeBindings takes and clears them in one locked step before binding.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class FragmentChangeEmailDialogBindingImpl extends FragmentChangeEmailDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the email field is found by id, in slot 2; slot 0 is the root and slot 1 is the
        // tagged button.
        sViewsWithIds.put(R.id.textEmail, 2);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // dirty bits: 0x1 command, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentChangeEmailDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, covering indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChangeEmailDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 tracked observable fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tags that mapBindings used to find the button and the root.
        this.btnVerifikasi.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 already forces the same listener update as
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any flag change and the next executeBindings.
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
            // Casts to the commons ExecutableCommand; any other variable id returns false and
            // changes nothing.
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the command property before scheduling the rebind. The button's
        // listener changes only once executeBindings runs.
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
        id.code.commons.android.ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;
            if ((dirtyFlags & 0x3L) != 0) {

                    // The cached listener is created once and reused; for a null command the local
                    // stays null.
                    if (command != null) {
                        // read command::onCommandExecuted
                        commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // Sets either the shared listener or null, so clearing the command also clears the
            // button's click handling.
            this.btnVerifikasi.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private id.code.commons.android.ExecutableCommand value;
        public OnClickListenerImpl setValue(id.code.commons.android.ExecutableCommand value) {
            this.value = value;
            // A non-null command gives this, and a null one gives null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked button as the view argument.
            this.value.onCommandExecuted(view);
        }
    }
}
