/*
 * Holds one point entry built from a server JSON object. It exposes each field to Android data
 * binding and carries the entry between components as a Parcelable. The JSON constructor fills the
 * fields and derives the display text textPoint from point. The Parcel constructor and
 * writeToParcel must read and write the same eleven values in the same order. Each setter stores
 * its value and then calls notifyPropertyChanged with the matching BR id, so bound views refresh.
 */
package id.code.gimidriver.model.point;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class PointModel extends BaseObservable implements Parcelable {

  /**
   * Keys read from the server JSON object. They must match the server's field names exactly,
   * including case; otherwise optInt and optString quietly fall back to their defaults.
   */
  public final static String _ID = "ID";
  public final static String _POINT_CATEGORY_ID = "PointCategoryID";
  public final static String _USER_TYPE = "UserType";
  public final static String _TITLE = "Title";
  public final static String _IMAGE_PATH = "ImagePath";
  public final static String _POINT = "Point";
  public final static String _CONTENT = "Content";
  public final static String _HOW_TO = "HowTo";
  public final static String _TERM_CONDITION = "TermCondition";
  public final static String _CATEGORY_POINT_NAME = "CategoryPointName";

  /**
   * Android uses this to rebuild instances from a Parcel, and createFromParcel delegates to the
   * Parcel constructor.
   */
  public final static Creator<PointModel> CREATOR = new Creator<PointModel>() {
    @Override
    public PointModel createFromParcel(Parcel in) {
      return new PointModel(in);
    }

    @Override
    public PointModel[] newArray(int size) {
      return new PointModel[size];
    }
  };

  private int id;
  private int pointCategoryId;
  private int userType;
  private String title;
  private String imagePath;
  private int point;
  private String content;
  private String howTo;
  private String termCondition;
  private String categoryPointName;

  /**
   * Display text derived from point, for example "150 point". It is stored separately, so changing
   * point through setPoint leaves it as it was until setTextPoint is called.
   */
  private String textPoint;

  /**
   * Leaves every string field null and every int 0, including textPoint, which is not derived
   * here.
   */
  public PointModel() {
    super();
  }

  /**
   * optInt and optString do not throw on a missing key: an absent number becomes 0 and an absent
   * string becomes an empty string.
   */
  public PointModel(JSONObject obj) {
    super();
    id = obj.optInt(_ID);
    pointCategoryId = obj.optInt(_POINT_CATEGORY_ID);
    userType = obj.optInt(_USER_TYPE);
    title = obj.optString(_TITLE);
    imagePath = obj.optString(_IMAGE_PATH);
    point = obj.optInt(_POINT);
    content = obj.optString(_CONTENT);
    howTo = obj.optString(_HOW_TO);
    termCondition = obj.optString(_TERM_CONDITION);
    categoryPointName = obj.optString(_CATEGORY_POINT_NAME);
    // Computed only after point has been read, so with point 25 this gives "25 point".
    textPoint = formatTextPoint(point);
  }

  /**
   * Reads values in the exact order writeToParcel writes them, and reordering either side shifts
   * every later field. textPoint is read back as stored, not recomputed from point.
   */
  protected PointModel(Parcel in) {
    id = in.readInt();
    pointCategoryId = in.readInt();
    userType = in.readInt();
    title = in.readString();
    imagePath = in.readString();
    point = in.readInt();
    content = in.readString();
    howTo = in.readString();
    termCondition = in.readString();
    categoryPointName = in.readString();
    textPoint = in.readString();
  }

  @Bindable
  public int getId() {
    return id;
  }

  /**
   * Each setter notifies with its own BR id. A wrong id would refresh a different binding and
   * leave views bound to this property stale.
   */
  public void setId(int id) {
    this.id = id;
    notifyPropertyChanged(BR.id);
  }

  @Bindable
  public int getPointCategoryId() {
    return pointCategoryId;
  }

  public void setPointCategoryId(int pointCategoryId) {
    this.pointCategoryId = pointCategoryId;
    notifyPropertyChanged(BR.pointCategoryId);
  }

  @Bindable
  public int getUserType() {
    return userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
    notifyPropertyChanged(BR.userType);
  }

  @Bindable
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
    notifyPropertyChanged(BR.title);
  }

  @Bindable
  public String getImagePath() {
    return imagePath;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
    notifyPropertyChanged(BR.imagePath);
  }

  @Bindable
  public int getPoint() {
    return point;
  }

  public void setPoint(int point) {
    this.point = point;
    notifyPropertyChanged(BR.point);
  }

  @Bindable
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
    notifyPropertyChanged(BR.content);
  }

  @Bindable
  public String getHowTo() {
    return howTo;
  }

  public void setHowTo(String howTo) {
    this.howTo = howTo;
    notifyPropertyChanged(BR.howTo);
  }

  @Bindable
  public String getTermCondition() {
    return termCondition;
  }

  public void setTermCondition(String termCondition) {
    this.termCondition = termCondition;
    notifyPropertyChanged(BR.termCondition);
  }

  @Bindable
  public String getCategoryPointName() {
    return categoryPointName;
  }

  public void setCategoryPointName(String categoryPointName) {
    this.categoryPointName = categoryPointName;
    notifyPropertyChanged(BR.categoryPointName);
  }

  @Bindable
  public String getTextPoint() {
    return textPoint;
  }

  public void setTextPoint(String textPoint) {
    this.textPoint = textPoint;
    notifyPropertyChanged(BR.textPoint);
  }

  /**
   * Appends a fixed suffix to the decimal form of the number, so 0 gives "0 point" and -5 gives
   * "-5 point".
   */
  private String formatTextPoint(int text) {
    return String.valueOf(text) + " point";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeInt(pointCategoryId);
    dest.writeInt(userType);
    dest.writeString(title);
    dest.writeString(imagePath);
    dest.writeInt(point);
    dest.writeString(content);
    dest.writeString(howTo);
    dest.writeString(termCondition);
    dest.writeString(categoryPointName);
    dest.writeString(textPoint);
  }
}
