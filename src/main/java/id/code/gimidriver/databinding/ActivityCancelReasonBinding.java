/*
 * Exposes the seven views of activity_cancel_reason as typed fields and holds one bindable
 * ExecutableCommand for the cancel button. A caller gets an instance from the static factories,
 * which all route to DataBindingUtil with R.layout.activity_cancel_reason, and then calls
 * setCommand. ActivityCancelReasonBindingImpl stores the command and sets dirty bit 0x1. On the
 * next executeBindings it wraps the command in an OnClickListenerImpl and sets that listener on
 * buttonCancel, and a null command clears the listener. The view fields are filled once, in the
 * constructor, from the subclass's bindings array.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Gives typed access to the views of the activity_cancel_reason layout and holds one bindable
 * command, which the cancel button reports its taps to.
 */
public abstract class ActivityCancelReasonBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final EditText editTextCustomCancelReason;

    @NonNull
    public final FrameLayout frameLayoutCustomCancelReason;

    @NonNull
    public final LinearLayout linearLayoutContent;

    @NonNull
    public final RecyclerView recyclerViewCancelReason;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only the subclass's setCommand writes this field, so getCommand returns null until a command
     * is set.
     */
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * Arguments are stored in the order given. ActivityCancelReasonBindingImpl passes bindings[1],
     * [7], [6], [4], [5], [3] and [2], so adding or reordering a view means changing both classes
     * together.
     */
    protected ActivityCancelReasonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button buttonCancel, EditText editTextCustomCancelReason,
            FrameLayout frameLayoutCustomCancelReason, LinearLayout linearLayoutContent,
            RecyclerView recyclerViewCancelReason, SwipeRefreshLayout swipeRefreshLayoutContainer,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.editTextCustomCancelReason = editTextCustomCancelReason;
        this.frameLayoutCustomCancelReason = frameLayoutCustomCancelReason;
        this.linearLayoutContent = linearLayoutContent;
        this.recyclerViewCancelReason = recyclerViewCancelReason;
        this.swipeRefreshLayoutContainer = swipeRefreshLayoutContainer;
        this.toolbar = toolbar;
    }

    /**
     * The subclass writes mCommand, sets dirty bit 0x1, notifies BR.command and requests a rebind.
     * As a result, buttonCancel's listener changes at the next binding pass, not during this call.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    /**
     * Reads the field directly, so it returns the latest value passed to setCommand even before
     * executeBindings has applied it to the button.
     */
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other inflate overloads end here or in the two-argument overload below, and
     * bindingComponent is passed to DataBindingUtil as given.
     */
    @NonNull
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCancelReasonBinding>inflate(inflater, R.layout.activity_cancel_reason, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot(), for
     * example by passing it to setContentView.
     */
    @NonNull
    public static ActivityCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCancelReasonBinding>inflate(inflater, R.layout.activity_cancel_reason, null, false, bindingComponent);
    }

    /**
     * Same as the two-argument bind, using the default component.
     */
    public static ActivityCancelReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancelReasonBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root inflated from activity_cancel_reason.
        return (ActivityCancelReasonBinding) bind(bindingComponent, view, R.layout.activity_cancel_reason);
    }
}
