/*
 * Holds typed references to the views of the activity_voucher layout and the command bound to it.
 * The static inflate and bind methods create or attach an instance through DataBindingUtil, using
 * the default binding component unless one is passed. Its command type is the ExecutableCommand
 * from id.code.commons.android, not the one in id.code.gimidriver.component used by the transfer
 * screens. setCommand is left to a subclass; getCommand returns the last stored command, or null
 * if none has been stored.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.R;

/**
 * Every view field is final and set once in the constructor, so the references stay fixed for the
 * binding's life.
 */
public abstract class ActivityVoucherBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final Button buttonRedeem;
    @NonNull
    public final EditText editTextCode;
    @NonNull
    public final FrameLayout frameLayoutVoucherCode;
    @NonNull
    public final TextView textViewMyBalanceTitle;
    @NonNull
    public final TextView textViewMyBalanceValue;
    @NonNull
    public final TextView textViewVoucherCode;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
     */
    protected ActivityVoucherBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Button buttonRedeem, EditText editTextCode, FrameLayout frameLayoutVoucherCode, TextView textViewMyBalanceTitle, TextView textViewMyBalanceValue, TextView textViewVoucherCode, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonRedeem = buttonRedeem;
        this.editTextCode = editTextCode;
        this.frameLayoutVoucherCode = frameLayoutVoucherCode;
        this.textViewMyBalanceTitle = textViewMyBalanceTitle;
        this.textViewMyBalanceValue = textViewMyBalanceValue;
        this.textViewVoucherCode = textViewVoucherCode;
        this.toolbar = toolbar;
    }

    /**
     * Declared with the fully qualified commons type, so callers must pass that ExecutableCommand
     * and not another class with the same simple name.
     */
    public abstract void setCommand(@Nullable id.code.commons.android.ExecutableCommand command);

    @Nullable
    public id.code.commons.android.ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_voucher. With attachToRoot false, the root only supplies layout parameters
     * and the new views are not added to it.
     */
    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVoucherBinding>inflate(inflater, R.layout.activity_voucher, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and attachToRoot false give a detached layout without parent layout
     * parameters.
     */
    @NonNull
    public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVoucherBinding>inflate(inflater, R.layout.activity_voucher, null, false, bindingComponent);
    }

    public static ActivityVoucherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_voucher; the cast assumes that layout.
     */
    public static ActivityVoucherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVoucherBinding)bind(bindingComponent, view, R.layout.activity_voucher);
    }

}
