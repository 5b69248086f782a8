/*
 * Exposes the loading dialog's progress bar and message text view, and provides static inflate and
 * bind entry points for the fragment_loading_dialog layout. Overloads without a component use
 * DataBindingUtil's default component. The instance the data binding library returns is cast to
 * this type.
 */
package id.code.gimidriver.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class FragmentLoadingDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * The concrete class passes the two views from its bindings array in this order.
     */
    @SuppressWarnings("unused")
    protected FragmentLoadingDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.ProgressBar progressBarLoading
    , android.widget.TextView textViewLoadingMessage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBarLoading = progressBarLoading;
        this.textViewLoadingMessage = textViewLoadingMessage;
    }

    @NonNull
    public final android.widget.ProgressBar progressBarLoading;

    /**
     * Final and non-null, so the message view can be used through this reference right after
     * inflation.
     */
    @NonNull
    public final android.widget.TextView textViewLoadingMessage;

    // Inflate / Bind
    @NonNull
    public static id.code.gimidriver.databinding.FragmentLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static id.code.gimidriver.databinding.FragmentLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies the layout params; with
        // true, the view is also added to root.
        return android.databinding.DataBindingUtil.<id.code.gimidriver.databinding.FragmentLoadingDialogBinding>inflate(inflater, id.code.gimidriver.R.layout.fragment_loading_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static id.code.gimidriver.databinding.FragmentLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static id.code.gimidriver.databinding.FragmentLoadingDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied.
        return android.databinding.DataBindingUtil.<id.code.gimidriver.databinding.FragmentLoadingDialogBinding>inflate(inflater, id.code.gimidriver.R.layout.fragment_loading_dialog, null, false, bindingComponent);
    }

    public static id.code.gimidriver.databinding.FragmentLoadingDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static id.code.gimidriver.databinding.FragmentLoadingDialogBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return (id.code.gimidriver.databinding.FragmentLoadingDialogBinding) bind(bindingComponent, view, id.code.gimidriver.R.layout.fragment_loading_dialog);
    }
}
