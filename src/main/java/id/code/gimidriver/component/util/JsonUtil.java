package id.code.gimidriver.component.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import id.code.gimidriver.model.Metadata;

/**
 * Reads and builds the CMS envelope: requests are {"data": ...}, responses are
 * {"meta": ..., "data": ...}, and paged data holds its items under "rows". None of these throw.
 */
public class JsonUtil {

    private static final String DATA = "data";
    private static final String META = "meta";
    private static final String ROWS = "rows";

    /**
     * Wraps a request body as {"data": data}.
     */
    public static JSONObject postData(JSONObject data) {
        final JSONObject body = new JSONObject();
        try {
            body.put(DATA, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The "data" object of a response, or null when absent.
     */
    public static JSONObject getData(JSONObject response) {
        return response == null ? null : response.optJSONObject(DATA);
    }

    /**
     * The "data" array of a response, or null when absent.
     */
    public static JSONArray getDataArray(JSONObject response) {
        return response == null ? null : response.optJSONArray(DATA);
    }

    /**
     * The "rows" array of a paged data object. A null data object gives null.
     */
    public static JSONArray getRowData(JSONObject data) {
        return data == null ? null : data.optJSONArray(ROWS);
    }

    public static Metadata getMetadata(JSONObject response) {
        return new Metadata(response == null ? null : response.optJSONObject(META));
    }
}
