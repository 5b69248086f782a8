/*
 * Runs a foreground service that counts a withdrawal wait down in milliseconds, reposting its
 * notification and broadcasting the remaining time to this app once per second from a Timer
 * thread. onStartCommand reads the transaction id, request code, verify code and start time from
 * the intent and shows the foreground notification. Unless the intent marks the countdown as
 * already started, it also schedules CountDownTimerTask on the Timer made in onCreate. The task
 * and the start command share the fields directly. Once time drops below zero the task calls
 * withdrawCancel, and either reply to that request stops the service, whose onDestroy cancels the
 * Timer.
 */
package id.code.gimidriver.component.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.withdraw.WithdrawActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.StringFormat;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counts down a withdrawal wait in one-second steps, broadcasting each tick to
 * WithdrawConfirmActivity. When time runs out, it sends one cancel request and stops once that
 * request returns. Twin of TransferTimerService.
 */
public class WithdrawTimerService extends Service implements VolleyJsonRequest.DestroyableView {

    /**
     * Also the id of the channel built in createChannel, which the builder posts to on Android O
     * and later.
     */
    private static final String CHANNEL_ID = "timer";
    private Timer timer;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    public static final int NOTIFICATION_ID_WITHDRAW_TIMER = 100012;
    public static final String _WITHDRAW_TIMER_RECEIVER = "withdrawTimerReceiver";
    private int trxHeaderId;
    /**
     * time is the remaining wait in milliseconds, since each tick takes 1000 off it; requestCode
     * is only passed on in the broadcasts.
     */
    private long time, requestCode;
    /**
     * Set after the first cancel request so that later ticks, which keep firing until the service
     * stops, send no second request.
     */
    private boolean isRequested;
    private String verifyCode;
    private boolean isStarted;
    /**
     * Read through isDestroyed; onDestroy sets it first, before the timer is cancelled.
     */
    private boolean destroyed;

    @Override
    public void onCreate() {
        super.onCreate();
        // One Timer per service instance: onStartCommand schedules on it and onDestroy cancels it.
        timer = new Timer();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system can deliver a null intent; with no extras to count from, the
        // service stops at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        trxHeaderId = intent.getIntExtra("trxHeaderId", 0);
        requestCode = intent.getLongExtra("requestCode", 0);
        verifyCode = intent.getStringExtra("verifyCode");
        // With isStarted true (a resent code), a start command only refreshes the fields and the
        // notification. No new countdown is scheduled and time keeps its current value.
        isStarted = intent.getBooleanExtra("isStarted", false);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
        Intent notificationIntent = new Intent(this, WithdrawActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across start commands;
        // tapping the notification opens WithdrawActivity in a fresh task.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Waktu Tunggu Penarikan")
                .setContentText(StringFormat.formatTextTimer(time))
                .setContentIntent(pIntent);
        // Runs on every start command so the service stays in the foreground, and posts under the
        // same id that each tick updates.
        startForeground(NOTIFICATION_ID_WITHDRAW_TIMER, builder.build());
        if (!isStarted) {
            time = intent.getLongExtra("time", 0);
            // Delay 0 makes the first tick show and broadcast the full time. For time 3000 the
            // ticks broadcast 3000, 2000, 1000 and 0, and the fifth tick sees -1000 and sends the
            // cancel request.
            timer.scheduleAtFixedRate(new CountDownTimerTask(), 0, 1000);
        }
        // Returns the default Service result, which is a sticky one.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        // cancel stops further ticks, but a tick already running still finishes; purge then drops
        // the cancelled task from the queue.
        timer.cancel();
        timer.purge();
        // true also removes the countdown notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public Context getContext() {
        return this;
    }

    private class CountDownTimerTask extends TimerTask {
        @Override
        public void run() {
            // WithdrawConfirmActivity finishes on the tick with time 0. The next run sends the
            // cancel request.
            if (time >= 0) {
                LogUtility.d("time", String.valueOf(time));
                Intent intent = new Intent(_WITHDRAW_TIMER_RECEIVER);
                // Limits the broadcast to this app's own receivers.
                intent.setPackage(getPackageName());
                intent.putExtra("trxHeaderId", trxHeaderId);
                intent.putExtra("requestCode", requestCode);
                intent.putExtra("verifyCode", verifyCode);
                intent.putExtra("time", time);
                // The one builder is reused on the timer thread, so each tick only swaps the text
                // and reposts under the same id.
                builder.setContentText(StringFormat.formatTextTimer(time));
                notificationManager.notify(NOTIFICATION_ID_WITHDRAW_TIMER, builder.build());
                sendBroadcast(intent);
                time -= 1000;
            } else {
                if (!isRequested) {
                    // The verification code notification of WithdrawConfirmActivity.
                    notificationManager.cancel(WithdrawActivity.NOTIFICATION_ID_VERIFY_CODE);
                    withdrawCancel();
                    isRequested = true;
                }
            }
        }
    }

    private void withdrawCancel() {
        // The transaction id is the last path segment, and the request is sent as a GET.
        final String url = Config.getCMS_URL() + "transactions/withdraw/cancel/" + trxHeaderId;
        VolleyJsonRequest<JSONObject> request = new VolleyReq<>(this, Request.Method.GET,
                url, "withdraw cancel", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> req, JSONObject result) {
                LogUtility.d("withdraw cancel", result.toString());
                // Success and error both stop the service, so it ends even when the cancel fails;
                // stopSelf leads to onDestroy, which ends the ticks.
                stopSelf();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> req, VolleyError e) {
                LogUtility.d("withdraw cancel", e.toString());
                stopSelf();
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> req, JSONObject response) throws JSONException, VolleyError {
                // The response passes to onVolleyResult unchanged.
                return response;
            }
        });
        VolleySingleton.addRequest(request);
    }

    /**
     * Same channel id and settings as TransferTimerService and TopUpVATTimerService.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        CharSequence name = "Timer";
        String description = "Timer";
        // Low importance keeps the once-a-second reposts silent.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        mChannel.setDescription(description);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        // Creating a channel whose id already exists adds no second channel, so calling this on
        // every start command still leaves one channel.
        notificationManager.createNotificationChannel(mChannel);
    }

}
