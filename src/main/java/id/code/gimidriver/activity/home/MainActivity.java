/*
 * Hosts the app's fragments and picks the first one from the stored session: HomeFragment when a
 * token exists, otherwise LoginFragment. A NotifModel passed in the launch intent is forwarded to
 * HomeFragment in a bundle. Permission results and activity results are relayed to listeners that
 * HomeTabFragment registers through setListener.
 */
package id.code.gimidriver.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;

import id.code.commons.android.model.UserSession;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.component.fcm.FCMPostTokenService;
import id.code.gimidriver.model.NotifModel;

public class MainActivity extends BaseActivity{
    private NotifModel notifModel;
    private Bundle bundle;
    private HomeTabFragment.OnRequestPermissionResult listener;
    private HomeTabFragment.OnGpsEnablerResult listenerGps;

    /**
     * Replaces both listeners together. Passing null for either one stops that kind of result from
     * being forwarded.
     */
    public void setListener(HomeTabFragment.OnRequestPermissionResult listener, HomeTabFragment.OnGpsEnablerResult listenerGps) {
        this.listener = listener;
        this.listenerGps = listenerGps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the window and to the views
        // inflated afterwards.
        super.setTheme(R.style.SplashTheme);
        super.onCreate(savedInstanceState);
        //full screen tanpa toolbar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The extra is keyed by NotifModel's simple class name. When it is absent, bundle stays
        // null and HomeFragment gets no arguments.
        notifModel = getIntent().getParcelableExtra(NotifModel.class.getSimpleName());
        if (notifModel != null){
            bundle = new Bundle();
            bundle.putParcelable(NotifModel.class.getSimpleName(), notifModel);
        }
        // bundle has to be built before this call, because the overridden setContentView navigates
        // with it straight away.
        setContentView(R.layout.activity_main);
        startService(new Intent(this, FCMPostTokenService.class));
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // A null token means there is no saved login. The notification bundle goes only to
        // HomeFragment; LoginFragment gets null.
        if (UserSession.getSession(this).getToken() != null){
            super.navigateFragment(HomeFragment.class, bundle);
        } else {
            super.navigateFragment(LoginFragment.class, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (listener != null)
            listener.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The GPS listener receives the request code, result code and data through its own
        // onRequestPermissionResult method.
        if (listenerGps != null)
            listenerGps.onRequestPermissionResult(requestCode, resultCode, data);
    }
}
