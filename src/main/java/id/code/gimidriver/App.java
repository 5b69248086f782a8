/*
 * Application subclass that stores itself in a static field and sets up the Volley singleton and
 * Config when created. Its static helpers map a VolleyError to a user-facing message and log
 * errors. It also decodes the notification large icon on first request and keeps it.
 */
package id.code.gimidriver;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.model.Metadata;

import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends MultiDexApplication {
	/**
	 * Set in onCreate, so getApp returns null before that runs.
	 */
	private static App app;

	private Bitmap notificationLargeIcon;

	@Override
	public void onCreate() {
		super.onCreate();

		app = this;

		VolleySingleton.initialize(this);
		Config.initializeConfig(this);
	}

	public static App getApp() { return app; }

	public static String parseUserUnderstandableError(VolleyError error) { return parseError(error); }
	/**
	 * Timeout, network and no-connection errors share one message. A server or auth failure that
	 * has a body is parsed as JSON, and the message of its "meta" object is returned through
	 * Metadata. A body that is not JSON or has no "meta" is sent to Crashlytics and a generic
	 * message is returned. Any other error gets the same generic message.
	 */
	public static String parseError(VolleyError error) {
		if (error instanceof TimeoutError) {
			return "Tidak ada koneksi internet";
		}
		else if (error instanceof NetworkError || error instanceof NoConnectionError) {
			return "Tidak ada koneksi internet";
		}
		else if (error instanceof ServerError || error instanceof AuthFailureError) {
			if (error.networkResponse != null && error.networkResponse.data != null) {
				String bodyString = new String(error.networkResponse.data);
				try {
					JSONObject jsonObject = new JSONObject(bodyString);
					return new Metadata(jsonObject.getJSONObject("meta")).getMessage();
				}
				catch (JSONException e) {
					e.printStackTrace();
					Crashlytics.logException(new Exception(bodyString));
					return "Terjadi kesalahan pada aplikasi";
				}
			}
			else {
				return "Terjadi kesalahan pada aplikasi";
			}
		}
		else {
			return "Terjadi kesalahan pada aplikasi";
		}
	}

	public static void logError(String logcatTitle, Throwable error, boolean logToLogcat) {
		if (error == null) return;

		String technicalError = VolleyJsonRequest.parseTechnicalError(error);
		if (logToLogcat) {
			Log.e(logcatTitle, technicalError, error);
		}

		// The debug log only fires for an IllegalArgumentException whose message is non-null and
		// does not contain "timeout".
		if (!(error instanceof TimeoutError) && !(error instanceof ServerError) && !(error instanceof NoConnectionError) &&
				!(error instanceof AuthFailureError) && !(error instanceof SocketTimeoutException) && !(error instanceof NetworkError) &&
				error instanceof IllegalArgumentException && error.getMessage() != null && !error.getMessage().contains("timeout")) {
			Log.d(logcatTitle, technicalError, error);
		}
	}

	public Bitmap getNotificationLargeIcon() {
		// Decoded on the first call and reused after that.
		if (notificationLargeIcon == null) notificationLargeIcon = BitmapFactory.decodeResource(super.getResources(), R.drawable.ic_notification);
		return notificationLargeIcon;
	}
}
