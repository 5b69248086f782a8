/*
 * Holds a parsed credit-card top-up response as a Metadata part and a TopUpCCResponseDataModel
 * part; it only stores and returns the two references and does no parsing itself.
 */
package id.code.gimidriver.model.topupccvat;

import id.code.gimidriver.model.Metadata;

public class TopUpCCResponseModel {

    /**
     * Key names for the two parts, matching the pair of fields below.
     */
    public static final String META     = "meta";
    public static final String DATA     = "data";

    private Metadata meta;
    private TopUpCCResponseDataModel data;

    public TopUpCCResponseModel(Metadata meta, TopUpCCResponseDataModel data) {
        this.meta = meta;
        this.data = data;
    }

    public Metadata getMeta() {
        return meta;
    }

    public void setMeta(Metadata meta) {
        this.meta = meta;
    }

    public TopUpCCResponseDataModel getData() {
        return data;
    }

    public void setData(TopUpCCResponseDataModel data) {
        this.data = data;
    }
}
