/*
 * Plain holder for configuration values: a transfer maximum, a withdraw minimum, the wait times
 * for each, a GPS interval and a telephone string. The public string constants are key names. The
 * class has only a no-argument constructor plus getters and setters, with no parsing and no change
 * notification, so the fields are filled only through the setters.
 */
package id.code.gimidriver.model;

public class ConfigModel {

    public final static String GPS_LOCATION_FASTEST_INTERVAL = "GPS_LOCATION_FASTEST_INTERVAL";
    public final static String GPS_LOCATION_INTERVAL = "GPS_LOCATION_INTERVAL";
    public final static String GPS_LOCATION_SMALLEST_DISPLACEMENT = "GPS_LOCATION_SMALL_DISPLACEMENT";
    public final static String PAY_MAKS_TRANSFER = "PAY_MAKS_TRANSFER";
    public final static String PAY_MINIMUM_WITHDRAW = "PAY_MINIMUM_WITHDRAW";
    public final static String PAY_WAIT_TRANSFER  = "WAIT_TIME_TRANSFER";
    public final static String PAY_WAIT_WITHDRAW = "WAIT_TIME_WITHDRAW";
    public final static String TELEPHONE_GIMI = "TELEPHONE_GIMI";

    /**
     * Numbers default to 0 and the telephone string to null until a setter runs.
     */
    private int gpsLocationInterval;
    private int payMaksTransfer;
    private int payMinimumWithdraw;
    private int waitTimeWithdraw;
    private int waitTimeTransfer;
    private String telephoneGimi;

    public ConfigModel() {

    }

    public int getWaitTimeTransfer() {
        return waitTimeTransfer;
    }

    public void setWaitTimeTransfer(int waitTimeTransfer) {
        this.waitTimeTransfer = waitTimeTransfer;
    }

    public int getPayMaksTransfer() {
        return payMaksTransfer;
    }

    public void setPayMaksTransfer(int payMaksTransfer) {
        this.payMaksTransfer = payMaksTransfer;
    }

    public int getGpsLocationInterval() {
        return gpsLocationInterval;
    }

    public void setGpsLocationInterval(int gpsLocationInterval) {
        this.gpsLocationInterval = gpsLocationInterval;
    }



    public int getPayMinimumWithdraw() {
        return payMinimumWithdraw;
    }

    public void setPayMinimumWithdraw(int payMinimumWithdraw) {
        this.payMinimumWithdraw = payMinimumWithdraw;
    }

    public int getWaitTimeWithdraw() {
        return waitTimeWithdraw;
    }

    public void setWaitTimeWithdraw(int waitTimeWithdraw) {
        this.waitTimeWithdraw = waitTimeWithdraw;
    }

    public String getTelephoneGiMi() {
        return telephoneGimi;
    }

    public void setTelephoneGimi(String telephoneGimi) {
        this.telephoneGimi = telephoneGimi;
    }
}
