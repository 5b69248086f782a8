/*
 * Declares the typed view fields and the factory methods for the top-up screen layout,
 * activity_topup. Callers get an instance from inflate, which builds new views, or from bind,
 * which wraps views already on screen. Both go through DataBindingUtil and cast the result to this
 * type, whose concrete subclass fills every view field once in its constructor. The one bound
 * variable, the command, is read through getCommand and written through the abstract setCommand.
 * The subclass's setCommand marks the binding dirty so the click listeners are rewired on the next
 * rebind.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Keeps one final reference per view that has an id in the layout, grouped by name into Driver, CC
 * and VAT sections. Because the fields are final, they point at the same views for the whole life
 * of the binding.
 */
public abstract class ActivityTopupBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Only the CC and VAT sections have a button. These two buttons and the three RelativeLayouts
     * are the five views whose click listener the subclass sets from the command.
     */
    @NonNull
    public final Button buttonTopUpCCNow;

    @NonNull
    public final Button buttonTopUpVATNow;

    @NonNull
    public final ConstraintLayout constraintLayoutTopUpCCDesc;

    @NonNull
    public final ConstraintLayout constraintLayoutTopUpVATDesc;

    /**
     * There is one ExpandableLayout per section. No code in this binding expands or collapses
     * them.
     */
    @NonNull
    public final ExpandableLayout expandableLayoutTopUpCC;

    @NonNull
    public final ExpandableLayout expandableLayoutTopUpDriver;

    @NonNull
    public final ExpandableLayout expandableLayoutTopUpVAT;

    @NonNull
    public final ImageView imageViewTopUpCC;

    @NonNull
    public final ImageView imageViewTopUpDriver;

    @NonNull
    public final ImageView imageViewTopUpVAT;

    /**
     * RelativeLayouts exist for all three sections, while the description ConstraintLayout and the
     * button exist only for CC and VAT.
     */
    @NonNull
    public final RelativeLayout relativeLayoutTopUpCC;

    @NonNull
    public final RelativeLayout relativeLayoutTopUpDriver;

    @NonNull
    public final RelativeLayout relativeLayoutTopUpVAT;

    /**
     * Each section has three numbered TextView pairs, a plain one and a Text one. The binding
     * never writes their content, so any text comes from the layout or from code that uses these
     * fields.
     */
    @NonNull
    public final TextView textViewTopUpCC1;

    @NonNull
    public final TextView textViewTopUpCC1Text;

    @NonNull
    public final TextView textViewTopUpCC2;

    @NonNull
    public final TextView textViewTopUpCC2Text;

    @NonNull
    public final TextView textViewTopUpCC3;

    @NonNull
    public final TextView textViewTopUpCC3Text;

    @NonNull
    public final TextView textViewTopUpDriver1;

    @NonNull
    public final TextView textViewTopUpDriver1Text;

    @NonNull
    public final TextView textViewTopUpDriver2;

    @NonNull
    public final TextView textViewTopUpDriver2Text;

    @NonNull
    public final TextView textViewTopUpDriver3;

    @NonNull
    public final TextView textViewTopUpDriver3Text;

    @NonNull
    public final TextView textViewTopUpVAT1;

    @NonNull
    public final TextView textViewTopUpVAT1Text;

    @NonNull
    public final TextView textViewTopUpVAT2;

    @NonNull
    public final TextView textViewTopUpVAT2Text;

    @NonNull
    public final TextView textViewTopUpVAT3;

    @NonNull
    public final TextView textViewTopUpVAT3Text;

    @NonNull
    public final Toolbar toolbar;

    /**
     * There are two dividers per section, typed as plain View, so only generic View methods are
     * available on them without a cast.
     */
    @NonNull
    public final View viewDividerTopUpCC1;

    @NonNull
    public final View viewDividerTopUpCC2;

    @NonNull
    public final View viewDividerTopUpDriver1;

    @NonNull
    public final View viewDividerTopUpDriver2;

    @NonNull
    public final View viewDividerTopUpVAT1;

    @NonNull
    public final View viewDividerTopUpVAT2;

    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * The parameter order fixes which view lands in which field. The subclass passes views from
     * its bindings array in exactly this order, so adding a view means changing both the signature
     * and that call together.
     */
    protected ActivityTopupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   AppBarLayout appBarLayout, Button buttonTopUpCCNow, Button buttonTopUpVATNow,
                                   ConstraintLayout constraintLayoutTopUpCCDesc,
                                   ConstraintLayout constraintLayoutTopUpVATDesc,
                                   ExpandableLayout expandableLayoutTopUpCC,
                                   ExpandableLayout expandableLayoutTopUpDriver,
                                   ExpandableLayout expandableLayoutTopUpVAT, ImageView imageViewTopUpCC,
                                   ImageView imageViewTopUpDriver, ImageView imageViewTopUpVAT,
                                   RelativeLayout relativeLayoutTopUpCC, RelativeLayout relativeLayoutTopUpDriver,
                                   RelativeLayout relativeLayoutTopUpVAT, TextView textViewTopUpCC1,
                                   TextView textViewTopUpCC1Text, TextView textViewTopUpCC2,
                                   TextView textViewTopUpCC2Text, TextView textViewTopUpCC3,
                                   TextView textViewTopUpCC3Text, TextView textViewTopUpDriver1,
                                   TextView textViewTopUpDriver1Text, TextView textViewTopUpDriver2,
                                   TextView textViewTopUpDriver2Text, TextView textViewTopUpDriver3,
                                   TextView textViewTopUpDriver3Text, TextView textViewTopUpVAT1,
                                   TextView textViewTopUpVAT1Text, TextView textViewTopUpVAT2,
                                   TextView textViewTopUpVAT2Text, TextView textViewTopUpVAT3,
                                   TextView textViewTopUpVAT3Text, Toolbar toolbar, View viewDividerTopUpCC1,
                                   View viewDividerTopUpCC2, View viewDividerTopUpDriver1,
                                   View viewDividerTopUpDriver2, View viewDividerTopUpVAT1,
                                   View viewDividerTopUpVAT2) {
        // _localFieldCount is the number of observable fields the binding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonTopUpCCNow = buttonTopUpCCNow;
        this.buttonTopUpVATNow = buttonTopUpVATNow;
        this.constraintLayoutTopUpCCDesc = constraintLayoutTopUpCCDesc;
        this.constraintLayoutTopUpVATDesc = constraintLayoutTopUpVATDesc;
        this.expandableLayoutTopUpCC = expandableLayoutTopUpCC;
        this.expandableLayoutTopUpDriver = expandableLayoutTopUpDriver;
        this.expandableLayoutTopUpVAT = expandableLayoutTopUpVAT;
        this.imageViewTopUpCC = imageViewTopUpCC;
        this.imageViewTopUpDriver = imageViewTopUpDriver;
        this.imageViewTopUpVAT = imageViewTopUpVAT;
        this.relativeLayoutTopUpCC = relativeLayoutTopUpCC;
        this.relativeLayoutTopUpDriver = relativeLayoutTopUpDriver;
        this.relativeLayoutTopUpVAT = relativeLayoutTopUpVAT;
        this.textViewTopUpCC1 = textViewTopUpCC1;
        this.textViewTopUpCC1Text = textViewTopUpCC1Text;
        this.textViewTopUpCC2 = textViewTopUpCC2;
        this.textViewTopUpCC2Text = textViewTopUpCC2Text;
        this.textViewTopUpCC3 = textViewTopUpCC3;
        this.textViewTopUpCC3Text = textViewTopUpCC3Text;
        this.textViewTopUpDriver1 = textViewTopUpDriver1;
        this.textViewTopUpDriver1Text = textViewTopUpDriver1Text;
        this.textViewTopUpDriver2 = textViewTopUpDriver2;
        this.textViewTopUpDriver2Text = textViewTopUpDriver2Text;
        this.textViewTopUpDriver3 = textViewTopUpDriver3;
        this.textViewTopUpDriver3Text = textViewTopUpDriver3Text;
        this.textViewTopUpVAT1 = textViewTopUpVAT1;
        this.textViewTopUpVAT1Text = textViewTopUpVAT1Text;
        this.textViewTopUpVAT2 = textViewTopUpVAT2;
        this.textViewTopUpVAT2Text = textViewTopUpVAT2Text;
        this.textViewTopUpVAT3 = textViewTopUpVAT3;
        this.textViewTopUpVAT3Text = textViewTopUpVAT3Text;
        this.toolbar = toolbar;
        this.viewDividerTopUpCC1 = viewDividerTopUpCC1;
        this.viewDividerTopUpCC2 = viewDividerTopUpCC2;
        this.viewDividerTopUpDriver1 = viewDividerTopUpDriver1;
        this.viewDividerTopUpDriver2 = viewDividerTopUpDriver2;
        this.viewDividerTopUpVAT1 = viewDividerTopUpVAT1;
        this.viewDividerTopUpVAT2 = viewDividerTopUpVAT2;
    }

    /**
     * Returns the last command passed to setCommand, or null if none has been set yet.
     */
    public @Nullable
    ExecutableCommand getCommand() {
        return mCommand;
    }

    /**
     * This is abstract so that the concrete binding can store the command, set its dirty bit and
     * request a rebind in one step.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);

    /**
     * Inflates activity_topup with the default binding component. When attachToRoot is false, the
     * parent is used only to supply layout parameters.
     */
    public static @NonNull
    ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup root, boolean attachToRoot,
                                 @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding that matches the
        // R.layout.activity_topup id passed here.
        return (ActivityTopupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_topup, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself, for example through setContentView.
     */
    public static @NonNull
    ActivityTopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull
    ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable DataBindingComponent bindingComponent) {
        // Passing a null root with attachToRoot false means the root view's own layout parameters
        // are not resolved against any parent.
        return (ActivityTopupBinding) DataBindingUtil.inflate(inflater, R.layout.activity_topup, null,
                false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from activity_topup instead of inflating a new one.
     */
    public static ActivityTopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTopupBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // Delegates to ViewDataBinding.bind with the layout id, which builds or returns the
        // binding for that view.
        return (ActivityTopupBinding) bind(bindingComponent, view, R.layout.activity_topup);
    }
}
