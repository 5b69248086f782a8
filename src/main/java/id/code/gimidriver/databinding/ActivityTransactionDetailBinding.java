/*
 * Exposes the transaction detail screen's views as typed final fields and holds one bindable
 * TransactionModel. How model values reach those views is left to the concrete subclass. Instances
 * come from the static inflate and bind factories, which pass the activity_transaction_detail
 * layout to DataBindingUtil and cast the result back to this type. A caller inflates or binds
 * first and then passes a model to setTransaction; getTransaction returns whatever was last
 * stored.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.model.TransactionModel;

public abstract class ActivityTransactionDetailBinding extends ViewDataBinding {

	@NonNull
	public final android.support.design.widget.AppBarLayout appBarLayout;
	@NonNull
	public final android.widget.RelativeLayout relativeLayoutContainer;
	@NonNull
	public final android.widget.TextView textViewDetailTransaksi;
	@NonNull
	public final android.widget.TextView textViewId;
	@NonNull
	public final android.widget.TextView textViewMyBalanceTitle;
	@NonNull
	public final android.widget.TextView textViewMyBalanceValue;
	@NonNull
	public final android.widget.TextView textViewPrice;
	@NonNull
	public final android.widget.TextView textViewStatus;
	@NonNull
	public final android.widget.TextView textViewTime;
	@NonNull
	public final android.widget.TextView textViewType;
	@NonNull
	public final android.support.v7.widget.Toolbar toolbar;
	@NonNull
	public final android.view.View viewDivider;
	/**
	 * Written by the subclass's setTransaction and read during binding. It is null until a model
	 * is set, and null again if null is passed.
	 */
	@Bindable
	protected TransactionModel mTransaction;

	/**
	 * Receives views the subclass has already looked up by slot and cast from its mapped bindings
	 * array. _localFieldCount tells the base class how many observable objects the subclass may
	 * register.
	 */
	protected ActivityTransactionDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
		, AppBarLayout appBarLayout
		, RelativeLayout relativeLayoutContainer
		, TextView textViewDetailTransaksi
		, TextView textViewId
		, TextView textViewMyBalanceTitle
		, TextView textViewMyBalanceValue
		, TextView textViewPrice
		, TextView textViewStatus
		, TextView textViewTime
		, TextView textViewType
		, Toolbar toolbar
		, View viewDivider
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBarLayout = appBarLayout;
		this.relativeLayoutContainer = relativeLayoutContainer;
		this.textViewDetailTransaksi = textViewDetailTransaksi;
		this.textViewId = textViewId;
		this.textViewMyBalanceTitle = textViewMyBalanceTitle;
		this.textViewMyBalanceValue = textViewMyBalanceValue;
		this.textViewPrice = textViewPrice;
		this.textViewStatus = textViewStatus;
		this.textViewTime = textViewTime;
		this.textViewType = textViewType;
		this.toolbar = toolbar;
		this.viewDivider = viewDivider;
	}
	/**
	 * Implementations must store the model, mark the binding dirty and request a rebind so the
	 * views catch up. Null is accepted.
	 */
	public abstract void setTransaction(@Nullable TransactionModel Transaction);

	@Nullable
	public TransactionModel getTransaction() {
		return mTransaction;
	}

	@NonNull
	public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Falls back to the default binding component when the caller supplies none.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast holds because this layout id maps to this binding class. With attachToRoot
		// false, root only supplies layout parameters for the inflated view.
		return (ActivityTransactionDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transaction_detail, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the returned root carries no parent layout parameters and is
		// attached nowhere.
		return (ActivityTransactionDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transaction_detail, null, false, bindingComponent);
	}
	public static ActivityTransactionDetailBinding bind(@NonNull View view) {
		// Wraps a view hierarchy already inflated from this layout instead of inflating a new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static ActivityTransactionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityTransactionDetailBinding)bind(bindingComponent, view, R.layout.activity_transaction_detail);
	}
}
