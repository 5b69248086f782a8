/*
 * Inbox message with a title, a body, a send date and an unread count, built on BaseModel, which
 * holds the id. It can be created by id, from a JSON object or from a Parcel, and turned back into
 * JSON, and a static helper turns a JSON array into a list. In the JSON constructor, the Parcel
 * paths and toJsonObject, the base class handles its part first and this class adds its four
 * fields after it.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxModel extends BaseModel implements Parcelable {

    public static final String _ID = "ID";
    public static final String _MESSAGE = "Message";
    public static final String _TITLE = "Title";
    public static final String _SEND_DATE = "SendDate";
    public static final String _UNREAD = "Unread";
    private int unread;
    private String message;
    private String title;
    private String sendDate;

    public int getUnread() {
        return unread;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public InboxModel() {
    }

    public InboxModel(long id) {
        super(id);
    }

    public InboxModel(JSONObject jsonObject) {
        // The base constructor runs first, and the fields below are then read from the same
        // object.
        super(jsonObject);

        this.unread = jsonObject.optInt(_UNREAD);
        this.message = jsonObject.optString(_MESSAGE);
        // Title and send date go through the base class helper, while message uses org.json's
        // optString directly, which yields an empty string for a missing key.
        this.title = super.optString(jsonObject, _TITLE);
        // The id is set from the ID key as an int after the base constructor has run, so this is
        // the value kept.
        super.setId(jsonObject.optInt(_ID));
        this.sendDate = super.optString(jsonObject, _SEND_DATE);
    }

    protected InboxModel(Parcel in) {
        // Base data comes first in the Parcel, so the reads here must mirror writeToParcel: base
        // data, unread, message, title, sendDate.
        super(in);
        this.unread = in.readInt();
        this.message = in.readString();
        this.title = in.readString();
        this.sendDate = in.readString();
    }

    public static final Creator<InboxModel> CREATOR = new Creator<InboxModel>() {
        @Override
        public InboxModel createFromParcel(Parcel in) {
            return new InboxModel(in);
        }

        @Override
        public InboxModel[] newArray(int size) {
            return new InboxModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing base data first keeps the layout that the Parcel constructor expects.
        super.writeToParcel(dest, flags);
        dest.writeInt(unread);
        dest.writeString(message);
        dest.writeString(title);
        dest.writeString(sendDate);
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        // Starts from the base object and adds the four keys; put replaces any key of the same
        // name that the base wrote.
        JSONObject jsonObject = super.toJsonObject();

        jsonObject.put(_UNREAD, unread);
        jsonObject.put(_MESSAGE, message);
        jsonObject.put(_TITLE, title);
        jsonObject.put(_SEND_DATE, sendDate);

        return jsonObject;
    }

    public static ArrayList<InboxModel> parserJSONArray(JSONArray jsonArray) {
        ArrayList<InboxModel> items = new ArrayList<>();

        // A null array gives an empty list rather than an exception.
        int length = jsonArray == null ? 0 : jsonArray.length();
        for (int i = 0; i < length; i++) {
            // Elements are taken in array order, one model per index, so the list is as long as
            // the array.
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            InboxModel item = new InboxModel(jsonObject);
            items.add(item);
        }

        return items;
    }
}
