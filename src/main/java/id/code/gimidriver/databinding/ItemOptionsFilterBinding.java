/*
 * Declares the typed binding for the item_options_filter layout, a FrameLayout container holding a
 * name text. It holds an ExecutableCommand and a CheckModel as bindable variables whose setters
 * are abstract, so a concrete subclass decides how changes reach the views. The inflate overloads
 * create the layout through DataBindingUtil and use the default DataBindingComponent when none is
 * supplied. The bind overloads wrap a view already inflated from item_options_filter.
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
import android.widget.TextView;

import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.CheckModel;

@SuppressWarnings("unchecked")
public abstract class ItemOptionsFilterBinding extends ViewDataBinding {

    @Bindable
    protected ExecutableCommand mCommand;
    @Bindable
    protected CheckModel mCheck;
    @NonNull
    public final FrameLayout frameLayoutContainer;
    @NonNull
    public final TextView textViewName;
    /**
     * localFieldCount is the number of observable slots the subclass tracks; the container and the
     * name text are stored once and never reassigned.
     */
    protected ItemOptionsFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frameLayoutContainer, TextView textViewName) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayoutContainer = frameLayoutContainer;
        this.textViewName = textViewName;
    }
    /**
     * Abstract, so how a command change reaches frameLayoutContainer is left to the subclass; null
     * is accepted.
     */
    public abstract void setCommand(@Nullable id.code.gimidriver.component.ExecutableCommand Command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }
    /**
     * Abstract, so the subclass can observe the model and rebind textViewName; null is accepted.
     */
    public abstract void setCheck(@Nullable id.code.gimidriver.model.CheckModel Check);
    @Nullable
    public CheckModel getCheck() {
        return mCheck;
    }
    @NonNull
    public static ItemOptionsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOptionsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOptionsFilterBinding)DataBindingUtil.<ItemOptionsFilterBinding>inflate(inflater, id.code.gimidriver.R.layout.item_options_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOptionsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOptionsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOptionsFilterBinding)DataBindingUtil.<ItemOptionsFilterBinding>inflate(inflater, id.code.gimidriver.R.layout.item_options_filter, null, false, bindingComponent);
    }
    /**
     * The view must come from item_options_filter, since that layout id is what the wrapping is
     * checked against.
     */
    public static ItemOptionsFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOptionsFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOptionsFilterBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.item_options_filter);
    }
}
