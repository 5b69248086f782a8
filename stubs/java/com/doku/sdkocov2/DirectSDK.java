/*
 * Stand-in for com.doku.sdkocov2.DirectSDK (DOKU payment SDK). Payment is billing, and there is no
 * payment provider here: every payment is declined. getResponse answers onError on the main
 * looper, as the SDK answers after its own screen; there is no success path.
 */
package com.doku.sdkocov2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.doku.sdkocov2.interfaces.iPaymentCallback;
import com.doku.sdkocov2.model.LayoutItems;
import com.doku.sdkocov2.model.PaymentItems;

import org.json.JSONException;
import org.json.JSONObject;

public class DirectSDK {

    static final String DECLINED_CODE = "5511";

    static final String DECLINED_MESSAGE = "Pembayaran ditolak. Layanan pembayaran kartu kredit tidak tersedia.";

    private PaymentItems paymentItems;

    private LayoutItems layoutItems;

    private int paymentChannel;

    public void setCart_details(PaymentItems paymentItems) {
        this.paymentItems = paymentItems;
    }

    public void setLayout(LayoutItems layoutItems) {
        this.layoutItems = layoutItems;
    }

    public void setPaymentChannel(int paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public void getResponse(final iPaymentCallback callback, Context context) {
        final JSONObject declined = new JSONObject();
        try {
            declined.put("res_response_code", DECLINED_CODE);
            declined.put("res_response_msg", DECLINED_MESSAGE);
            if (paymentItems != null) {
                declined.put("res_transaction_id", paymentItems.getDataTransactionID());
                declined.put("res_amount", paymentItems.getDataAmount());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(declined.toString());
            }
        });
    }
}
