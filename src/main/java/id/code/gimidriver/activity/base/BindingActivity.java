package id.code.gimidriver.activity.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * A screen whose content is the data-binding layout named by getLayoutResource. The binding is
 * created in onCreate, so subclasses can use it from onPostCreate on.
 */
public abstract class BindingActivity<T extends ViewDataBinding> extends BaseActivity implements ExecutableCommand, VolleyJsonRequest.DestroyableView {

    private T binding;

    @LayoutRes
    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());
    }

    protected T getBinding() {
        return binding;
    }

    /**
     * Does nothing; screens with clickable views override it.
     */
    @Override
    public void onCommandExecuted(View view) {
    }
}
