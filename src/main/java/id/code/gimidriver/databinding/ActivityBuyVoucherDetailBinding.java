/*
 * Declares the view references of the activity_buy_voucher_detail layout and its two bindable
 * variables, a PointModel and a command. It also provides static factories that inflate or bind
 * that layout through DataBindingUtil. A caller gets an instance from an inflate or bind overload,
 * then supplies data through setPoint and setCommand. Both setters are abstract, so each concrete
 * binding decides how the values reach the views. The command type here is
 * id.code.gimidriver.component.ExecutableCommand, a different class from the one the bank-account
 * binding uses.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;

@SuppressWarnings("unchecked")
public abstract class ActivityBuyVoucherDetailBinding extends ViewDataBinding {
    
    /**
     * The view fields are listed alphabetically by name, and the constructor takes them in that
     * same order. Each is non-null and never reassigned after construction.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    
    @NonNull
    public final Button buttonBuy;
    
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    
    /**
     * This is the only EditText among the fields. No bindable variable is declared for its text.
     */
    @NonNull
    public final EditText editTextNote;
    
    /**
     * Four FrameLayouts follow, whose name stems (City, HowToView, Province, TermView) match
     * TextViews further down.
     */
    @NonNull
    public final FrameLayout frameLayoutCity;
    
    @NonNull
    public final FrameLayout frameLayoutHowToView;
    
    @NonNull
    public final FrameLayout frameLayoutProvince;
    
    @NonNull
    public final FrameLayout frameLayoutTermView;
    
    @NonNull
    public final ImageView imageViewAddress;
    
    @NonNull
    public final ImageView imageViewPhoto;
    
    @NonNull
    public final RelativeLayout relativeLayoutAddress;
    
    @NonNull
    public final TextView textViewAddressTitle;
    
    @NonNull
    public final TextView textViewAddressValue;
    
    @NonNull
    public final TextView textViewCity;
    
    @NonNull
    public final TextView textViewCityValue;
    
    @NonNull
    public final TextView textViewDesc;
    
    @NonNull
    public final TextView textViewHowTo;
    
    @NonNull
    public final TextView textViewHowToView;
    
    @NonNull
    public final TextView textViewNote;
    
    @NonNull
    public final TextView textViewPrice;
    
    @NonNull
    public final TextView textViewProvince;
    
    @NonNull
    public final TextView textViewProvinceValue;
    
    @NonNull
    public final TextView textViewTerm;
    
    @NonNull
    public final TextView textViewTermView;
    
    @NonNull
    public final TextView textViewTitle;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final View viewDividerAddress;
    
    @NonNull
    public final View viewDividerCity;
    
    @NonNull
    public final View viewDividerProvince;
    
    @Bindable
    protected id.code.gimidriver.model.point.PointModel mPoint;
    /**
     * The fully qualified type keeps this command distinct from
     * id.code.commons.android.ExecutableCommand, which shares its simple name.
     */
    @Bindable
    protected id.code.gimidriver.component.ExecutableCommand mCommand;
    
    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then stores all 29
     * views, 14 of them TextViews. The parameter order must be kept: many parameters share a type,
     * so a swap would still compile and mix up the fields.
     */
    protected ActivityBuyVoucherDetailBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount, AppBarLayout appBarLayout, Button buttonBuy
        , CollapsingToolbarLayout collapsingToolbarLayout, EditText editTextNote
        , FrameLayout frameLayoutCity, FrameLayout frameLayoutHowToView
        , FrameLayout frameLayoutProvince, FrameLayout frameLayoutTermView
        , ImageView imageViewAddress, ImageView imageViewPhoto
        , RelativeLayout relativeLayoutAddress, TextView textViewAddressTitle
        , TextView textViewAddressValue, TextView textViewCity, TextView textViewCityValue
        , TextView textViewDesc, TextView textViewHowTo, TextView textViewHowToView
        , TextView textViewNote, TextView textViewPrice, TextView textViewProvince
        , TextView textViewProvinceValue, TextView textViewTerm, TextView textViewTermView
        , TextView textViewTitle, Toolbar toolbar, View viewDividerAddress, View viewDividerCity
        , View viewDividerProvince) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonBuy = buttonBuy;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.editTextNote = editTextNote;
        this.frameLayoutCity = frameLayoutCity;
        this.frameLayoutHowToView = frameLayoutHowToView;
        this.frameLayoutProvince = frameLayoutProvince;
        this.frameLayoutTermView = frameLayoutTermView;
        this.imageViewAddress = imageViewAddress;
        this.imageViewPhoto = imageViewPhoto;
        this.relativeLayoutAddress = relativeLayoutAddress;
        this.textViewAddressTitle = textViewAddressTitle;
        this.textViewAddressValue = textViewAddressValue;
        this.textViewCity = textViewCity;
        this.textViewCityValue = textViewCityValue;
        this.textViewDesc = textViewDesc;
        this.textViewHowTo = textViewHowTo;
        this.textViewHowToView = textViewHowToView;
        this.textViewNote = textViewNote;
        this.textViewPrice = textViewPrice;
        this.textViewProvince = textViewProvince;
        this.textViewProvinceValue = textViewProvinceValue;
        this.textViewTerm = textViewTerm;
        this.textViewTermView = textViewTermView;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
        this.viewDividerAddress = viewDividerAddress;
        this.viewDividerCity = viewDividerCity;
        this.viewDividerProvince = viewDividerProvince;
    }
    
    /**
     * Abstract, so each concrete binding defines how a new point is stored and shown. getPoint
     * reads mPoint back.
     */
    public abstract void setPoint(@Nullable id.code.gimidriver.model.point.PointModel point);
    
    @Nullable
    public id.code.gimidriver.model.point.PointModel getPoint() {
        // Returns mPoint as last assigned, or null if nothing has been assigned.
        return mPoint;
    }
    /**
     * Accepts null, as its annotation allows, and getCommand returns whatever mCommand currently
     * holds.
     */
    public abstract void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand command);
    
    @Nullable
    public id.code.gimidriver.component.ExecutableCommand getCommand() {
        return mCommand;
    }
    
    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the hierarchy is added to
     * root; otherwise root only lends layout parameters.
     */
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBuyVoucherDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBuyVoucherDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The attached inflate paths end here. DataBindingUtil creates the binding registered for
        // R.layout.activity_buy_voucher_detail, and the cast assumes it is this type.
        return (ActivityBuyVoucherDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_buy_voucher_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the result is detached until the caller adds it to a hierarchy.
     */
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBuyVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBuyVoucherDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBuyVoucherDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_buy_voucher_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_buy_voucher_detail instead of inflating a new
     * one.
     */
    @SuppressWarnings("unused")
    public static ActivityBuyVoucherDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unused")
    public static ActivityBuyVoucherDetailBinding bind(@NonNull View view
            , @Nullable DataBindingComponent bindingComponent) {
        // Looks up the binding for this layout through ViewDataBinding's static bind using the
        // given component. The cast assumes the view came from activity_buy_voucher_detail.
        return (ActivityBuyVoucherDetailBinding)bind(bindingComponent, view, R.layout.activity_buy_voucher_detail);
    }
}
