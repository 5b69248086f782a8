/*
 * Builds the paging, sorting and filter body for list requests. toJsonObject serializes it into
 * criteria, pageSize, page and a nested order object. putCriteriaSearch builds a one-entry
 * criteria object to pass to the constructor or to setCriteria.
 */
package id.code.gimidriver.model.post;

import id.code.commons.android.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CriteriaModel extends BaseModel {

  private static final String _criteria = "criteria";
  private static final String _pageSize = "pageSize";
  private static final String _page = "page";
  private static final String _order = "order";
  private static final String _column = "column";
  private static final String _direction = "direction";

  private JSONObject criteria;
  private int pageSize;
  private int page;
  private String column;
  private String direction;

  public CriteriaModel(JSONObject criteria, int pageSize, int page, String column,
      String direction) {
    this.criteria = criteria;
    this.pageSize = pageSize;
    this.page = page;
    this.column = column;
    this.direction = direction;
  }

  public JSONObject getCriteria() {
    return criteria;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getPage() {
    return page;
  }

  public String getColumn() {
    return column;
  }

  public String getDirection() {
    return direction;
  }

  public void setCriteria(JSONObject criteria) {
    this.criteria = criteria;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setColumn(String column) {
    this.column = column;
  }

  public void setDirection(String direction) {
    this.direction = direction;
  }

  @Override
  public JSONObject toJsonObject() throws JSONException {
    JSONObject jo = new JSONObject();
    // A null criteria is left out entirely instead of being written under its key.
    if (criteria != null) {
      jo.put(_criteria, criteria);
    }
    JSONObject order = new JSONObject();
    jo.put(_pageSize, pageSize);
    jo.put(_page, page);
    order.put(_column, column);
    order.put(_direction, direction);
    jo.put(_order, order);
    return jo;
  }

  /**
   * Builds a criteria object holding a single search key and value.
   */
  public static JSONObject putCriteriaSearch(String key, String value) {
    // If put throws, for example on a null key, the error is only printed and an empty object is
    // returned instead.
    JSONObject innerCriteria = new JSONObject();
    try {
      innerCriteria.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return innerCriteria;
  }
}
