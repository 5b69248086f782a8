package id.code.gimidriver.model.point;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

/**
 * One item of the GiMi Point information list (GET information/point). It is passed to the
 * detail screen under the extra "pointInfo", where the content is shown as HTML.
 */
public class PointInfoModel extends BaseObservable implements Parcelable {

  public final static String _ID = "ID";
  public final static String _TITLE = "Title";
  public final static String _CONTENT = "Content";
  public final static String _IMAGE = "Image";

  public final static Creator<PointInfoModel> CREATOR = new Creator<PointInfoModel>() {
    @Override
    public PointInfoModel createFromParcel(Parcel in) {
      return new PointInfoModel(in);
    }

    @Override
    public PointInfoModel[] newArray(int size) {
      return new PointInfoModel[size];
    }
  };

  private int id;
  private String title;
  private String content;
  private String image;

  public PointInfoModel() {
    super();
  }

  /**
   * Keys that are missing fall back to 0 for ints and "" for strings.
   */
  public PointInfoModel(JSONObject obj) {
    super();
    id = obj.optInt(_ID);
    title = obj.optString(_TITLE);
    content = obj.optString(_CONTENT);
    image = obj.optString(_IMAGE);
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them.
   */
  protected PointInfoModel(Parcel in) {
    id = in.readInt();
    title = in.readString();
    content = in.readString();
    image = in.readString();
  }

  @Bindable
  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
    notifyPropertyChanged(BR.id);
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
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
    notifyPropertyChanged(BR.content);
  }

  @Bindable
  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
    notifyPropertyChanged(BR.image);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(title);
    dest.writeString(content);
    dest.writeString(image);
  }
}
