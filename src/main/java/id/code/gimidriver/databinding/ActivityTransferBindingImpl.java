/*
 * Wires the transfer screen's one binding expression: the command's onCommandExecuted becomes the
 * click listener of buttonTransfer and imageViewBarcode. The command is not observed, since there
 * are no local fields and onFieldChange always returns false. Only setCommand and invalidateAll
 * set dirty bits, under synchronized(this), and request a rebind. executeBindings takes and clears
 * the mask; when either bit is set, it points one lazily created OnClickListenerImpl at the
 * current command and installs it on both views. Bit 0x1 marks a new command and 0x2 a full
 * refresh.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.BR;
import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public class ActivityTransferBindingImpl extends ActivityTransferBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Slots 3 to 19 hold views with ids only. Slot 0 is the root, slot 1 the barcode image and
	 * slot 2 the button, the two views that get listeners.
	 */
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.swipeRefreshLayoutContainer, 4);
		sViewsWithIds.put(R.id.linearLayoutContent, 5);
		sViewsWithIds.put(R.id.textViewMaxTransferTitle, 6);
		sViewsWithIds.put(R.id.textViewMaxTransferValue, 7);
		sViewsWithIds.put(R.id.textViewMyBalanceTitle, 8);
		sViewsWithIds.put(R.id.textViewMyBalanceValue, 9);
		sViewsWithIds.put(R.id.textViewTransferKe, 10);
		sViewsWithIds.put(R.id.relativeLayoutTransferKe, 11);
		sViewsWithIds.put(R.id.editTextTransferKe, 12);
		sViewsWithIds.put(R.id.viewDividerTransferKe, 13);
		sViewsWithIds.put(R.id.textViewNominalTransfer, 14);
		sViewsWithIds.put(R.id.editTextNominalTransfer, 15);
		sViewsWithIds.put(R.id.viewDividerNominalTransfer, 16);
		sViewsWithIds.put(R.id.textViewCatatan, 17);
		sViewsWithIds.put(R.id.frameLayoutCatatan, 18);
		sViewsWithIds.put(R.id.editTextCatatan, 19);
	}
	// views
	@NonNull
	private final android.support.design.widget.CoordinatorLayout mboundView0;
	// listeners
	private OnClickListenerImpl mCommandOnCommandExecutedAndroidViewViewOnClickListener;

	public ActivityTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size of 20 covers slots 0 through 19.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}
	private ActivityTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields, so nothing inside the command is observed.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[2]
			, (android.widget.EditText) bindings[19]
			, (android.widget.EditText) bindings[15]
			, (android.widget.EditText) bindings[12]
			, (android.widget.FrameLayout) bindings[18]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.RelativeLayout) bindings[11]
			, (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[10]
			, (android.support.v7.widget.Toolbar) bindings[3]
			, (android.view.View) bindings[16]
			, (android.view.View) bindings[13]
		);
		this.buttonTransfer.setTag(null);
		this.imageViewBarcode.setTag(null);
		this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Runs a first full pass so both views get their listener state before any command is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 falls inside the 0x3 mask, so this pass runs even with no command and
				// installs a null listener.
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
		// There is no updateRegistration call, so only replacing the command triggers a rebind.
		this.mCommand = Command;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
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
			// Snapshotting and clearing under the lock means a setCommand during the pass
			// schedules another pass instead of being dropped.
			mDirtyFlags = 0;
		}
		id.code.gimidriver.component.ExecutableCommand command = mCommand;
		android.view.View.OnClickListener commandOnCommandExecutedAndroidViewViewOnClickListener = null;

		if ((dirtyFlags & 0x3L) != 0) {
				// With a null command the listener stays null, so both views lose their click
				// handler. Otherwise the single cached instance is created once and re-pointed on
				// each pass.
				if (command != null) {
					// read command::onCommandExecuted
					commandOnCommandExecutedAndroidViewViewOnClickListener = (((mCommandOnCommandExecutedAndroidViewViewOnClickListener == null) ? (mCommandOnCommandExecutedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCommandOnCommandExecutedAndroidViewViewOnClickListener).setValue(command));
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Both views share one listener instance and therefore one command.
			this.buttonTransfer.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
			this.imageViewBarcode.setOnClickListener(commandOnCommandExecutedAndroidViewViewOnClickListener);
		}
	}
	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private id.code.gimidriver.component.ExecutableCommand value;
		/**
		 * Returning null for a null command lets the caller install no listener rather than one
		 * with nothing to call.
		 */
		public OnClickListenerImpl setValue(id.code.gimidriver.component.ExecutableCommand value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			// Passes the clicked view through, so one command serves both views and receives
			// whichever was clicked.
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
