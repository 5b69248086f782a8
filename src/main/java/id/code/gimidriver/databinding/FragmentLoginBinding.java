/*
 * Holds references to the login layout's button, image, two edit texts and a text view, together
 * with the command variable. It offers static inflate and bind entry points tied to the
 * fragment_login layout id. setCommand is abstract. Overloads without a component use
 * DataBindingUtil's default component, and the instance the library returns is cast to this type.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class FragmentLoginBinding extends android.databinding.ViewDataBinding {

    /**
     * The concrete class's casts from its bindings array must follow this parameter order. Each
     * view is stored once in a final field.
     */
    @SuppressWarnings("unused")
    protected FragmentLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.Button btnLogin
    , android.widget.ImageView imgDriver
    , android.widget.TextView txtForgot
    , android.widget.EditText txtPassword
    , android.widget.EditText txtPhone
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.imgDriver = imgDriver;
        this.txtForgot = txtForgot;
        this.txtPassword = txtPassword;
        this.txtPhone = txtPhone;
    }

    @Nullable
    public id.code.gimidriver.component.ExecutableCommand getCommand() {
        // Null until a command is set.
        return mCommand;
    }

    /**
     * Abstract, so the concrete class decides how and when the command reaches the views.
     */
    public abstract void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command);

    @Bindable
    protected ExecutableCommand mCommand;

    @NonNull
    public final android.widget.Button btnLogin;

    @NonNull
    public final android.widget.ImageView imgDriver;

    @NonNull
    public final android.widget.TextView txtForgot;

    @NonNull
    public final android.widget.EditText txtPassword;

    @NonNull
    public final android.widget.EditText txtPhone;

    // Inflate / Bind
    @NonNull
    public static id.code.gimidriver.databinding.FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static id.code.gimidriver.databinding.FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only lends
        // its layout params.
        return android.databinding.DataBindingUtil.<id.code.gimidriver.databinding.FragmentLoginBinding>inflate(inflater, id.code.gimidriver.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static id.code.gimidriver.databinding.FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static id.code.gimidriver.databinding.FragmentLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied.
        return android.databinding.DataBindingUtil.<id.code.gimidriver.databinding.FragmentLoginBinding>inflate(inflater, id.code.gimidriver.R.layout.fragment_login, null, false, bindingComponent);
    }

    public static id.code.gimidriver.databinding.FragmentLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static id.code.gimidriver.databinding.FragmentLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from fragment_login instead of inflating a new one.
        return (id.code.gimidriver.databinding.FragmentLoginBinding) bind(bindingComponent, view, id.code.gimidriver.R.layout.fragment_login);
    }
}
