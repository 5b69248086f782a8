/*
 * Holds a parsed transfer-password response as a Metadata and a TransferPasswordResponseDataModel;
 * the constructor and setters only store the references, so either part is null if null was
 * passed.
 */
package id.code.gimidriver.model.transferwithdrawpassword;

import id.code.gimidriver.model.Metadata;

public class TransferPasswordResponseModel {

    /**
     * Key names for the two parts held in the fields below.
     */
    public final static String META = "meta";
    public final static String DATA = "data";

    private Metadata meta;
    private TransferPasswordResponseDataModel data;

    public TransferPasswordResponseModel(Metadata meta, TransferPasswordResponseDataModel data) {
        this.meta = meta;
        this.data = data;
    }

    public Metadata getMeta() {
        return meta;
    }

    public void setMeta(Metadata meta) {
        this.meta = meta;
    }

    public TransferPasswordResponseDataModel getData() {
        return data;
    }

    public void setData(TransferPasswordResponseDataModel data) {
        this.data = data;
    }
}
