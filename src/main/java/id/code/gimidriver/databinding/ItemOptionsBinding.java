/*
 * Declares the typed binding for the item_options layout, a row holding a name text, a check image
 * and a clickable container. It holds a CheckModel and an ExecutableCommand as bindable variables,
 * leaving the setters abstract so a subclass can track changes and schedule rebinds. The static
 * inflate overloads create the layout through DataBindingUtil and fill in the default
 * DataBindingComponent when none is passed. The bind overloads attach this binding type to a view
 * already inflated from item_options.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.model.CheckModel;

@SuppressWarnings("unchecked")
public abstract class ItemOptionsBinding extends ViewDataBinding {

    /**
     * Backing field for the row's option model, written by the subclass's setCheck; it may be
     * null.
     */
    @Bindable
    protected CheckModel mCheck;
    @Bindable
    protected ExecutableCommand mCommand;
    @NonNull
    public final ImageView imageViewCheck;
    @NonNull
    public final RelativeLayout relativeLayoutContainer;
    @NonNull
    public final TextView textViewName;
    /**
     * localFieldCount is the number of observable slots the subclass tracks; the three views are
     * stored once and never reassigned.
     */
    protected ItemOptionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageViewCheck, RelativeLayout relativeLayoutContainer, TextView textViewName) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewCheck = imageViewCheck;
        this.relativeLayoutContainer = relativeLayoutContainer;
        this.textViewName = textViewName;
    }
    /**
     * Abstract so the implementation can re-register its change listener on the new model before
     * rebinding; null is accepted.
     */
    public abstract void setCheck(@Nullable id.code.gimidriver.model.CheckModel Check);
    @Nullable
    public CheckModel getCheck() {
        return mCheck;
    }
    public abstract void setCommand(@Nullable id.code.commons.android.ExecutableCommand Command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }
    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOptionsBinding)DataBindingUtil.<ItemOptionsBinding>inflate(inflater, id.code.gimidriver.R.layout.item_options, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOptionsBinding)DataBindingUtil.<ItemOptionsBinding>inflate(inflater, id.code.gimidriver.R.layout.item_options, null, false, bindingComponent);
    }
    /**
     * The view must have been inflated from item_options, since that layout id is passed on with
     * it.
     */
    public static ItemOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemOptionsBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.item_options);
    }
}
