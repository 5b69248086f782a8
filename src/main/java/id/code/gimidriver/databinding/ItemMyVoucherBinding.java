/*
 * Declares the typed binding for the item_my_voucher layout. It exposes seven of the layout's
 * views as final fields and holds the two bindable variables, a PointTransactionModel and an
 * ExecutableCommand, that a concrete subclass pushes into those views. The inflate overloads build
 * the layout through DataBindingUtil and fill in the default DataBindingComponent when none is
 * given. The bind overloads wrap a view that was already inflated from that layout. The setters
 * are abstract so the subclass can mark dirty state and schedule a rebind, while the getters only
 * read the protected fields.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.point.PointTransactionModel;

@SuppressWarnings("unchecked")
public abstract class ItemMyVoucherBinding extends ViewDataBinding {

    /**
     * Backing field for the voucher data, written by the subclass's setPointTransaction and read
     * by getPointTransaction; it may be null.
     */
    @Bindable
    protected PointTransactionModel mPointTransaction;
    @Bindable
    protected ExecutableCommand mCommand;
    @NonNull
    public final FrameLayout frameLayoutStatus;
    @NonNull
    public final ImageView imageViewBackground;
    @NonNull
    public final LinearLayout linearLayoutDesc;
    @NonNull
    public final RelativeLayout relativeLayoutContainer;
    @NonNull
    public final TextView textViewBuy;
    @NonNull
    public final TextView textViewContent;
    @NonNull
    public final TextView textViewTitle;
    /**
     * localFieldCount is the number of observable slots the subclass tracks. Each view argument is
     * stored once and never reassigned, so a caller may keep these references for as long as it
     * holds the binding.
     */
    protected ItemMyVoucherBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frameLayoutStatus, ImageView imageViewBackground, LinearLayout linearLayoutDesc, RelativeLayout relativeLayoutContainer, TextView textViewBuy, TextView textViewContent, TextView textViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutStatus = frameLayoutStatus;
        this.imageViewBackground = imageViewBackground;
        this.linearLayoutDesc = linearLayoutDesc;
        this.relativeLayoutContainer = relativeLayoutContainer;
        this.textViewBuy = textViewBuy;
        this.textViewContent = textViewContent;
        this.textViewTitle = textViewTitle;
    }
    /**
     * Abstract so the implementation can move its change listener to the new model and schedule a
     * rebind; null is accepted.
     */
    public abstract void setPointTransaction(@Nullable id.code.gimidriver.model.point.PointTransactionModel PointTransaction);
    @Nullable
    public PointTransactionModel getPointTransaction() {
        return mPointTransaction;
    }
    public abstract void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }
    @NonNull
    public static ItemMyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyVoucherBinding)DataBindingUtil.<ItemMyVoucherBinding>inflate(inflater, id.code.gimidriver.R.layout.item_my_voucher, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyVoucherBinding)DataBindingUtil.<ItemMyVoucherBinding>inflate(inflater, id.code.gimidriver.R.layout.item_my_voucher, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view; the layout id item_my_voucher is passed along, so the view must have
     * been inflated from that layout.
     */
    public static ItemMyVoucherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyVoucherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyVoucherBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.item_my_voucher);
    }
}
