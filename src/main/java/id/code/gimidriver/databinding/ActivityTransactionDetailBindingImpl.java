/*
 * Fills four text views on the transaction detail screen from an observed TransactionModel: trxNo,
 * status, trxDate and title. Pending work is kept in the mDirtyFlags bit mask, guarded by
 * synchronized(this). setTransaction, property-change callbacks and invalidateAll set bits and
 * request a rebind. executeBindings then takes and clears the mask, calls only the getters whose
 * bits are set and updates only the affected views. Bit 0x1 is the model itself, 0x2 to 0x10 are
 * title, trxDate, trxNo and status, and 0x20 is a full refresh.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.model.TransactionModel;

public class ActivityTransactionDetailBindingImpl extends ActivityTransactionDetailBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Slots 5 to 12 hold views that have ids but no bound values. Slot 0 is the root and slots 1
	 * to 4 are the four bound text views.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.appBarLayout, 5);
		sViewsWithIds.put(R.id.toolbar, 6);
		sViewsWithIds.put(R.id.textViewMyBalanceTitle, 7);
		sViewsWithIds.put(R.id.textViewMyBalanceValue, 8);
		sViewsWithIds.put(R.id.textViewDetailTransaksi, 9);
		sViewsWithIds.put(R.id.viewDivider, 10);
		sViewsWithIds.put(R.id.relativeLayoutContainer, 11);
		sViewsWithIds.put(R.id.textViewPrice, 12);
	}
	// views
	@NonNull
	private final android.support.design.widget.CoordinatorLayout mboundView0;

	public ActivityTransactionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private ActivityTransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field can be observed: the transaction, at index 0.
		super(bindingComponent, root, 1
			, (android.support.design.widget.AppBarLayout) bindings[5]
			, (android.widget.RelativeLayout) bindings[11]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (android.support.v7.widget.Toolbar) bindings[6]
			, (android.view.View) bindings[10]
		);
		this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
		// Clears the tags that identified these views during mapping, now that they are held in
		// fields.
		this.mboundView0.setTag(null);
		this.textViewId.setTag(null);
		this.textViewStatus.setTag(null);
		this.textViewTime.setTag(null);
		this.textViewType.setTag(null);
		setRootTag(root);
		// Forces a first full pass so the views are filled before any model change arrives.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x20 appears in every mask tested in executeBindings, so all four getters run
				// and all four views are set.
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
		if (BR.transaction == variableId) {
			setTransaction((TransactionModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTransaction(@Nullable TransactionModel Transaction) {
		// Moves observation to the new model at local field 0 and drops the old one. Property
		// changes on the new model then arrive through onFieldChange.
		updateRegistration(0, Transaction);
		this.mTransaction = Transaction;
		synchronized(this) {
			// Bit 0x1 is in every view mask, so replacing the model refreshes all four text views.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.transaction);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeTransaction((TransactionModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTransaction(TransactionModel Transaction, int fieldId) {
		// BR._all, a whole-object change, marks the model bit and refreshes everything, while each
		// named property marks only its own bit. Returning false for any other property tells the
		// framework no rebind is needed.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == BR.title) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == BR.trxDate) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == BR.trxNo) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == BR.status) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The mask is taken and cleared under the lock. A change arriving mid-pass therefore
			// sets fresh bits and gets its own pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String transactionTrxNo = null;
		java.lang.String transactionTitle = null;
		java.lang.String transactionStatus = null;
		java.lang.String transactionTrxDate = null;
		// With a null model every string stays null, and the views are still set to that null
		// text.
		id.code.gimidriver.model.TransactionModel transaction = mTransaction;

		if ((dirtyFlags & 0x3fL) != 0) {
				// Each mask is the property bit plus 0x1 and 0x20. For example, a title change
				// sets only 0x2, which matches 0x23 alone, so only getTitle runs and only
				// textViewType is updated.
				if ((dirtyFlags & 0x31L) != 0 && transaction != null) {
					// read transaction.status
					transactionStatus = transaction.getStatus();
				}
				if ((dirtyFlags & 0x29L) != 0 && transaction != null) {
					// read transaction.trxNo
					transactionTrxNo = transaction.getTrxNo();
				}
				if ((dirtyFlags & 0x23L) != 0 && transaction != null) {
					// read transaction.title
					transactionTitle = transaction.getTitle();
				}
				if ((dirtyFlags & 0x25L) != 0 && transaction != null) {
					// read transaction.trxDate
					transactionTrxDate = transaction.getTrxDate();
				}
		}
		// These use the same masks as the reads above, so a view is set exactly when its value was
		// read.
		if ((dirtyFlags & 0x29L) != 0) {
			TextViewBindingAdapter.setText(this.textViewId, transactionTrxNo);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			TextViewBindingAdapter.setText(this.textViewStatus, transactionStatus);
		}
		if ((dirtyFlags & 0x25L) != 0) {
			TextViewBindingAdapter.setText(this.textViewTime, transactionTrxDate);
		}
		if ((dirtyFlags & 0x23L) != 0) {
			TextViewBindingAdapter.setText(this.textViewType, transactionTitle);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): transaction.title
        flag 2 (0x4L): transaction.trxDate
        flag 3 (0x8L): transaction.trxNo
        flag 4 (0x10L): transaction.status
        flag 5 (0x20L): null
    flag mapping end*/
}
