/*
 * Stand-in for com.doku.sdkocov2.model.PaymentItems (DOKU payment SDK): the payment's data, kept
 * as given.
 */
package com.doku.sdkocov2.model;

public class PaymentItems {

    private String dataAmount;
    private String dataBasket;
    private String dataCurrency;
    private String dataWords;
    private String dataMerchantChain;
    private String dataSessionID;
    private String dataTransactionID;
    private String dataMerchantCode;
    private String dataImei;
    private String mobilePhone;
    private boolean production;
    private String publicKey;

    public void setDataAmount(String dataAmount) {
        this.dataAmount = dataAmount;
    }

    public String getDataAmount() {
        return dataAmount;
    }

    public void setDataBasket(String dataBasket) {
        this.dataBasket = dataBasket;
    }

    public void setDataCurrency(String dataCurrency) {
        this.dataCurrency = dataCurrency;
    }

    public void setDataWords(String dataWords) {
        this.dataWords = dataWords;
    }

    public void setDataMerchantChain(String dataMerchantChain) {
        this.dataMerchantChain = dataMerchantChain;
    }

    public void setDataSessionID(String dataSessionID) {
        this.dataSessionID = dataSessionID;
    }

    public void setDataTransactionID(String dataTransactionID) {
        this.dataTransactionID = dataTransactionID;
    }

    public String getDataTransactionID() {
        return dataTransactionID;
    }

    public void setDataMerchantCode(String dataMerchantCode) {
        this.dataMerchantCode = dataMerchantCode;
    }

    public void setDataImei(String dataImei) {
        this.dataImei = dataImei;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void isProduction(boolean production) {
        this.production = production;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
