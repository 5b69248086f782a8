/*
 * Sends a Volley request whose response body is read as a JSON object, turned into a TResult by
 * the listener during parsing, and delivered to the listener unless the owning DestroyableView has
 * been destroyed. The view also supplies the context used to look up the session token for the
 * Authorization header. Static helpers turn any Throwable into technical error text and a
 * BaseModel into a request JSONObject, and VolleyJsonArrayRequest calls both.
 */
package id.code.commons.android.volley;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import id.code.commons.android.model.BaseModel;
import id.code.commons.android.model.UserSession;
import id.code.commons.android.utility.StringUtility;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleyJsonRequest<TResult> extends JsonRequest<TResult> {
	/**
	 * This field is read at delivery time and for the header lookup. It must be non-null, because
	 * both calls use it without a check.
	 */
	private DestroyableView destroyableView;
	private Listener<TResult> listener;
	private String logCatTitle = "VolleyJsonRequest";

	public interface Listener<T> {
		/**
		 * Called during parsing, before delivery. Its return value becomes the delivered result; a
		 * JSONException turns into a ParseError, and a thrown VolleyError is delivered as it is.
		 */
		T onVolleyResponseAsync(VolleyJsonRequest<T> request, JSONObject response) throws JSONException, VolleyError;
		void onVolleyResult(VolleyJsonRequest<T> request, T result);
		void onVolleyError(VolleyJsonRequest<T> request, VolleyError error);
	}

	public VolleyJsonRequest(DestroyableView destroyableView, int method, String url, String logCatTitle, JSONArray requestBody, Listener<TResult> listener) {
		super(method, url, requestBody == null ? null : requestBody.toString(), null, null);
		this.destroyableView = destroyableView;
		this.logCatTitle = logCatTitle;
		this.listener = listener;
	}

	public VolleyJsonRequest(DestroyableView destroyableView, int method, String url, String logCatTitle, JSONObject requestBody, Listener<TResult> listener) {
		super(method, url, requestBody == null ? null : requestBody.toString(), null, null);
		this.destroyableView = destroyableView;
		this.logCatTitle = logCatTitle;
		this.listener = listener;
	}

	public VolleyJsonRequest(DestroyableView destroyableView, int method, String url, String logCatTitle, Listener<TResult> listener) {
		// This is the body-less form. The JSONObject cast settles which overload the null goes to.
		this(destroyableView, method, url, logCatTitle, (JSONObject)null, listener);
	}

	public VolleyJsonRequest(DestroyableView destroyableView, int method, String url, String logCatTitle, BaseModel requestBody, Listener<TResult> listener) {
		this(destroyableView, method, url, logCatTitle, requestBody == null ? null : modelToJson(requestBody), listener);
	}

	@Override
	protected Response<TResult> parseNetworkResponse(NetworkResponse response) {
		try {
			String stringData = response.data.length == 0 ? null : new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
			if (logCatTitle != null && stringData != null) Log.d(logCatTitle, stringData);

			// An empty response body gives an empty JSONObject, so the listener is still called.
			JSONObject ret = stringData == null ? new JSONObject() : new JSONObject(stringData);
			return Response.success(listener.onVolleyResponseAsync(this, ret), HttpHeaderParser.parseCacheHeaders(response));
		}
		catch (JSONException | UnsupportedEncodingException e) { return Response.error(new ParseError(e));	}
		catch (VolleyError volleyError) { return Response.error(volleyError); }
	}

	@Override
	protected void deliverResponse(TResult response) {
		if (!destroyableView.isDestroyed() && !super.isCanceled()) listener.onVolleyResult(this, response);
	}

	@Override
	public void deliverError(VolleyError error) {
		// A null logCatTitle turns off both this error log and the response-body debug log in
		// parseNetworkResponse.
		if (logCatTitle != null) Log.e(logCatTitle, parseTechnicalError(error), error);
		// Unlike deliverResponse, this method does not check isCanceled.
		if (!destroyableView.isDestroyed()) listener.onVolleyError(this, error);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> params = new HashMap<>();
		params.put("Authorization", UserSession.getSession(destroyableView.getContext()).getToken());
		return params;
	}

	public String getLogCatTitle() { return logCatTitle; }
	public String technicalError(Throwable error) { return parseTechnicalError(error); }

	/**
	 * The server's response body comes first: a VolleyError whose networkResponse has non-empty
	 * data returns those bytes as a String in the platform default charset. Otherwise the message
	 * is used. If the message is null or whitespace, the class's toString is used instead; for
	 * example, a VolleyError with no response and no message gives "class
	 * com.android.volley.VolleyError".
	 */
	public static String parseTechnicalError(Throwable error) {
		if (error instanceof VolleyError) {
			VolleyError volleyError = (VolleyError) error;
			return volleyError.networkResponse != null && volleyError.networkResponse.data != null && volleyError.networkResponse.data.length > 0 ?
					new String(volleyError.networkResponse.data) :
					StringUtility.isNullOrWhiteSpace(error.getMessage()) ? error.getClass().toString() : error.getMessage();
		}
		else {
			return StringUtility.isNullOrWhiteSpace(error.getMessage()) ? error.getClass().toString() : error.getMessage();
		}
	}

	static JSONObject modelToJson(BaseModel model) {
		// A JSONException from the model is rethrown unchecked, so the BaseModel constructors fail
		// at construction time.
		try { return model.toJsonObject();	}
		catch (JSONException e) { throw new RuntimeException(e.getMessage(), e); }
	}

	/**
	 * isDestroyed gates the callbacks, and getContext is passed to UserSession to look up the
	 * token.
	 */
	public interface DestroyableView {
		boolean isDestroyed();
		Context getContext();
	}
}
