/*
 * Holds a parsed withdraw-password response as a Metadata and a WithdrawPasswordResponseDataModel;
 * it stores and returns both references and does no parsing itself.
 */
package id.code.gimidriver.model.transferwithdrawpassword;

import id.code.gimidriver.model.Metadata;

public class WithdrawPasswordResponseModel {

    /**
     * Key names for the two parts held in the fields below.
     */
    public final static String META = "meta";
    public final static String DATA = "data";

    private Metadata                            meta;
    private WithdrawPasswordResponseDataModel   data;

    public WithdrawPasswordResponseModel(Metadata meta, WithdrawPasswordResponseDataModel data) {
        this.meta = meta;
        this.data = data;
    }

    public Metadata getMeta() {
        return meta;
    }

    public void setMeta(Metadata meta) {
        this.meta = meta;
    }

    public WithdrawPasswordResponseDataModel getData() {
        return data;
    }

    public void setData(WithdrawPasswordResponseDataModel data) {
        this.data = data;
    }
}
