/*
 * Declares the generated base binding for fragment_option_item_income, which holds seven view
 * handles and the command variable, with static factories that inflate or bind the layout. The
 * factories resolve the layout through DataBindingUtil and cast the result to this type.
 * FragmentOptionItemIncomeBindingImpl supplies the views through the protected constructor and
 * wires setCommand into click listeners on the from, to and select frames. The list and the two
 * text views are only looked up, so code outside the binding must fill them.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Holds the views of the income period sheet (fragment_option_item_income) and the command
 * variable: the period list, the from and to date pickers and the select frame.
 */
public abstract class FragmentOptionItemIncomeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout frameLayoutFrom;
    @NonNull
    public final FrameLayout frameLayoutSelect;
    @NonNull
    public final FrameLayout frameLayoutTo;
    @NonNull
    public final LinearLayout linearLayoutDatePicker;
    /**
     * Slot 4 in the subclass. Only its id is mapped, so the binding never sets an adapter or items
     * on it.
     */
    @NonNull
    public final RecyclerView recylcerView;
    /**
     * Slot 6 in the subclass. The binding writes no text into this view or into textViewTo.
     */
    @NonNull
    public final TextView textViewFrom;
    @NonNull
    public final TextView textViewTo;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * Parameters follow field-name order. The subclass passes slots 1, 3, 2, 5, 4, 6 and 7, so the
     * from frame is slot 1, the to frame slot 2 and the select frame slot 3.
     */
    protected FragmentOptionItemIncomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayoutFrom
        , FrameLayout frameLayoutSelect
        , FrameLayout frameLayoutTo
        , LinearLayout linearLayoutDatePicker
        , RecyclerView recylcerView
        , TextView textViewFrom
        , TextView textViewTo
    ) {
        // localFieldCount is 0 from the subclass, because no observable field is tracked.
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutFrom = frameLayoutFrom;
        this.frameLayoutSelect = frameLayoutSelect;
        this.frameLayoutTo = frameLayoutTo;
        this.linearLayoutDatePicker = linearLayoutDatePicker;
        this.recylcerView = recylcerView;
        this.textViewFrom = textViewFrom;
        this.textViewTo = textViewTo;
    }

    /**
     * The implementation stores the value, flags it and schedules a rebind, which puts the
     * command on the clickable views.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    @Nullable
    public ExecutableCommand getCommand() {
        // Null until setCommand is called.
        return mCommand;
    }

    @NonNull
    public static FragmentOptionItemIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless the app has registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionItemIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false or a null root, the inflated view is returned detached and root
        // only supplies layout parameters.
        return (FragmentOptionItemIncomeBinding)DataBindingUtil.<FragmentOptionItemIncomeBinding>inflate(inflater, R.layout.fragment_option_item_income, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOptionItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionItemIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is not attached to any parent, so the caller must add it.
        return (FragmentOptionItemIncomeBinding)DataBindingUtil.<FragmentOptionItemIncomeBinding>inflate(inflater, R.layout.fragment_option_item_income, null, false, bindingComponent);
    }
    public static FragmentOptionItemIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_option_item_income layout.
     */
    public static FragmentOptionItemIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Looks up the generated binding for fragment_option_item_income, so a root from another
        // layout fails the cast.
        return (FragmentOptionItemIncomeBinding)bind(bindingComponent, view, R.layout.fragment_option_item_income);
    }
}
