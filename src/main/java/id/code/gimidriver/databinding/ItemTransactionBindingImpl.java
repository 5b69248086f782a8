/*
 * Binds one transaction row: a TransactionModel fills four text views, and an ExecutableCommand
 * becomes the click handler of the row's container. Setting either variable, or a property change
 * reported by the registered transaction, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose masks match,
 * following the flag table at the end of the class. Every read and write of mDirtyFlags happens
 * under the instance lock.
 */
package id.code.gimidriver.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.model.TransactionModel;

public class ItemTransactionBindingImpl extends ItemTransactionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only textViewPrice is looked up by resource id, into slot 6 of the seven-slot array that
        // mapBindings fills. It is passed to the base constructor but never updated here.
        sViewsWithIds.put(R.id.textViewPrice, 6);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    // variables
    private id.code.gimidriver.databinding.ItemTransactionBindingImpl.OnClickListenerImpl commandClickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x40 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTransactionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root CardView, and slots 1 to 6 hold the child views cast in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTransactionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Its only slot, 0, is the transaction
        // registered in setTransaction.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        // Clears the tag that each bound view carried from the inflated layout, so later reads of
        // those tags see null.
        this.mboundView0.setTag(null);
        this.relativeLayoutContainer.setTag(null);
        this.textViewId.setTag(null);
        this.textViewStatus.setTag(null);
        this.textViewTime.setTag(null);
        this.textViewType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which every mask in executeBindings includes, so one rebind
                // touches the click listener and all four text views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than command and transaction return false, telling the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.command == variableId) {
            setCommand((ExecutableCommand) variable);
        }
        else if (BR.transaction == variableId) {
            setTransaction((TransactionModel) variable);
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
            // Sets only flag 1, so a new command refreshes the click listener but none of the
            // transaction texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.command);
        super.requestRebind();
    }
    @Override
    public void setTransaction(@Nullable TransactionModel Transaction) {
        // Registers the new model as observable field 0, so property changes it reports later come
        // back through onFieldChange with local id 0.
        updateRegistration(0, Transaction);
        this.mTransaction = Transaction;
        synchronized(this) {
            // Flag 0 is in every text-view mask but not in the listener mask 0x42, so a new
            // transaction refreshes all four texts and leaves the click handler alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transaction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable, so any other id returns false.
                return onChangeTransaction((TransactionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTransaction(TransactionModel Transaction, int fieldId) {
        // BR._all means the whole model changed, so it gets flag 0, the same as replacing the
        // transaction.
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
        else if (fieldId == BR.trxDate) {
            synchronized(this) {
                    // Each named property sets its own bit, so only its view is refreshed. For
                    // example, a trxDate change sets 0x8, which passes the outer 0x7d test and
                    // only the 0x49 mask, so just textViewTime is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.trxNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Properties with no view in this row return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during
            // binding sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        id.code.gimidriver.databinding.ItemTransactionBindingImpl.OnClickListenerImpl commandOnClickListener = null;
        java.lang.String transactionStatus = null;
        id.code.gimidriver.model.TransactionModel transaction = mTransaction;
        java.lang.String transactionTrxNo = null;
        java.lang.String transactionTitle = null;
        id.code.commons.android.ExecutableCommand command = mCommand;
        java.lang.String transactionTrxDate = null;

        // 0x42 is flag 6 or flag 1, so the listener is rebuilt only on a full invalidation or a
        // new command.
        if ((dirtyFlags & 0x42L) != 0) {

                if (command != null) {
                    // reuse one listener instance for command::onCommandExecuted
                    if (this.commandClickListener == null) {
                        // One listener object is kept for the life of the binding, and only its
                        // target command is swapped.
                        this.commandClickListener = new id.code.gimidriver.databinding.ItemTransactionBindingImpl.OnClickListenerImpl();
                    }
                    // With a non-null command, setValue returns the listener itself. A null
                    // command leaves commandOnClickListener null, which removes the container's
                    // click handler further down.
                    commandOnClickListener = this.commandClickListener.setValue(command);
                }
        }
        // 0x7d combines flags 0, 2, 3, 4, 5 and 6, so all getter calls are skipped when only the
        // command changed.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                // A null transaction leaves the string null, so the view is given null text rather
                // than keeping the old value.
                if (transaction != null) {
                    // read transaction.status
                    transactionStatus = transaction.getStatus();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (transaction != null) {
                    // read transaction.trxNo
                    transactionTrxNo = transaction.getTrxNo();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (transaction != null) {
                    // read transaction.title
                    transactionTitle = transaction.getTitle();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (transaction != null) {
                    // read transaction.trxDate
                    transactionTrxDate = transaction.getTrxDate();
                }
            }
        }
        // Views are written only after all reads, and each is touched only if its mask matched; a
        // setCommand alone sets 0x2 and updates only this listener.
        if ((dirtyFlags & 0x42L) != 0) {
            this.relativeLayoutContainer.setOnClickListener(commandOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.textViewId, transactionTrxNo);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.textViewStatus, transactionStatus);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTime, transactionTrxDate);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.textViewType, transactionTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Command that clicks are forwarded to, replaced in place by setValue on each rebind.
         */
        private id.code.commons.android.ExecutableCommand value;
        public id.code.gimidriver.databinding.ItemTransactionBindingImpl.OnClickListenerImpl setValue(id.code.commons.android.ExecutableCommand value) {
            this.value = value;
            // Returning null for a null command lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the command.
            this.value.onCommandExecuted(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): command
        flag 2 (0x4L): transaction.title
        flag 3 (0x8L): transaction.trxDate
        flag 4 (0x10L): transaction.trxNo
        flag 5 (0x20L): transaction.status
        flag 6 (0x40L): null
    flag mapping end*/
}
