/*
 * Binds one ExecutableCommand to the income layout's filter view. The constructor maps 11 slots,
 * keeps the root FrameLayout privately because the base class has no field for it, and schedules a
 * first pass. setCommand and invalidateAll set dirty bits, and executeBindings consumes them to
 * install or clear a click listener on viewFilter. Clicks reach the command through
 * OnClickListenerImpl, together with the clicked view.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class FragmentIncomeBindingImpl extends FragmentIncomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 10 are found by view id. Slot 0 is the root and slot 1 is the filter view;
        // these are the two views untagged in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.viewContainer, 3);
        sViewsWithIds.put(R.id.textFilter, 4);
        sViewsWithIds.put(R.id.textTotalTunai, 5);
        sViewsWithIds.put(R.id.textTotalGimiPay, 6);
        sViewsWithIds.put(R.id.textTotalKartuKredit, 7);
        sViewsWithIds.put(R.id.textTotalTips, 8);
        sViewsWithIds.put(R.id.textTotalPendapatan, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created the first time a command is bound and then reused, with setValue swapping the
     * command it holds.
     */
    private FragmentIncomeBindingImpl.OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    /**
     * Uses the same bits as the setter and invalidateAll: 0x1 for a new command and 0x2 for a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentIncomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentIncomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[10]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // The root is kept only so its tag can be cleared; no binding touches it afterward.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which the 0x3 test in executeBindings accepts, so the
            // listener is set again even when the command is unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 41 is the id of the "command" variable
        if (BR.command == variableId) {
            setCommand((id.code.gimidriver.component.ExecutableCommand) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command) {
        this.mCommand = Command;
        synchronized (this) {
            // Only marks the change; viewFilter gets the new listener when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a setCommand that arrives during
            // the pass schedule its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        FragmentIncomeBindingImpl.OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null command the local stays null, and viewFilter's click listener is
            // removed.
            if (command != null) {
                if (mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) {
                    mCommandOnCommandExecutedAndroidViewViewOnClickListener = new FragmentIncomeBindingImpl.OnClickListenerImpl();
                }
                commandOnCommandExecutedAndroidViewViewOnClickListener = mCommandOnCommandExecutedAndroidViewViewOnClickListener.setValue(command);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.viewFilter.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private id.code.gimidriver.component.ExecutableCommand value;

        public FragmentIncomeBindingImpl.OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            // Returns null for a null command, so the caller's local can be passed straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view along so the command can act on it.
            this.value.onCommandExecuted(arg0);
        }
    }
}
