/*
 * Declares the typed view handles and the command slot for the activity_gimi_pay layout, while
 * ActivityGimiPayBindingImpl holds the binding logic. The static inflate and bind methods call
 * DataBindingUtil with R.layout.activity_gimi_pay and cast the result to this type. The Impl
 * constructor passes the located views to this class's constructor and then calls invalidateAll. A
 * caller then supplies a command through setCommand or setVariable. On the next binding pass, one
 * shared listener forwards taps on the seven menu entries to that command's onCommandExecuted.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Gives typed access to the views of the GiMi Pay hub (activity_gimi_pay): the balance header and
 * one menu entry per GiMi Pay screen. Taps on the entries go to the bindable command.
 */
public abstract class ActivityGimiPayBinding extends ViewDataBinding {
    /**
     * The seven FrameLayout entries all get the same click listener in
     * ActivityGimiPayBindingImpl.executeBindings, so the command tells them apart only by the View
     * passed to onCommandExecuted.
     */
    @NonNull
    public final FrameLayout frameLayoutPaySetting;

    @NonNull
    public final FrameLayout frameLayoutReceive;

    @NonNull
    public final FrameLayout frameLayoutTopUp;

    @NonNull
    public final FrameLayout frameLayoutTransaction;

    @NonNull
    public final FrameLayout frameLayoutTransfer;

    @NonNull
    public final FrameLayout frameLayoutVoucher;

    @NonNull
    public final FrameLayout frameLayoutWithdraw;

    /**
     * The swipe layout, the two text views and the toolbar are located by id only. The binding
     * never sets a tag or a listener on them.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textViewAccountNo;

    @NonNull
    public final TextView textViewBalanceValue;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only the subclass's setCommand writes this field, so getCommand returns null until a command
     * is set.
     */
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * ActivityGimiPayBindingImpl calls this with views taken from its bindings array, and the slot
     * order differs from the parameter order. For example, frameLayoutTopUp comes from slot 1 and
     * frameLayoutPaySetting from slot 7. _localFieldCount is 0 there because no observable field
     * is watched.
     */
    protected ActivityGimiPayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayoutPaySetting, FrameLayout frameLayoutReceive,
            FrameLayout frameLayoutTopUp, FrameLayout frameLayoutTransaction,
            FrameLayout frameLayoutTransfer, FrameLayout frameLayoutVoucher,
            FrameLayout frameLayoutWithdraw, SwipeRefreshLayout swipeRefreshLayout,
            TextView textViewAccountNo, TextView textViewBalanceValue, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayoutPaySetting = frameLayoutPaySetting;
        this.frameLayoutReceive = frameLayoutReceive;
        this.frameLayoutTopUp = frameLayoutTopUp;
        this.frameLayoutTransaction = frameLayoutTransaction;
        this.frameLayoutTransfer = frameLayoutTransfer;
        this.frameLayoutVoucher = frameLayoutVoucher;
        this.frameLayoutWithdraw = frameLayoutWithdraw;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewAccountNo = textViewAccountNo;
        this.textViewBalanceValue = textViewBalanceValue;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the command in mCommand, sets dirty bit 0x1, notifies BR.command
     * and requests a rebind. Passing null removes the listeners from all seven entries on the next
     * pass.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityGimiPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * As with LayoutInflater.inflate, root only supplies layout parameters unless attachToRoot is
     * true, in which case the inflated layout is added to it.
     */
    @NonNull
    public static ActivityGimiPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGimiPayBinding>inflate(inflater, R.layout.activity_gimi_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGimiPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the layout gets no parameters from a
     * container.
     */
    @NonNull
    public static ActivityGimiPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGimiPayBinding>inflate(inflater, R.layout.activity_gimi_pay, null, false, bindingComponent);
    }

    /**
     * Binds a view tree that already exists instead of inflating a new one, using the default
     * component.
     */
    public static ActivityGimiPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGimiPayBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root inflated from activity_gimi_pay.
        return (ActivityGimiPayBinding) bind(bindingComponent, view, R.layout.activity_gimi_pay);
    }
}
