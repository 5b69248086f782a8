/*
 * Declares the typed view handles and the command slot for the activity_help layout, while
 * ActivityHelpBindingImpl holds the binding logic. The inflate and bind factories pass
 * R.layout.activity_help to DataBindingUtil and cast the result to this type. Once a command is
 * set, the Impl's next binding pass routes taps on the six topic rows and on btnCall through one
 * listener to onCommandExecuted.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Gives typed access to the views of the activity_help layout: one row per help topic and the call
 * button. Taps on all of them go to the bindable command.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
    /**
     * btnCall and the six topic rows share one click listener, so the command can tell which one
     * was tapped only from the View it receives.
     */
    @NonNull
    public final Button btnCall;

    /**
     * The toolbar is located by id only. The binding changes neither its tag nor its listener.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout viewFood;

    @NonNull
    public final FrameLayout viewGimiPay;

    @NonNull
    public final FrameLayout viewGimiPoint;

    @NonNull
    public final FrameLayout viewGrocery;

    @NonNull
    public final FrameLayout viewSpecialMarket;

    @NonNull
    public final FrameLayout viewWetMarket;

    /**
     * Only the subclass's setCommand writes this field, so getCommand returns null until a command
     * is set.
     */
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * ActivityHelpBindingImpl fills these parameters from bindings-array slots in a different
     * order. For example, btnCall comes from slot 7, viewGimiPay from slot 1 and toolbar from slot
     * 8. _localFieldCount is passed as 0 because nothing is observed.
     */
    protected ActivityHelpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnCall, Toolbar toolbar, FrameLayout viewFood, FrameLayout viewGimiPay,
            FrameLayout viewGimiPoint, FrameLayout viewGrocery, FrameLayout viewSpecialMarket,
            FrameLayout viewWetMarket) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.toolbar = toolbar;
        this.viewFood = viewFood;
        this.viewGimiPay = viewGimiPay;
        this.viewGimiPoint = viewGimiPoint;
        this.viewGrocery = viewGrocery;
        this.viewSpecialMarket = viewSpecialMarket;
        this.viewWetMarket = viewWetMarket;
    }

    /**
     * The implementation stores the command, sets dirty bit 0x1, notifies BR.command and requests
     * a rebind. A null command clears all seven click listeners on the next pass.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is attached only when attachToRoot is true and root is non-null. Otherwise root
     * just supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with a null parent, so the caller must add the returned binding's root
     * view to a container.
     */
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHelpBinding>inflate(inflater, R.layout.activity_help, null, false, bindingComponent);
    }

    public static ActivityHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that has already been inflated, instead of creating a new layout.
     */
    public static ActivityHelpBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root inflated from activity_help.
        return (ActivityHelpBinding) bind(bindingComponent, view, R.layout.activity_help);
    }
}
