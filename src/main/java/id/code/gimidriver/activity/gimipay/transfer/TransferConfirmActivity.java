/*
 * Confirms a pending transfer by checking a verification code, while a background countdown runs
 * for that code. On first entry (timer service not running) it posts the code as a notification
 * and starts TransferTimerService with the transfer details. Every entry registers a receiver
 * whose broadcasts overwrite the same fields and refresh the countdown text, so the fields mirror
 * the latest broadcast. Confirm posts the request code and typed code, then on success stops the
 * service, clears the notification and shows a summary. Resend fetches a new code, posts it again,
 * renews the request code and restarts the service.
 */
package id.code.gimidriver.activity.gimipay.transfer;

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
import id.code.gimidriver.component.service.TransferTimerService;
import id.code.gimidriver.component.util.DateFormat;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.ServiceUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityTransferConfirmBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferConfirmActivity extends BaseActivity implements ExecutableCommand, VolleyJsonRequest.DestroyableView {
    /**
     * Channel id used both when building verify-code notifications and when creating the channel
     * on Android 8 and later, so the two must stay equal.
     */
    private static final String CHANNEL_ID = "gimi";
    private ActivityTransferConfirmBinding binding;
    /**
     * Timestamp sent with confirm and resend requests; replaced by any broadcast's value and by
     * each successful resend.
     */
    private long requestCode;
    private String verifyCode;
    /**
     * Remaining countdown value, taken from the intent or the latest broadcast; zero closes the
     * screen.
     */
    private long time;
    private long no;
    private String date;
    private String name;
    private int trxHeaderId;

    @Override
    protected void onDestroy() {
        // The receiver is registered in every onCreate, so this unregister always has a match;
        // unregistering an unknown receiver would throw IllegalArgumentException.
        unregisterReceiver(transferTimerReceiver);
        super.onDestroy();
    }

    /**
     * Receives countdown ticks and copies all transfer fields from the broadcast, so a screen
     * reopened while the service runs gets its state from here instead of from its own intent.
     */
    private BroadcastReceiver transferTimerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing numeric extras fall back to 0 and missing strings to null, which would
            // overwrite values read in onCreate.
            requestCode = intent.getLongExtra("requestCode", 0);
            trxHeaderId = intent.getIntExtra("trxHeaderId", 0);
            verifyCode = intent.getStringExtra("verifyCode");
            time = intent.getLongExtra("time", 0);
            no = intent.getLongExtra("no", 0);
            date = intent.getStringExtra("date");
            name = intent.getStringExtra("name");

            binding.textViewTime.setText(StringFormat.formatTextTimer(time));
            // A tick with time 0 means the countdown has ended and the screen closes.
            if (time == 0) finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_confirm);
        binding.setCommand(this);
        super.setToolbar(binding.toolbar, "Konfirmasi", true);

        // Fresh value per activity instance; if the service is already running, the first
        // broadcast replaces it with the service's own value.
        requestCode = System.currentTimeMillis();
        Intent intent = getIntent();
        // Read on every entry because resend needs it even when the other fields come only from
        // broadcasts.
        trxHeaderId = intent.getIntExtra("trxHeaderId", 0);
        // Only the first entry posts the notification and starts the timer; reopening the screen
        // while the service runs would otherwise restart the countdown and post a second code.
        if (!ServiceUtility.isServiceRunning(TransferTimerService.class, this)) {
            verifyCode = intent.getStringExtra("verifyCode");
            time = intent.getLongExtra("time", 0);
            no = intent.getLongExtra("no", 0);
            date = intent.getStringExtra("date");
            name = intent.getStringExtra("name");

            // Notification channels exist only from API 26, and createChannel is marked to require
            // that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel();
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("Kode Verifikasi Transfer")
                    .setContentText(verifyCode)
                    .setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Uses the id shared with TransferActivity, so a new code replaces an earlier
                // verify-code notification and the cancel after success removes it.
                notificationManager.notify(TransferActivity.NOTIFICATION_ID_VERIFY_CODE, builder.build());
            }

            // The extra keys match those the receiver reads back, so the service can pass the same
            // values on in its broadcasts.
            Intent serviceIntent = new Intent(TransferConfirmActivity.this, TransferTimerService.class);
            serviceIntent.putExtra("trxHeaderId", trxHeaderId);
            serviceIntent.putExtra("requestCode", requestCode);
            serviceIntent.putExtra("verifyCode", verifyCode);
            serviceIntent.putExtra("time", time);
            serviceIntent.putExtra("no", no);
            serviceIntent.putExtra("date", date);
            serviceIntent.putExtra("name", name);
            startService(serviceIntent);
        }
        // The filter action must equal the action of the timer broadcasts, or no ticks arrive and
        // the screen never auto-closes.
        registerReceiver(transferTimerReceiver, new IntentFilter("transferTimerReceiver"));
    }

    @Override
    public Context getContext() {
        return TransferConfirmActivity.this;
    }

    @Override
    public void onCommandExecuted(View v) {
        switch (v.getId()) {
            case R.id.buttonConfirm:
                // An empty code shows a dialog and returns before any request;
                // commitAllowingStateLoss keeps the add from throwing if state was already saved.
                if (TextUtils.isEmpty(binding.editTextCode.getText().toString())) {
                    final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
                    confirm1NoTitle.setConfirm1Text("Kode tidak boleh kosong", getString(R.string.tutup));
                    confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                        @Override
                        public void onGreenClick() {
                            confirm1NoTitle.dismiss();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    getSupportFragmentManager().beginTransaction().add(confirm1NoTitle, confirm1NoTitle.getTag()).commitAllowingStateLoss();
                    return;
                }
                transferConfirm();
                break;
            case R.id.textViewResend:
                transferResend();
                break;
        }
    }

    /**
     * Sends {"data":{"RequestCode":...,"VerifyCode":...}} to the confirm endpoint; a JSONException
     * while building it is only printed and no request is sent, though the progress dialog is
     * already showing.
     */
    private void transferConfirm() {
        try {
            final ProgressDialog dialog = new ProgressDialog(TransferConfirmActivity.this);
            dialog.setMessage("Loading");
            dialog.setIndeterminate(true);
            // Not cancelable, so it stays until one of the callbacks below dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            String url = Config.getCMS_URL() + "transactions/transfer/confirm";

            JSONObject parent = new JSONObject();
            JSONObject data = new JSONObject();
            // Sent as a string, e.g. a requestCode of 12345 goes out as "12345".
            data.put("RequestCode", String.valueOf(requestCode));
            data.put("VerifyCode", binding.editTextCode.getText().toString());
            parent.put("data", data);

            VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, "transfer confirm", parent, new VolleyJsonRequest.Listener<JSONObject>() {
                @Override
                public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                    // Passes the raw JSON unchanged to onVolleyResult.
                    return response;
                }

                @Override
                public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                    LogUtility.d("transfer confirm", response.toString());
                    dialog.dismiss();

                    Intent serviceIntent = new Intent(TransferConfirmActivity.this, TransferTimerService.class);
                    // Stopping the timer ends the broadcasts, so the receiver can no longer finish
                    // the screen while the success dialog is showing.
                    stopService(serviceIntent);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        notificationManager.cancel(TransferActivity.NOTIFICATION_ID_VERIFY_CODE);
                    }

                    // The amount shown comes from the server reply; optInt yields 0 when "Amount"
                    // is absent.
                    int amount = response.optJSONObject("data").optInt("Amount");
                    // Reformats the stored transfer date from "yyyy-MM-dd HH:mm:ss" to "dd/MM
                    // HH:mm:ss", dropping the year.
                    String dateStr = DateFormat.formatDate(date, "yyyy-MM-dd HH:mm:ss","dd/MM HH:mm:ss");

                    long noStr = no;
                    String nameStr = name;
                    String amountStr = StringFormat.convertRupiah(amount);
                    final ConfirmDialogFragment1 transferSuccessConfirm1 = new ConfirmDialogFragment1();
                    // Body is four lines: date, transfer number, name, then the rupiah amount.
                    transferSuccessConfirm1.setConfirm1Text("Transfer Berhasil", dateStr + "\n" +
                            noStr + "\n" +
                            nameStr + "\n" +
                            "Jumlah Rp " + amountStr, "Ok");
                    transferSuccessConfirm1.setOnConfirm1ClickListener(new ConfirmDialogFragment1.OnConfirm1ClickListener() {
                        @Override
                        public void onGreenClick() {
                            transferSuccessConfirm1.dismiss();
                            // The screen closes only on the button; onDismiss does nothing, so
                            // closing the dialog another way leaves the activity open.
                            finish();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    transferSuccessConfirm1.show(getSupportFragmentManager(), transferSuccessConfirm1.getTag());
                }

                @Override
                public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                    LogUtility.d("transfer confirm", error.toString());
                    dialog.dismiss();

                    // When no readable message comes back, only the progress dialog is removed and
                    // no error is shown.
                    String message = App.parseUserUnderstandableError(error);
                    if (message != null) {
                        final ConfirmDialogFragment1 transferFailureConfirm1 = new ConfirmDialogFragment1();
                        transferFailureConfirm1.setConfirm1Text("Transfer Gagal", message, "Ok");
                        transferFailureConfirm1.setOnConfirm1ClickListener(new ConfirmDialogFragment1.OnConfirm1ClickListener() {
                            @Override
                            public void onGreenClick() {
                                transferFailureConfirm1.dismiss();
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                        transferFailureConfirm1.show(getSupportFragmentManager(), transferFailureConfirm1.getTag());
                    }
                }
            }));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Asks the server for a new code for the same transaction, sending the current requestCode and
     * the integer TrxHeaderID.
     */
    private void transferResend() {
        try {
            final ProgressDialog dialog = new ProgressDialog(TransferConfirmActivity.this);
            dialog.setMessage("Loading");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();

            String url = Config.getCMS_URL() + "transactions/transfer/resend-verifycode";

            JSONObject parent = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("RequestCode", String.valueOf(requestCode));
            data.put("TrxHeaderID", trxHeaderId);
            parent.put("data", data);

            VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, "transfer resend", parent, new VolleyJsonRequest.Listener<JSONObject>() {
                @Override
                public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                    return response;
                }

                @Override
                public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                    LogUtility.d("transfer resend", response.toString());
                    dialog.dismiss();

                    // This local shadows the field; the field gets the new code only through later
                    // broadcasts from the restarted service.
                    String verifyCode = response.optJSONObject("data").optJSONObject("Detail").optString("VerifyCode");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createChannel();
                    }

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(TransferConfirmActivity.this, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle("Kode Verifikasi Transfer")
                            .setContentText(verifyCode)
                            .setAutoCancel(true);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager != null) {
                        notificationManager.notify(TransferActivity.NOTIFICATION_ID_VERIFY_CODE, builder.build());
                    }

                    // Renewed only after a successful resend, so the resend itself carried the old
                    // value and the next confirm carries the new one.
                    requestCode = System.currentTimeMillis();

                    Intent serviceIntent = new Intent(TransferConfirmActivity.this, TransferTimerService.class);
                    serviceIntent.putExtra("trxHeaderId", trxHeaderId);
                    serviceIntent.putExtra("requestCode", requestCode);
                    serviceIntent.putExtra("verifyCode", verifyCode);
                    // Passes the remaining time from the latest broadcast, not a new full
                    // duration.
                    serviceIntent.putExtra("time", time);
                    serviceIntent.putExtra("no", no);
                    serviceIntent.putExtra("date", date);
                    serviceIntent.putExtra("name", name);
                    // Only this start sets isStarted; the first start in onCreate leaves it out.
                    serviceIntent.putExtra("isStarted", true);
                    startService(serviceIntent);
                }

                @Override
                public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                    LogUtility.d("transfer resend", error.toString());
                    dialog.dismiss();

                    String message = App.parseUserUnderstandableError(error);
                    if (message != null) {
                        // Resend failures use a plain AlertDialog rather than the fragment dialogs
                        // used by confirm.
                        new AlertDialog.Builder(TransferConfirmActivity.this).setMessage(message).setPositiveButton("Tutup", null).show();
                    }
                }
            }));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Both name and description are the app name; public lock-screen visibility lets the
     * notification text, the verify code, show on the lock screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        CharSequence channelName = getString(R.string.app_name);
        String channelDescription = getString(R.string.app_name);
        int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, channelImportance);
        channel.setDescription(channelDescription);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }
}
