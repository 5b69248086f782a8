/*
 * Carries login credentials and turns them into a request body through toJsonObject. It also
 * passes them between components as a Parcelable, layered on BaseModel's own parcel data.
 */
package id.code.gimidriver.model.post;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;
import id.code.commons.android.utility.StringUtility;
import id.code.gimidriver.component.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModel extends BaseModel implements Parcelable {

  private static final String _PHONE                = "Phone";
  private static final String _PASSWORD             = "Password";

  private String phone;
  private String password;

  public LoginModel(String phone, String password) {
    this.phone = phone;
    this.password = password;
  }

  /**
   * The email-named getter and setter read and write the phone field, which is sent under the
   * "Phone" key.
   */
  public String getEmail() {
    return phone;
  }

  public String getPassword() {
    return password;
  }

  public void setEmail(String phone) {
    this.phone = phone;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  /**
   * Null or whitespace-only values are omitted, so empty input produces an object without that key
   * before it is handed to JsonUtil.postData.
   */
  @Override public JSONObject toJsonObject() throws JSONException {
    JSONObject jo = new JSONObject();
    if (!StringUtility.isNullOrWhiteSpace(this.phone))
      jo.put(_PHONE, this.phone);
    if (!StringUtility.isNullOrWhiteSpace(this.password))
      jo.put(_PASSWORD, this.password);
    return JsonUtil.postData(jo);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // BaseModel's data is written first here and read first in the Parcel constructor. After it,
    // phone then password must keep this order on both sides.
    super.writeToParcel(dest, flags);
    dest.writeString(this.phone);
    dest.writeString(this.password);
  }

  protected LoginModel(Parcel in) {
    super(in);
    this.phone = in.readString();
    this.password = in.readString();
  }

  public static final Parcelable.Creator<LoginModel> CREATOR = new Parcelable.Creator<LoginModel>() {
    @Override public LoginModel createFromParcel(Parcel source) {
      return new LoginModel(source);
    }

    @Override public LoginModel[] newArray(int size) {
      return new LoginModel[size];
    }
  };
}
