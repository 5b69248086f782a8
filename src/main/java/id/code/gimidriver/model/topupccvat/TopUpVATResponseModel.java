/*
 * Holds a parsed virtual-account top-up response as two references, a Metadata and a
 * TopUpVATResponseDataModel, and exposes them through getters and setters without parsing anything
 * itself.
 */
package id.code.gimidriver.model.topupccvat;

import id.code.gimidriver.model.Metadata;

public class TopUpVATResponseModel {

    /**
     * Key names for the two parts held in the fields below.
     */
    public static final String META     = "meta";
    public static final String DATA     = "data";

    private Metadata meta;
    private TopUpVATResponseDataModel data;

    public TopUpVATResponseModel(Metadata meta, TopUpVATResponseDataModel data) {
        this.meta = meta;
        this.data = data;
    }

    public Metadata getMeta() {
        return meta;
    }

    public void setMeta(Metadata meta) {
        this.meta = meta;
    }

    public TopUpVATResponseDataModel getData() {
        return data;
    }

    public void setData(TopUpVATResponseDataModel data) {
        this.data = data;
    }
}
