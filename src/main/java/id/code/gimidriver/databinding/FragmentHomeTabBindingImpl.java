/*
 * Connects the home-tab layout to one ExecutableCommand. The constructor maps the inflated view
 * tree into a 20-slot array, hands the views to the base class and schedules a first pass.
 * setCommand and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits and installs one shared click listener on five views.
 * OnClickListenerImpl forwards each click, with the clicked view, to the current command.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class FragmentHomeTabBindingImpl extends FragmentHomeTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 0 to 5 are not listed here;
        // they hold the root and the five clickable views that the constructor casts and untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewParent, 6);
        sViewsWithIds.put(R.id.textGimiPayValue, 7);
        sViewsWithIds.put(R.id.textPointValue, 8);
        sViewsWithIds.put(R.id.viewContainer, 9);
        sViewsWithIds.put(R.id.textOrderIn, 10);
        sViewsWithIds.put(R.id.textOrderInValue, 11);
        sViewsWithIds.put(R.id.textOrderTake, 12);
        sViewsWithIds.put(R.id.textOrderTakeValue, 13);
        sViewsWithIds.put(R.id.textOrderFinish, 14);
        sViewsWithIds.put(R.id.textOrderFinishValue, 15);
        sViewsWithIds.put(R.id.textOrderCancel, 16);
        sViewsWithIds.put(R.id.textOrderCancelValue, 17);
        sViewsWithIds.put(R.id.viewReviewEmpty, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }
    /**
     * Created once and reused, so a later command change only swaps the command held inside it.
     */
    private FragmentHomeTabBindingImpl.OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new command and bit 0x2 a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the first pass has run.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeTabBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentHomeTabBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which matches onFieldChange returning false. The
        // casts follow the base constructor's parameter order, so slot numbers here and in
        // sViewsWithIds must change together.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[19]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[0]
                , (android.support.v7.widget.SwitchCompat) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.support.v4.widget.NestedScrollView) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
        );
        this.swipeRefreshLayout.setTag(null);
        this.switchStatus.setTag(null);
        this.viewGimiPay.setTag(null);
        this.viewGimiPoint.setTag(null);
        this.viewReviewShowAll.setTag(null);
        this.viewStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending 0x1, but 0x2 alone still passes the 0x3
            // test and reapplies every listener.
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
            // The views change only when the requested rebind runs executeBindings, not during
            // this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setCommand arriving during this
        // pass sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.code.gimidriver.component.ExecutableCommand command = mCommand;
        FragmentHomeTabBindingImpl.OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // Flags 0x1 after setCommand or 0x2 after invalidateAll both give a non-zero result with
        // 0x3. A null command leaves the local listener null, so the views below lose their click
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            if (command != null) {
                if (mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) {
                    mCommandOnCommandExecutedAndroidViewViewOnClickListener = new FragmentHomeTabBindingImpl.OnClickListenerImpl();
                }
                commandOnCommandExecutedAndroidViewViewOnClickListener = mCommandOnCommandExecutedAndroidViewViewOnClickListener.setValue(command);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves all five views, so the command can tell them apart only by the
            // View it receives.
            this.switchStatus.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewGimiPay.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewGimiPoint.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewReviewShowAll.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
            this.viewStatus.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private id.code.gimidriver.component.ExecutableCommand value;

        public FragmentHomeTabBindingImpl.OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
            this.value = value;
            // Null in gives null out, so a missing command turns into a cleared listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check because the listener is only handed out after it has received
            // a non-null command.
            this.value.onCommandExecuted(arg0);
        }
    }
}
