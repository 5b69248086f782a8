package id.code.gimidriver.activity.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * A fragment whose view is the data-binding layout named by getLayoutResource. The binding is
 * created in onCreateView, so subclasses can use it from onViewCreated on.
 */
public abstract class BindingFragment<T extends ViewDataBinding> extends Fragment implements ExecutableCommand, VolleyJsonRequest.DestroyableView {

    private T binding;

    @LayoutRes
    protected abstract int getLayoutResource();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutResource(), container, false);
        return binding.getRoot();
    }

    protected T getBinding() {
        return binding;
    }

    /**
     * Does nothing; fragments with clickable views override it.
     */
    @Override
    public void onCommandExecuted(View view) {
    }

    /**
     * A fragment detached from its activity has no context, and its responses are dropped.
     */
    @Override
    public boolean isDestroyed() {
        return getContext() == null;
    }

    /**
     * Shows the fragment class in the hosting activity's container, in place of this one.
     */
    protected void navigateFragment(Class<? extends Fragment> fragmentClass, @Nullable Bundle arguments) {
        ((BaseActivity) getActivity()).navigateFragment(fragmentClass, arguments);
    }
}
