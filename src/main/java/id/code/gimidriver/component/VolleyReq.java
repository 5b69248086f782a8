package id.code.gimidriver.component;

import id.code.commons.android.model.BaseModel;
import id.code.commons.android.volley.VolleyJsonRequest;

import org.json.JSONObject;

/**
 * The app's JSON request. The url is complete (Config.getCMS_URL() + path); the Authorization
 * header and the delivery rules come from VolleyJsonRequest.
 */
public class VolleyReq<T> extends VolleyJsonRequest<T> {

    public VolleyReq(DestroyableView destroyableView, int method, String url, String logCatTitle, Listener<T> listener) {
        super(destroyableView, method, url, logCatTitle, listener);
    }

    public VolleyReq(DestroyableView destroyableView, int method, String url, String logCatTitle, JSONObject requestBody, Listener<T> listener) {
        super(destroyableView, method, url, logCatTitle, requestBody, listener);
    }

    public VolleyReq(DestroyableView destroyableView, int method, String url, String logCatTitle, BaseModel requestBody, Listener<T> listener) {
        super(destroyableView, method, url, logCatTitle, requestBody, listener);
    }
}
