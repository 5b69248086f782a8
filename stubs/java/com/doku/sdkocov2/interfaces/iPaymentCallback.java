/*
 * Stand-in for com.doku.sdkocov2.interfaces.iPaymentCallback (DOKU payment SDK): the answer of a
 * DirectSDK payment.
 */
package com.doku.sdkocov2.interfaces;

public interface iPaymentCallback {

    void onSuccess(String response);

    void onError(String errorMessage);

    void onException(Exception exception);
}
