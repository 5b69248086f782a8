/*
 * Sends a Volley request whose response body is read as a JSON array, turned into a TResult by the
 * listener while parsing, then handed to the listener's result or error callback. A
 * DestroyableView gates delivery, so a destroyed screen gets no callback. The same view's context
 * supplies the session token that goes in the Authorization header. The class mirrors
 * VolleyJsonRequest and reuses its DestroyableView interface, model-to-JSON conversion and
 * technical-error text.
 */
package id.code.commons.android.volley;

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

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleyJsonArrayRequest<TResult> extends JsonRequest<TResult> {
	private VolleyJsonRequest.DestroyableView destroyableView;
	private Listener<TResult> listener;
	private String logCatTitle = "VolleyJsonRequest";

	/**
	 * onVolleyResponseAsync runs inside parseNetworkResponse, before delivery. A JSONException it
	 * throws becomes a ParseError, and a VolleyError it throws goes to deliverError unchanged.
	 */
	public interface Listener<T> {
		T onVolleyResponseAsync(VolleyJsonArrayRequest<T> request, JSONArray response) throws JSONException, VolleyError;
		void onVolleyResult(VolleyJsonArrayRequest<T> request, T result);
		void onVolleyError(VolleyJsonArrayRequest<T> request, VolleyError error);
	}

	public VolleyJsonArrayRequest(VolleyJsonRequest.DestroyableView destroyableView, int method, String url, String logCatTitle, JSONArray requestBody, Listener<TResult> listener) {
		// A null body is passed to JsonRequest as a null string, so the request carries no body.
		super(method, url, requestBody == null ? null : requestBody.toString(), null, null);
		this.destroyableView = destroyableView;
		this.logCatTitle = logCatTitle;
		this.listener = listener;
	}

	public VolleyJsonArrayRequest(VolleyJsonRequest.DestroyableView destroyableView, int method, String url, String logCatTitle, JSONObject requestBody, Listener<TResult> listener) {
		super(method, url, requestBody == null ? null : requestBody.toString(), null, null);
		this.destroyableView = destroyableView;
		this.logCatTitle = logCatTitle;
		this.listener = listener;
	}

	public VolleyJsonArrayRequest(VolleyJsonRequest.DestroyableView destroyableView, int method, String url, String logCatTitle, Listener<TResult> listener) {
		// The cast picks the JSONObject constructor, since a bare null would match both the array
		// and the object overloads.
		this(destroyableView, method, url, logCatTitle, (JSONObject)null, listener);
	}

	public VolleyJsonArrayRequest(VolleyJsonRequest.DestroyableView destroyableView, int method, String url, String logCatTitle, BaseModel requestBody, Listener<TResult> listener) {
		// modelToJson wraps a JSONException in a RuntimeException, so a model that fails to
		// serialize makes this constructor throw.
		this(destroyableView, method, url, logCatTitle, requestBody == null ? null : VolleyJsonRequest.modelToJson(requestBody), listener);
	}

	@Override
	protected Response<TResult> parseNetworkResponse(NetworkResponse response) {
		try {
			// An empty body becomes null rather than an empty string, so the listener gets an
			// empty JSONArray instead of a parse failure. The charset comes from the response
			// headers and falls back to PROTOCOL_CHARSET.
			String stringData = response.data.length == 0 ? null : new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
			if (logCatTitle != null && stringData != null) Log.d(logCatTitle, stringData);

			JSONArray ret = stringData == null ? new JSONArray() : new JSONArray(stringData);
			return Response.success(listener.onVolleyResponseAsync(this, ret), HttpHeaderParser.parseCacheHeaders(response));
		}
		catch (JSONException | UnsupportedEncodingException e) { return Response.error(new ParseError(e));	}
		catch (VolleyError volleyError) { return Response.error(volleyError); }
	}

	@Override
	protected void deliverResponse(TResult response) {
		// Result delivery is skipped when the view is destroyed or the request was cancelled.
		if (!destroyableView.isDestroyed() && !super.isCanceled()) listener.onVolleyResult(this, response);
	}

	@Override
	public void deliverError(VolleyError error) {
		if (logCatTitle != null) Log.e(logCatTitle, parseTechnicalError(error), error);
		if (!destroyableView.isDestroyed()) listener.onVolleyError(this, error);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> params = new HashMap<>();
		// Only this header is returned, so no other headers are sent. The token is read from the
		// session on every getHeaders call.
		params.put("Authorization", UserSession.getSession(destroyableView.getContext()).getToken());
		return params;
	}

	public static String parseTechnicalError(Throwable error) { return VolleyJsonRequest.parseTechnicalError(error); }
	public String technicalError(Throwable error) { return parseTechnicalError(error); }

	public String getLogCatTitle() { return logCatTitle; }
}
