/*
 * Binds the withdraw screen's layout to one ExecutableCommand. Clicks from three views (the send
 * button, the amount field's frame and the edit-bank-account text) go to that command through a
 * single shared listener. The constructor resolves 25 view slots with mapBindings, hands them to
 * the parent in its parameter order, then marks everything dirty. setCommand records a change in
 * mDirtyFlags and requests a rebind. executeBindings consumes the flags to attach or remove the
 * listener on all three views. mDirtyFlags is read and written only under the lock on this
 * binding.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.BR;
import id.code.gimidriver.R;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids occupy slots 4 to 24. Slots 0 to 3 (root, edit-bank text, amount frame, send button)
        // have no entry here. The size of 25 passed to mapBindings covers slots 0 through 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayoutContainer, 6);
        sViewsWithIds.put(R.id.textViewMinWithdrawTitle, 7);
        sViewsWithIds.put(R.id.textViewMinWithdrawValue, 8);
        sViewsWithIds.put(R.id.linearLayoutContent, 9);
        sViewsWithIds.put(R.id.textViewMyBalanceTitle, 10);
        sViewsWithIds.put(R.id.textViewMyBalanceValue, 11);
        sViewsWithIds.put(R.id.textViewAkunBank, 12);
        sViewsWithIds.put(R.id.viewDividerAkunBank, 13);
        sViewsWithIds.put(R.id.textViewNamaBankTitle, 14);
        sViewsWithIds.put(R.id.textViewNamaBankValue, 15);
        sViewsWithIds.put(R.id.textViewNamaPemegangRekeningTitle, 16);
        sViewsWithIds.put(R.id.textViewNamaPemegangRekeningValue, 17);
        sViewsWithIds.put(R.id.textViewNoRekeningTitle, 18);
        sViewsWithIds.put(R.id.textViewNoRekeningValue, 19);
        sViewsWithIds.put(R.id.textViewJumlahPenarikan, 20);
        sViewsWithIds.put(R.id.editTextJumlahPenarikan, 21);
        sViewsWithIds.put(R.id.viewDividerJumlahPenarikan, 22);
        sViewsWithIds.put(R.id.textViewCatatan, 23);
        sViewsWithIds.put(R.id.textViewSyaratKetentuan, 24);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * One listener instance serves all three clickable views. It is created on the first bind with
     * a non-null command and reused afterwards.
     */
    private OnClickListenerImpl mCommandOnClickListener;

    public ActivityWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (Button) bindings[3]
            , (EditText) bindings[21]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (SwipeRefreshLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[1]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[24]
            , (Toolbar) bindings[5]
            , (View) bindings[13]
            , (View) bindings[22]
            );
        // Clears the tags of the four captured views that are not listed in sViewsWithIds.
        this.buttonSend.setTag(null);
        this.frameLayoutJumlahPenarikan.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewEditAkunBank.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, but invalidateAll replaces the flags with 0x2.
        // Listener state is therefore set on the first bind even if setCommand is never called.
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
        // Returns false for any id other than the command, leaving the binding unchanged.
        boolean variableSet = true;
        // 41: binding id of the "command" variable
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
        this.mCommand = Command;
        synchronized(this) {
            // Example: after construction the flags are 0x2, and this makes them 0x3. A pending
            // pass picks up both bits through the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock. A setCommand arriving during the bind sets a new bit
        // and leads to another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExecutableCommand command = mCommand;
        View.OnClickListener commandOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null command the listener stays null, and the three setOnClickListener
                // calls below detach any earlier handler.
                if (command != null) {
                    commandOnClickListener = (((mCommandOnClickListener == null) ? (mCommandOnClickListener = new OnClickListenerImpl()) : mCommandOnClickListener).setValue(command));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views get the same listener, so the command can tell which one was clicked
            // only from the View passed to onCommandExecuted.
            this.buttonSend.setOnClickListener(commandOnClickListener);
            this.frameLayoutJumlahPenarikan.setOnClickListener(commandOnClickListener);
            this.textViewEditAkunBank.setOnClickListener(commandOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ExecutableCommand value;
        public OnClickListenerImpl setValue(ExecutableCommand value) {
            this.value = value;
            // A null value yields null, so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view. value is non-null whenever this listener is attached,
            // because executeBindings calls setValue only with a non-null command.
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
