/*
 * Declares seven view fields and one bindable command for fragment_dialog_cancel_order, leaving
 * setCommand to a subclass. Every static inflate and bind overload ends in a DataBindingUtil call
 * and casts the result to this type. Overloads without a component pass the default one.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.R;

/**
 * Holds the close and cancel buttons, the reason radio group and the note field of
 * fragment_dialog_cancel_order, plus a command of the id.code.commons.android type.
 */
public abstract class FragmentDialogCancelOrderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnBatalkan;
    /**
     * An ImageView, not a Button, although it is used as a close control.
     */
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final RadioButton radioAlamat;
    @NonNull
    public final RadioGroup radioBatalPengiriman;
    @NonNull
    public final RadioButton radioLainya;
    @NonNull
    public final RadioButton radioPenerima;
    /**
     * Free-text field held next to the radio choices.
     */
    @NonNull
    public final EditText textKendala;
    // variables
    @Bindable
    protected ExecutableCommand mCommand;

    /**
     * Arguments are assigned by position; the three RadioButton parameters share one type, so
     * swapping any two compiles but wires the wrong views.
     */
    protected FragmentDialogCancelOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnBatalkan
        , ImageView btnClose
        , RadioButton radioAlamat
        , RadioGroup radioBatalPengiriman
        , RadioButton radioLainya
        , RadioButton radioPenerima
        , EditText textKendala
    ) {
        // The subclass decides the local field count passed up here.
        super(bindingComponent, root, localFieldCount);
        this.btnBatalkan = btnBatalkan;
        this.btnClose = btnClose;
        this.radioAlamat = radioAlamat;
        this.radioBatalPengiriman = radioBatalPengiriman;
        this.radioLainya = radioLainya;
        this.radioPenerima = radioPenerima;
        this.textKendala = textKendala;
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
    public static FragmentDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, keeping every overload on one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because the layout id passed is this binding's own layout.
        return (FragmentDialogCancelOrderBinding)DataBindingUtil.<FragmentDialogCancelOrderBinding>inflate(inflater, R.layout.fragment_dialog_cancel_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is not attached to any parent, so the caller must add it.
        return (FragmentDialogCancelOrderBinding)DataBindingUtil.<FragmentDialogCancelOrderBinding>inflate(inflater, R.layout.fragment_dialog_cancel_order, null, false, bindingComponent);
    }
    public static FragmentDialogCancelOrderBinding bind(@NonNull View view) {
        // Uses the default component, like the parameterless inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_dialog_cancel_order layout.
     */
    public static FragmentDialogCancelOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id given here must match the view's layout for the cast to this type to hold.
        return (FragmentDialogCancelOrderBinding)bind(bindingComponent, view, R.layout.fragment_dialog_cancel_order);
    }
}
