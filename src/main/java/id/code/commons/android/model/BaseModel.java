/*
 * Observable base model carrying a long id, read from a Parcel or JSON and written back to either.
 * The Parcel constructor reads one long, matching what writeToParcel writes.
 */
package id.code.commons.android.model;

import android.databinding.BaseObservable;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseModel extends BaseObservable {

    public static final String _ID_UPPER = "ID";

    public static final String _ID = "id";

    private long id;

    public long getId() {
        return id;
    }

    public BaseModel setId(long id) {
        this.id = id;
        return this;
    }

    public BaseModel() {
        super();
    }

    protected BaseModel(long id) {
        this.id = id;
    }

    protected BaseModel(Parcel in) {
        this.id = in.readLong();
    }

    protected BaseModel(JSONObject value) {
        // A null object gives 0; if "id" is missing or JSON null the uppercase "ID" key is read
        // instead, e.g. {"ID": 5} gives 5, and optLong yields 0 when that key is absent too.
        this.id = value == null ? 0
                : value.optLong(value.isNull(_ID) ? _ID_UPPER : _ID);
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
    }

    /**
     * Returns null for a missing or JSON-null key instead of optString's fallback text.
     */
    protected String optString(JSONObject jsonObject, String key) {
        return jsonObject.isNull(key) ? null : jsonObject.optString(key);
    }

    public JSONObject toJsonObject() throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        jsonObject.put(_ID, id);

        return jsonObject;
    }

    public int describeContents() {
        return 0;
    }


}
