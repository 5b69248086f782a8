/*
 * Holds references to the city-options layout's views, grouped into loading, retry and content
 * areas, plus a bindable command. It provides static factories for the fragment_options_city
 * layout. The subclass receives each view already located and must implement setCommand, which
 * decides how the command reaches the views. The factories cast DataBindingUtil's result to this
 * type, so they depend on the layout producing this binding.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class FragmentOptionsCityBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ExecutableCommand mCommand;
    // views
    @NonNull
    public final FrameLayout frameLayoutLoading;
    /**
     * Together with frameLayoutSelect, this is one of the two frames the implementation gives the
     * command's click listener.
     */
    @NonNull
    public final FrameLayout frameLayoutRetry;
    @NonNull
    public final FrameLayout frameLayoutSelect;
    @NonNull
    public final LinearLayout linearLayoutContent;
    @NonNull
    public final LinearLayout linearLayoutRetry;
    /**
     * Part of the loading area, together with frameLayoutLoading.
     */
    @NonNull
    public final ProgressBar progressBarLoading;
    @NonNull
    public final RecyclerView recylcerViewOptions;
    /**
     * Sits inside linearLayoutRetry. Its content is not set by the binding shown here.
     */
    @NonNull
    public final TextView textViewErrorMessage;

    /**
     * All eight views arrive already cast by the subclass. The base only stores the references, in
     * the final fields.
     */
    protected FragmentOptionsCityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount

            , FrameLayout frameLayoutLoading
            , FrameLayout frameLayoutRetry
            , FrameLayout frameLayoutSelect
            , LinearLayout linearLayoutContent
            , LinearLayout linearLayoutRetry
            , ProgressBar progressBarLoading
            , RecyclerView recylcerViewOptions
            , TextView textViewErrorMessage
    ) {
        // The superclass must be set up before the view fields are assigned. The local field count
        // sets how many observable slots it keeps.
        super(_bindingComponent, _root, _localFieldCount);

        this.frameLayoutLoading = frameLayoutLoading;
        this.frameLayoutRetry = frameLayoutRetry;
        this.frameLayoutSelect = frameLayoutSelect;
        this.linearLayoutContent = linearLayoutContent;
        this.linearLayoutRetry = linearLayoutRetry;
        this.progressBarLoading = progressBarLoading;
        this.recylcerViewOptions = recylcerViewOptions;
        this.textViewErrorMessage = textViewErrorMessage;
    }
    /**
     * The implementation stores the command and requests a rebind. Passing null detaches the click
     * listeners of the retry and select frames.
     */
    public abstract void setCommand(@Nullable ExecutableCommand command);
    @Nullable
    public ExecutableCommand getCommand() {
        return mCommand;
    }

    @NonNull
    public static FragmentOptionsCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates fragment_options_city. With attachToRoot false, root only provides layout
        // parameters.
        return (FragmentOptionsCityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_options_city, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOptionsCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOptionsCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller is responsible for placing
        // the root view.
        return (FragmentOptionsCityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_options_city, null, false, component);
    }
    public static FragmentOptionsCityBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOptionsCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from fragment_options_city for the cast to this type to
        // hold.
        return (FragmentOptionsCityBinding)bind(bindingComponent, view, R.layout.fragment_options_city);
    }
}
