/*
 * Concrete binding for the login fragment layout that routes clicks on the login button and the
 * forgot-password view into one ExecutableCommand. setCommand stores the command in the inherited
 * mCommand, raises bit 0x1 and schedules a rebind. executeBindings takes and clears the flags
 * under the lock, then reuses one lazily created OnClickListenerImpl that forwards to the current
 * command. The constructor maps six slots, clears binding tags, attaches itself to the root and
 * calls invalidateAll so listeners are set on the first pass.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Wires the command into the click listeners of the login button and the forgot-password text.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 only have ids; the input fields are read straight from the views.
        sViewsWithIds.put(R.id.imgDriver, 3);
        sViewsWithIds.put(R.id.txtPhone, 4);
        sViewsWithIds.put(R.id.txtPassword, 5);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    // dirty bits: 0x1 command, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order rather than slot order, which
        // is why slots arrive as 1, 3, 2, 5, 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            );
        // The views cleared here were located through their binding tags, not through
        // sViewsWithIds. Mapping is done, so the tags are dropped.
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtForgot.setTag(null);
        // Stores this binding on the root so the binding can be found from the view.
        setRootTag(root);
        // Sets 0x2 and schedules the first pass. If no command is set yet, that pass installs null
        // listeners on both clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1, but 0x2 by itself passes the 0x3 mask,
                // so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings takes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than command returns false with no change. A non-null value that is not an
        // ExecutableCommand throws ClassCastException at the cast.
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommand(@Nullable ExecutableCommand Command) {
        // The value is set before the flag. executeBindings reads mCommand after taking the lock,
        // so it gets this command or a newer one.
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        // This only schedules. Several setter calls before the pass are handled by a single
        // executeBindings run.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing can mark a field dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A flag raised after this locked snapshot survives to the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand command = mCommand;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;
            // Example: after construction and one setCommand the snapshot is 0x2 | 0x1 = 0x3 and
            // the listener is rebuilt. A later setCommand alone gives 0x1, which also passes.
            if ((dirtyFlags & 0x3L) != 0) {

                    // A null command leaves the listener null and removes the click handling.
                    if (command != null) {
                        // read command::onCommandExecuted
                        commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // Login and forgot-password share this listener. The command tells them apart by the view id.
            this.btnLogin.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.txtForgot.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Reassigned on each pass, so one listener object serves every command that is set over
         * time.
         */
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // Returns null for a null command so the caller can install the result as is.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view on. In this binding, value is non-null whenever the listener
            // is attached, since setValue is only called with a non-null command.
            this.value.onCommandExecuted(view);
        }
    }
}
