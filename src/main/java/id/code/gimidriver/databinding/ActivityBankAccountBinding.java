/*
 * Holds typed references to the views of the activity_bank_account layout plus one bindable
 * command, and offers static factories that inflate or bind that layout through DataBindingUtil. A
 * caller gets an instance from an inflate or bind overload, then passes an ExecutableCommand to
 * setCommand. The concrete subclass decides how that command reaches the views. The view fields
 * are final and filled once by the constructor, so each reference stays valid for the binding's
 * whole life.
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

@SuppressWarnings("unchecked")
public abstract class ActivityBankAccountBinding extends ViewDataBinding {
    
    /**
     * Each view field below is final and non-null. The constructor receives it from the subclass's
     * lookup, and it is never reassigned afterward.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    
    @NonNull
    public final Button buttonSend;
    
    @NonNull
    public final EditText editTextNamaPemegangRekening;
    
    @NonNull
    public final EditText editTextNomorRekening;
    
    @NonNull
    public final FrameLayout frameLayoutNamaBank;
    
    @NonNull
    public final TextView textViewNamaBank;
    
    @NonNull
    public final TextView textViewNamaBankValue;
    
    @NonNull
    public final TextView textViewNamaPemegangRekening;
    
    @NonNull
    public final TextView textViewNomorRekening;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final View viewDividerNamaBank;
    
    @Bindable
    protected ExecutableCommand mCommand;
    
    /**
     * Forwards the component, root and count of observed local fields to ViewDataBinding, then
     * stores the views in the order given. Callers must keep this parameter order: several
     * parameters share a type, so a swap would still compile.
     */
    protected ActivityBankAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, Button buttonSend, EditText editTextNamaPemegangRekening
        , EditText editTextNomorRekening, FrameLayout frameLayoutNamaBank, TextView textViewNamaBank
        , TextView textViewNamaBankValue, TextView textViewNamaPemegangRekening
        , TextView textViewNomorRekening, Toolbar toolbar, View viewDividerNamaBank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.buttonSend = buttonSend;
        this.editTextNamaPemegangRekening = editTextNamaPemegangRekening;
        this.editTextNomorRekening = editTextNomorRekening;
        this.frameLayoutNamaBank = frameLayoutNamaBank;
        this.textViewNamaBank = textViewNamaBank;
        this.textViewNamaBankValue = textViewNamaBankValue;
        this.textViewNamaPemegangRekening = textViewNamaPemegangRekening;
        this.textViewNomorRekening = textViewNomorRekening;
        this.toolbar = toolbar;
        this.viewDividerNamaBank = viewDividerNamaBank;
    }
    
    /**
     * Abstract so that the subclass can both store the command and schedule the rebind that
     * updates the click handlers.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);
    
    @Nullable
    public ExecutableCommand getCommand() {
        // Returns the command last stored, or null before any has been set.
        return mCommand;
    }
    
    /**
     * Uses DataBindingUtil's process-wide default component. With attachToRoot true, the inflated
     * hierarchy is added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Every attached inflate path ends here, naming R.layout.activity_bank_account. The cast
        // assumes the binding registered for that layout is this type.
        return (ActivityBankAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_bank_account, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the result is detached and has no parent layout parameters until
     * the caller adds it somewhere.
     */
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @SuppressWarnings("unused")
    public static ActivityBankAccountBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBankAccountBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_bank_account, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from activity_bank_account instead of inflating a new one.
     */
    @SuppressWarnings("unused")
    public static ActivityBankAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unused")
    public static ActivityBankAccountBinding bind(@NonNull View view
            , @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBankAccountBinding)bind(bindingComponent, view, R.layout.activity_bank_account);
    }
}
