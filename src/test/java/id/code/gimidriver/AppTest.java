/*
 * Checks how App.parseError turns Volley failures into the text a user sees. Timeout and
 * no-connection errors both give the no-internet text. A server error whose JSON body carries
 * meta.message gives that message. A body that is not JSON, or no response at all, gives the
 * generic app-error text.
 */
package id.code.gimidriver;

import static org.junit.Assert.assertEquals;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The error texts every screen shows for a failed request. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Builds a ServerError around a response with status 422, the given body bytes, not-modified
     * false and no headers.
     */
    private static ServerError serverError(String body) {
        return new ServerError(new NetworkResponse(422, body.getBytes(), false, 0, null));
    }

    @Test
    public void parseErrorMapsEachKindOfFailure() {
        assertEquals("Tidak ada koneksi internet", App.parseError(new TimeoutError()));
        assertEquals("Tidak ada koneksi internet", App.parseError(new NoConnectionError()));
        assertEquals("Saldo tidak cukup",
                App.parseError(serverError("{\"meta\":{\"status\":false,\"message\":\"Saldo tidak cukup\"}}")));
        assertEquals("Terjadi kesalahan pada aplikasi", App.parseError(serverError("<html>Bad Gateway</html>")));
        // This ServerError has no response at all, so it checks that parseError falls back to the
        // generic text when there is no body.
        assertEquals("Terjadi kesalahan pada aplikasi", App.parseError(new ServerError()));
    }
}
