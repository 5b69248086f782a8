/*
 * Holds a notification's module id, verification code, transaction id and type, and converts it to
 * and from JSON and an Android Parcel. The JSON constructor also copies the transaction id into
 * BaseModel's id.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifModel extends BaseModel implements Parcelable {

    private int moduleId;
    private String verifyCode;
    private int traxId;
    private int notifType;

    public int getModuleId() {
        return moduleId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public int getTraxId() {
        return traxId;
    }

    public int getNotifType() {
        return notifType;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setTraxId(int traxId) {
        this.traxId = traxId;
    }

    public void setNotifType(int notifType) {
        this.notifType = notifType;
    }

    public static final String _MODULE_ID = "ModuleID";
    public static final String _VERIFY_CODE = "VerifyCode";
    /**
     * traxId is read from and written to the plain key ID.
     */
    public static final String _TRAX_ID = "ID";
    public static final String _NOTIF_TYPE = "NotifType";

    public NotifModel() {
        super();
    }

    /**
     * After the fields are read, setId(traxId) makes the base id equal the transaction id, so code
     * working through BaseModel sees the same value. A missing ID key gives 0 for both.
     */
    public NotifModel(JSONObject jsonObject) {
        super(jsonObject);
        moduleId =jsonObject.optInt(_MODULE_ID);
        verifyCode = optString(jsonObject, _VERIFY_CODE);
        traxId =jsonObject.optInt(_TRAX_ID);
        notifType =jsonObject.optInt(_NOTIF_TYPE);
        setId(traxId);
    }

    /**
     * Unlike the JSON constructor, this one does not call setId, so the base id comes only from
     * what super(in) restores. Fields are read in writeToParcel's order: moduleId, verifyCode,
     * traxId, notifType.
     */
    protected NotifModel(Parcel in) {
        super(in);
        moduleId = in.readInt();
        verifyCode = in.readString();
        traxId = in.readInt();
        notifType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(getModuleId());
        dest.writeString(verifyCode);
        dest.writeInt(traxId);
        dest.writeInt(notifType);
    }

    public static final Creator<NotifModel> CREATOR = new Creator<NotifModel>() {
        @Override
        public NotifModel createFromParcel(Parcel in) {
            return new NotifModel(in);
        }

        @Override
        public NotifModel[] newArray(int size) {
            return new NotifModel[size];
        }
    };

    @Override
    public JSONObject toJsonObject() throws JSONException {
        // The put on _TRAX_ID runs after super.toJsonObject, so if the base object already holds
        // an ID entry, traxId replaces it.
        JSONObject jsonObject = super.toJsonObject();
        jsonObject.put(_MODULE_ID,moduleId);
        jsonObject.put(_VERIFY_CODE,verifyCode);
        jsonObject.put(_TRAX_ID,traxId);
        jsonObject.put(_NOTIF_TYPE,notifType);
        return jsonObject;
    }
}
