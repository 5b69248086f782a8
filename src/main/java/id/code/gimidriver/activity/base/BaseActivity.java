package id.code.gimidriver.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import id.code.gimidriver.R;

/**
 * Base of every screen: toolbar set-up with Up closing the screen, and fragment navigation inside
 * activity_main's container.
 */
public class BaseActivity extends id.code.commons.android.activity.BaseActivity {

    /**
     * Uses the toolbar as the action bar with the given title. With showHomeAsUp the Up arrow is
     * shown, and tapping it closes this screen.
     */
    protected void setToolbar(Toolbar toolbar, String title, boolean showHomeAsUp) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
            actionBar.setDisplayShowHomeEnabled(showHomeAsUp);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a new instance of the fragment class in R.id.frameLayoutContainer, replacing the one
     * shown before. State loss is allowed because this also runs from network callbacks.
     */
    public void navigateFragment(Class<? extends Fragment> fragmentClass, @Nullable Bundle arguments) {
        Fragment fragment = Fragment.instantiate(this, fragmentClass.getName(), arguments);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayoutContainer, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The screen itself. Screens that send requests use it as their DestroyableView context.
     */
    public Context getContext() {
        return this;
    }
}
