/*
 * Fills the voucher detail screen from a point transaction and routes clicks on two frames to a
 * command. The transaction is registered as an observable in slot 0. Its property changes come
 * back through onFieldChange, which turns each property id into its own dirty bit. executeBindings
 * reads only the properties whose bits, or the transaction's all-properties bit, are set and
 * updates just the matching text views. The command path works like a shared click listener: one
 * cached instance is repointed at the current command. The full-refresh bit 0x20 is included in
 * every mask, so invalidateAll updates everything.
 */
package id.code.gimidriver.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.point.PointTransactionModel;

public class ActivityMyVoucherDetailBindingImpl extends ActivityMyVoucherDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 13 are views found by id; slots 0 to 5 come from views tagged in the layout.
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 7);
        sViewsWithIds.put(R.id.imageViewPhoto, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.textViewHowTo, 10);
        sViewsWithIds.put(R.id.textViewHowToView, 11);
        sViewsWithIds.put(R.id.textViewTerm, 12);
        sViewsWithIds.put(R.id.textViewTermView, 13);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    // variables
    private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

    public ActivityMyVoucherDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMyVoucherDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the transaction is the one observable registered, in
        // slot 0.
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[6]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[9]
            );
        this.frameLayoutHowToView.setTag(null);
        this.frameLayoutTermView.setTag(null);
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDesc.setTag(null);
        this.textViewTime.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every test mask, so this one bit refreshes all four updates.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false; a value of the wrong type fails its cast.
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else if (BR.pointTransaction == variableId) {
            setPointTransaction((PointTransactionModel) variable);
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
            // Bit 0x2 affects only the click listeners, not the text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }
    @Override
    public void setPointTransaction(@Nullable id.code.gimidriver.model.point.PointTransactionModel PointTransaction) {
        // Moves the observation in slot 0 to the new transaction, so later property changes on it
        // arrive in onFieldChange.
        updateRegistration(0, PointTransaction);
        this.mPointTransaction = PointTransaction;
        synchronized(this) {
            // Bit 0x1 stands for a whole new transaction and is part of all three text masks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pointTransaction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePointTransaction((PointTransactionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePointTransaction(PointTransactionModel PointTransaction, int fieldId) {
        // A whole-object change sets 0x1 so all three text views refresh.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.voucherStatusName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to other properties return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the pass sets a fresh bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pointTransactionVoucherStatusName = null;
        java.lang.String pointTransactionContent = null;
        ExecutableCommand command = mCommand;
        id.code.gimidriver.model.point.PointTransactionModel pointTransaction = mPointTransaction;
        java.lang.String pointTransactionTitle = null;
        OnClickListenerImpl commandOnCommandExecutedAndroidViewViewOnClickListener = null;

        // 0x3d is every bit except command (0x2), so the transaction is read only when some text
        // view needs updating.
        if (((dirtyFlags & 0x3dL) != 0)) {


                if (((dirtyFlags & 0x25L) != 0)) {

                        // A null transaction leaves the string null, and the text view is then set
                        // to null.
                        if (pointTransaction != null) {
                            // read pointTransaction.title
                            pointTransactionTitle = pointTransaction.getTitle();
                        }
                }
                if (((dirtyFlags & 0x29L) != 0)) {

                        if (pointTransaction != null) {
                            // read pointTransaction.voucherStatusName
                            pointTransactionVoucherStatusName = pointTransaction.getVoucherStatusName();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {

                        if (pointTransaction != null) {
                            // read pointTransaction.content
                            pointTransactionContent = pointTransaction.getContent();
                        }
                }
        }
        // 0x22 combines command and full refresh; with a null command the listener stays null and
        // both frames lose their click handler.
        if (((dirtyFlags & 0x22L) != 0) && (command != null)) {
                    // read command != null ? new OnClickListenerImpl() : null
                    commandOnCommandExecutedAndroidViewViewOnClickListener = (mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener;
                    // read command != null ? new OnClickListenerImpl().setValue(command) : null
                    commandOnCommandExecutedAndroidViewViewOnClickListener = commandOnCommandExecutedAndroidViewViewOnClickListener.setValue(command);
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
                    this.frameLayoutHowToView.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
                    this.frameLayoutTermView.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Each setText runs only when its own property, the whole transaction, or the
            // full-refresh bit is dirty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDesc, pointTransactionContent);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTime, pointTransactionVoucherStatusName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, pointTransactionTitle);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private ExecutableCommand value;
            public OnClickListenerImpl setValue(ExecutableCommand value) {
                this.value = value;
                // A null command yields no listener, so onClick never runs with a null value.
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // The clicked frame is passed in, so the command can tell which frame was clicked.
                this.value.onCommandExecuted(view); 
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pointTransaction._all
        flag 1 (0x2L): command
        flag 2 (0x4L): pointTransaction.title
        flag 3 (0x8L): pointTransaction.voucherStatusName
        flag 4 (0x10L): pointTransaction.content
        flag 5 (0x20L): null
    flag mapping end*/
}
