package id.code.gimidriver.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import id.code.commons.android.model.UserSession;
import id.code.gimidriver.JobTest;

import org.junit.Test;

public class LoginTest extends JobTest {

    @Test
    public void loginReachesHomeTab() {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        assertNotNull(UserSession.getSession(activity).getToken());
        assertNotNull(fragment(activity, HomeFragment.class));
        assertNotNull(fragment(activity, HomeTabFragment.class));
    }
}
