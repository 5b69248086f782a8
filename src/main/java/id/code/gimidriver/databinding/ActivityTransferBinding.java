/*
 * Exposes the transfer screen's views as typed final fields, including buttons, edit texts,
 * dividers and text views, and holds one bindable ExecutableCommand. Instances come from the
 * static inflate and bind factories, which pass the activity_transfer layout to DataBindingUtil
 * and cast the result. The concrete subclass turns the command into click handling. Callers
 * inflate or bind first and then call setCommand.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityTransferBinding extends ViewDataBinding {

	@NonNull
	public final android.widget.Button buttonTransfer;
	@NonNull
	public final android.widget.EditText editTextCatatan;
	@NonNull
	public final android.widget.EditText editTextNominalTransfer;
	@NonNull
	public final android.widget.EditText editTextTransferKe;
	@NonNull
	public final android.widget.FrameLayout frameLayoutCatatan;
	@NonNull
	public final android.widget.ImageView imageViewBarcode;
	@NonNull
	public final android.widget.LinearLayout linearLayoutContent;
	@NonNull
	public final android.widget.RelativeLayout relativeLayoutTransferKe;
	@NonNull
	public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayoutContainer;
	@NonNull
	public final android.widget.TextView textViewCatatan;
	@NonNull
	public final android.widget.TextView textViewMaxTransferTitle;
	@NonNull
	public final android.widget.TextView textViewMaxTransferValue;
	@NonNull
	public final android.widget.TextView textViewMyBalanceTitle;
	@NonNull
	public final android.widget.TextView textViewMyBalanceValue;
	@NonNull
	public final android.widget.TextView textViewNominalTransfer;
	@NonNull
	public final android.widget.TextView textViewTransferKe;
	@NonNull
	public final android.support.v7.widget.Toolbar toolbar;
	@NonNull
	public final android.view.View viewDividerNominalTransfer;
	@NonNull
	public final android.view.View viewDividerTransferKe;
	/**
	 * Stored by the subclass's setCommand and null until then. A null command leaves the clickable
	 * views without a listener.
	 */
	@Bindable
	protected ExecutableCommand mCommand;

	/**
	 * Takes views the subclass has already looked up by slot and cast. _localFieldCount is the
	 * number of observable objects the subclass registers, and the subclass passes zero.
	 */
	protected ActivityTransferBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
		, Button buttonTransfer
		, EditText editTextCatatan
		, EditText editTextNominalTransfer
		, EditText editTextTransferKe
		, FrameLayout frameLayoutCatatan
		, ImageView imageViewBarcode
		, LinearLayout linearLayoutContent
		, RelativeLayout relativeLayoutTransferKe
		, SwipeRefreshLayout swipeRefreshLayoutContainer
		, TextView textViewCatatan
		, TextView textViewMaxTransferTitle
		, TextView textViewMaxTransferValue
		, TextView textViewMyBalanceTitle
		, TextView textViewMyBalanceValue
		, TextView textViewNominalTransfer
		, TextView textViewTransferKe
		, Toolbar toolbar
		, View viewDividerNominalTransfer
		, View viewDividerTransferKe
	) {
		// The call to super must come first, and each final view field is assigned exactly once
		// here.
		super(_bindingComponent, _root, _localFieldCount);
		this.buttonTransfer = buttonTransfer;
		this.editTextCatatan = editTextCatatan;
		this.editTextNominalTransfer = editTextNominalTransfer;
		this.editTextTransferKe = editTextTransferKe;
		this.frameLayoutCatatan = frameLayoutCatatan;
		this.imageViewBarcode = imageViewBarcode;
		this.linearLayoutContent = linearLayoutContent;
		this.relativeLayoutTransferKe = relativeLayoutTransferKe;
		this.swipeRefreshLayoutContainer = swipeRefreshLayoutContainer;
		this.textViewCatatan = textViewCatatan;
		this.textViewMaxTransferTitle = textViewMaxTransferTitle;
		this.textViewMaxTransferValue = textViewMaxTransferValue;
		this.textViewMyBalanceTitle = textViewMyBalanceTitle;
		this.textViewMyBalanceValue = textViewMyBalanceValue;
		this.textViewNominalTransfer = textViewNominalTransfer;
		this.textViewTransferKe = textViewTransferKe;
		this.toolbar = toolbar;
		this.viewDividerNominalTransfer = viewDividerNominalTransfer;
		this.viewDividerTransferKe = viewDividerTransferKe;
	}
	/**
	 * Implementations store the command and request a rebind so the click listeners are refreshed.
	 * Null is accepted.
	 */
	public abstract void setCommand(@Nullable ExecutableCommand Command);

	/**
	 * Returns the last command passed to setCommand, or null if none has been set.
	 */
	@Nullable
	public ExecutableCommand getCommand() {
		return mCommand;
	}

	@NonNull
	public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityTransferBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transfer, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityTransferBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transfer, null, false, bindingComponent);
	}
	public static ActivityTransferBinding bind(@NonNull View view) {
		// Binds a hierarchy already inflated from activity_transfer rather than inflating it
		// again.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Hands the view and layout id to ViewDataBinding's static bind, then casts the result to
		// this type.
		return (ActivityTransferBinding)bind(bindingComponent, view, R.layout.activity_transfer);
	}
}
