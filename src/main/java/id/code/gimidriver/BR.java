/*
 * Maps 52 names to int constants. The values cover 0 to 51 and each is used exactly once, so every
 * value identifies a single name.
 */
package id.code.gimidriver;

/**
 * Constants are listed in name order, which is not value order. A new constant needs a value not
 * already taken, so the mapping stays one-to-one.
 */
public class BR {
  /**
   * _all holds 0, the lowest value.
   */
  public static final int _all = 0;

  public static final int address = 31;

  public static final int amount = 29;

  public static final int bankCode = 28;

  public static final int categoryPointName = 6;

  public static final int check = 37;

  public static final int command = 41;

  public static final int content = 15;

  public static final int customerId = 18;

  public static final int customerName = 42;

  public static final int detailId = 11;

  public static final int empty = 5;

  public static final int enabled = 4;

  public static final int error = 3;

  public static final int howTo = 9;

  public static final int id = 20;

  public static final int image = 27;

  public static final int imagePath = 8;

  public static final int lat = 25;

  public static final int lng = 32;

  public static final int name = 47;

  public static final int partnerName = 33;

  public static final int phone1 = 17;

  public static final int phone2 = 10;

  public static final int place = 21;

  public static final int point = 14;

  public static final int pointCategoryId = 23;

  public static final int pointInfo = 34;

  public static final int pointTransaction = 39;

  public static final int pointTrxId = 19;

  public static final int productName = 16;

  public static final int provinceCode = 35;

  public static final int provinceId = 40;

  public static final int qty = 46;

  public static final int searchText = 1;

  public static final int serviceDriver = 24;

  public static final int serviceId = 22;

  public static final int serviceName = 38;

  public static final int status = 51;

  public static final int subTotal = 12;

  public static final int termCondition = 30;

  public static final int textPoint = 44;

  public static final int title = 13;

  public static final int transaction = 50;

  public static final int trxDate = 26;

  public static final int trxHeaderId = 36;

  public static final int trxNo = 7;

  public static final int typeTransaction = 43;

  public static final int userType = 48;

  public static final int visible = 2;

  public static final int voucherStatus = 45;

  /**
   * voucherStatusName is 49, while the highest value, 51, belongs to status.
   */
  public static final int voucherStatusName = 49;
}
