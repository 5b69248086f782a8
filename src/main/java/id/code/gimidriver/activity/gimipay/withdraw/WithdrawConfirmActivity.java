/*
 * Runs the verification-code step of a withdrawal. It shows the code in a notification, keeps a
 * countdown going in WithdrawTimerService, and posts the code the user types to the
 * confirm-withdraw endpoint. onCreate starts the service only when it is not already running, then
 * registers a receiver for intents with the action "withdrawTimerReceiver". Those intents
 * overwrite requestCode, trxHeaderId, verifyCode and time, so these fields are shared between the
 * receiver and the two network calls. A successful confirm stops the service and cancels the
 * notification. A successful resend posts the new code, makes a fresh requestCode and starts the
 * service again.
 */
package id.code.gimidriver.activity.gimipay.withdraw;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.activity.gimipay.dialog.ConfirmDialogFragment1;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;
import id.code.gimidriver.component.service.WithdrawTimerService;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.ServiceUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityWithdrawConfirmBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawConfirmActivity extends BaseActivity implements
        ExecutableCommand,
        VolleyJsonRequest.DestroyableView {

    /**
     * Channel id used both by the notification builders and by createChannel. The two must match
     * for the notification to go to the channel created on Android O and later.
     */
    private static final String CHANNEL_ID = "gimi";
    private ActivityWithdrawConfirmBinding binding;

    /**
     * Millisecond timestamp sent as RequestCode to both endpoints. It is set in onCreate, replaced
     * by each receiver intent, and made again after a successful resend.
     */
    private long requestCode;
    /**
     * Countdown value given to the service and shown through StringFormat.formatTextTimer. A value
     * of zero arriving in the receiver closes the screen.
     */
    private long time;
    private int trxHeaderId;
    private String verifyCode;

    /**
     * Every received intent overwrites all four fields, so after the first one the screen's state
     * follows the intent extras rather than its launch intent. A missing extra becomes 0, or null
     * for verifyCode.
     */
    private BroadcastReceiver withdrawTimerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestCode = intent.getLongExtra("requestCode", 0);
            trxHeaderId = intent.getIntExtra("trxHeaderId", 0);
            verifyCode = intent.getStringExtra("verifyCode");
            time = intent.getLongExtra("time", 0);

            binding.textViewTime.setText(StringFormat.formatTextTimer(time));

            // Once the countdown reaches 0 the activity finishes. Because getLongExtra falls back
            // to 0, an intent without a "time" extra also closes the screen.
            if (time == 0) {
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call at the end of onCreate, so the anonymous receiver,
        // which holds the activity and its binding, is no longer called after destruction.
        unregisterReceiver(withdrawTimerReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_confirm);
        binding.setCommand(this);
        super.setToolbar(binding.toolbar, "Konfirmasi", true);

        // A new code for each creation. It reaches the service only when the service is started in
        // the branch below; otherwise the first receiver intent replaces it.
        requestCode = System.currentTimeMillis();

        final Intent intent = getIntent();
        // trxHeaderId is read from the launch intent in both branches. verifyCode and time are
        // read only when no service is running.
        trxHeaderId = intent.getIntExtra("trxHeaderId", 0);

        // When the timer service is already running, no notification is posted and nothing is
        // started. verifyCode and time stay null and 0 until the first receiver intent arrives.
        if (!ServiceUtility.isServiceRunning(WithdrawTimerService.class, this)) {
            verifyCode = intent.getStringExtra("verifyCode");
            time = intent.getLongExtra("time", 0);

            // NotificationChannel exists only from API 26. On older versions NotificationCompat
            // ignores the channel id, so no channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel();
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("Kode Verifikasi Penarikan")
                    .setContentText(verifyCode)
                    .setAutoCancel(true);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                // Uses the id shared with WithdrawActivity. The resend path replaces this same
                // notification and the confirm path cancels it.
                notificationManager.notify(WithdrawActivity.NOTIFICATION_ID_VERIFY_CODE, notificationBuilder.build());
            }

            // Hands the service all four values; the receiver below expects them back under the
            // same extra names.
            final Intent serviceIntent = new Intent(this, WithdrawTimerService.class);
            serviceIntent.putExtra("trxHeaderId", trxHeaderId);
            serviceIntent.putExtra("requestCode", requestCode);
            serviceIntent.putExtra("verifyCode", verifyCode);
            serviceIntent.putExtra("time", time);
            startService(serviceIntent);
        }
        // Registered after the optional service start in both branches, so updates from a service
        // that was already running also reach this screen.
        registerReceiver(withdrawTimerReceiver, new IntentFilter("withdrawTimerReceiver"));
    }

    @Override
    public void onCommandExecuted(View view) {
        // Called through the data binding's command, with the tapped view deciding which action
        // runs.
        switch (view.getId()) {
            case R.id.buttonConfirm:
                // With an empty code, only an error dialog is shown and no request is sent. Text
                // made only of spaces is not empty for TextUtils.isEmpty and is sent as typed.
                if (TextUtils.isEmpty(binding.editTextCode.getText().toString())) {
                    final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
                    confirm1NoTitle.setConfirm1Text("Kode tidak boleh kosong",
                            getString(R.string.tutup));
                    confirm1NoTitle.setOnConfirm1ClickListener(
                            new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                                @Override
                                public void onGreenClick() {
                                    confirm1NoTitle.dismiss();
                                }

                                @Override
                                public void onDismiss() {
                                }
                            });
                    // commitAllowingStateLoss lets the dialog be added even after the activity's
                    // state has been saved, instead of throwing.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(confirm1NoTitle, confirm1NoTitle.getTag())
                            .commitAllowingStateLoss();
                } else {
                    withdrawConfirm();
                }
                break;
            case R.id.textViewResend:
                withdrawResend();
                break;
        }
    }

    /**
     * Shows a modal, non-cancellable progress dialog, then posts {"data":{"RequestCode":…,
     * "VerifyCode":…}}. Both callbacks dismiss the progress dialog.
     */
    private void withdrawConfirm() {
        try {
            final ProgressDialog dialog = new ProgressDialog(WithdrawConfirmActivity.this);
            dialog.setMessage("Loading");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();

            final String url = Config.getCMS_URL() + "transactions/confirm-withdraw";

            final JSONObject body = new JSONObject();
            final JSONObject data = new JSONObject();
            // Sent as a string, so a requestCode of 1234567890123 becomes "1234567890123".
            data.put("RequestCode", String.valueOf(requestCode));
            data.put("VerifyCode", binding.editTextCode.getText().toString());
            body.put("data", data);

            VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, "withdraw confirm", body,
                    new VolleyJsonRequest.Listener<JSONObject>() {
                        @Override
                        public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                            LogUtility.d("withdraw confirm", response.toString());
                            dialog.dismiss();

                            // The countdown is stopped and the code notification removed before
                            // the summary is shown, so neither remains after a confirmed
                            // withdrawal.
                            final Intent intent = new Intent(WithdrawConfirmActivity.this, WithdrawTimerService.class);
                            stopService(intent);

                            NotificationManager notificationManager =
                                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                            if (notificationManager != null) {
                                notificationManager.cancel(WithdrawActivity.NOTIFICATION_ID_VERIFY_CODE);
                            }

                            // The summary reads data.Detail.Amount, BankName and AccountNo from
                            // the response. optInt gives 0 and optString gives an empty string
                            // when a key is absent.
                            final JSONObject dataObject = response.optJSONObject("data");
                            final JSONObject detailObject = dataObject.optJSONObject("Detail");
                            final int amount = detailObject.optInt("Amount");
                            final String bankName = detailObject.optString("BankName");
                            final String accountNo = detailObject.optString("AccountNo");
                            final ConfirmDialogFragment1 withdrawFinishConfirm1 = new ConfirmDialogFragment1();
                            withdrawFinishConfirm1.setConfirm1Text("Withdraw selesai",
                                    "Anda melakukan penarikan sebesar " + StringFormat.convertRupiah(amount)
                                            + " ke rekening " + bankName + " " + accountNo + " proses transfer dilakukan paling lama 2x24 jam.",
                                    "Ok");

                            withdrawFinishConfirm1.setOnConfirm1ClickListener(
                                    new ConfirmDialogFragment1.OnConfirm1ClickListener() {
                                        @Override
                                        public void onGreenClick() {
                                            withdrawFinishConfirm1.dismiss();
                                            // The activity closes only after the user taps the
                                            // summary's button, not when the response arrives.
                                            finish();
                                        }

                                        @Override
                                        public void onDismiss() {
                                        }
                                    });

                            withdrawFinishConfirm1.show(getSupportFragmentManager(), withdrawFinishConfirm1.getTag());
                        }

                        @Override
                        public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                            LogUtility.d("withdraw confirm", error.toString());
                            dialog.dismiss();

                            // parseUserUnderstandableError can return null. In that case the error
                            // is only logged and the progress dialog closed, with no message
                            // shown.
                            final String message = App.parseUserUnderstandableError(error);
                            if (message != null) {
                                final ConfirmDialogFragment1 withdrawFailureConfirm1 = new ConfirmDialogFragment1();
                                withdrawFailureConfirm1.setConfirm1Text("Tarik Gagal", message, "Ok");

                                withdrawFailureConfirm1.setOnConfirm1ClickListener(
                                        new ConfirmDialogFragment1.OnConfirm1ClickListener() {
                                            @Override
                                            public void onGreenClick() {
                                                withdrawFailureConfirm1.dismiss();
                                            }

                                            @Override
                                            public void onDismiss() {
                                            }
                                        });

                                withdrawFailureConfirm1.show(getSupportFragmentManager(), withdrawFailureConfirm1.getTag());
                            }
                        }

                        @Override
                        public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response)
                                throws JSONException, VolleyError {
                            // Passes the raw JSON through unchanged, so all field reading happens
                            // in onVolleyResult.
                            return response;
                        }
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for a new verification code, posting the current RequestCode as a string and
     * TrxHeaderID as an int. Its JSON keys differ in case from the service's extra names.
     */
    private void withdrawResend() {
        try {
            final ProgressDialog dialog = new ProgressDialog(WithdrawConfirmActivity.this);
            dialog.setMessage("Loading");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();

            final String url = Config.getCMS_URL() + "transactions/resend-withdraw";

            final JSONObject body = new JSONObject();
            final JSONObject data = new JSONObject();
            data.put("RequestCode", String.valueOf(requestCode));
            data.put("TrxHeaderID", trxHeaderId);
            body.put("data", data);

            VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, "withdraw resend", body,
                    new VolleyJsonRequest.Listener<JSONObject>() {
                        @Override
                        public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                            LogUtility.d("withdraw resend", response.toString());
                            dialog.dismiss();

                            JSONObject dataObject = response.optJSONObject("data");
                            final JSONObject detailObject = dataObject.optJSONObject("Detail");
                            // The new code replaces verifyCode and is posted under the same
                            // notification id, which replaces the old notification.
                            verifyCode = detailObject.optString("VerifyCode");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                createChannel();
                            }

                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(WithdrawConfirmActivity.this, CHANNEL_ID)
                                    .setSmallIcon(R.drawable.ic_notification)
                                    .setContentTitle("Kode Verifikasi Penarikan")
                                    .setContentText(verifyCode)
                                    .setAutoCancel(true);

                            NotificationManager notificationManager =
                                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                            if (notificationManager != null) {
                                notificationManager.notify(WithdrawActivity.NOTIFICATION_ID_VERIFY_CODE, notificationBuilder.build());
                            }

                            // Renewed only after the server accepted the resend. The resend
                            // request itself carried the previous value, and the next confirm
                            // carries this one.
                            requestCode = System.currentTimeMillis();

                            // Restarts the service with the refreshed state plus "isStarted" set
                            // to true. time is whatever the last receiver intent delivered, not a
                            // new duration.
                            final Intent intent = new Intent(WithdrawConfirmActivity.this, WithdrawTimerService.class);
                            intent.putExtra("trxHeaderId", trxHeaderId);
                            intent.putExtra("requestCode", requestCode);
                            intent.putExtra("verifyCode", verifyCode);
                            intent.putExtra("time", time);
                            intent.putExtra("isStarted", true);
                            startService(intent);
                        }

                        @Override
                        public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                            LogUtility.d("withdraw resend", error.toString());
                            dialog.dismiss();

                            final String message = App.parseUserUnderstandableError(error);
                            if (message != null) {
                                // On failure a plain AlertDialog is shown and the timer and
                                // notification are left as they were.
                                new AlertDialog.Builder(WithdrawConfirmActivity.this)
                                        .setMessage(message)
                                        .setPositiveButton("Tutup", null)
                                        .show();
                            }
                        }

                        @Override
                        public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response)
                                throws JSONException, VolleyError {
                            return response;
                        }
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the name and the description are the app name, with default importance. Public
     * lock-screen visibility lets the code's content show on the lock screen. Creating a channel
     * whose id already exists only updates it, so calling this on every notify is harmless.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        CharSequence name = getString(R.string.app_name);
        String description = getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        mChannel.setDescription(description);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Returns the activity itself, which the DestroyableView requests are given as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
