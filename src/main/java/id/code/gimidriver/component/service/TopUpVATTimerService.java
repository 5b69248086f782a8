/*
 * Foreground countdown for a virtual-account top-up. Every second a TimerTask sends amount,
 * account number, transaction number and remaining milliseconds to this app's
 * "topUpVATTimerReceiver" listeners and refreshes the ongoing notification. A receiver registered
 * in onCreate listens for "topUpVatSuccessReceiver"; when that arrives, it sends a final broadcast
 * with time 0 and stops the service. Each start command replaces the stored data and cancels the
 * previous task before scheduling a new one on the same Timer.
 */
package id.code.gimidriver.component.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.topup.TopUpVATActivity;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.StringFormat;

import java.util.Timer;
import java.util.TimerTask;

public class TopUpVATTimerService extends Service {

    private static final String CHANNEL_ID = "timer";
    /**
     * Lives from onCreate to onDestroy, so the success signal is heard for the whole service
     * lifetime.
     */
    private BroadcastReceiver topUpVatSuccessReceiver;
    public static final String _TOP_UP_VAT_SUCCESS_RECEIVER = "topUpVatSuccessReceiver";
    private Timer timer;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    public static final int NOTIFICATION_ID_TOP_UP_VAT_TIMER = 100015;
    public static final String _TOP_UP_VAT_TIMER_RECEIVER = "topUpVATTimerReceiver";
    private String virtualAccNo;
    private String trxNo;
    private int amount;
    /**
     * Remaining time in milliseconds, lowered by 1000 on each tick.
     */
    private long time;
    private TimerTask countDownTask;

    @Override
    public void onCreate() {
        super.onCreate();
        topUpVatSuccessReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent intent1 = new Intent(_TOP_UP_VAT_TIMER_RECEIVER);
                // setPackage limits delivery to this app's own receivers.
                intent1.setPackage(getPackageName());
                intent1.putExtra("amount", amount);
                intent1.putExtra("virtualAccNo", virtualAccNo);
                intent1.putExtra("trxNo", trxNo);
                // A time of 0 tells listeners the countdown is over, even if time was left.
                intent1.putExtra("time", 0L);
                sendBroadcast(intent1);
                stopSelf();
            }
        };
        timer = new Timer();
        registerReceiver(topUpVatSuccessReceiver, new IntentFilter(_TOP_UP_VAT_SUCCESS_RECEIVER));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system recreates the sticky service. Without the extras
        // there is nothing to count down, so the service stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        amount = intent.getIntExtra("amount", 0);
        virtualAccNo = intent.getStringExtra("virtualAccNo");
        trxNo = intent.getStringExtra("trxNo");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
        Intent notificationIntent = new Intent(this, TopUpVATActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The text uses the time left by any previous countdown, because time is read from the
        // intent only after startForeground. The first tick, which runs with no delay, replaces it
        // straight away.
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Waktu Tunggu Top Up")
                .setContentText(StringFormat.formatTextTimer(time))
                .setContentIntent(pIntent);

        startForeground(NOTIFICATION_ID_TOP_UP_VAT_TIMER, builder.build());
        time = intent.getLongExtra("time", 0);
        // Cancelling the old task keeps a restart from running two countdowns that both decrement
        // time.
        if (countDownTask != null) {
            countDownTask.cancel();
        }
        countDownTask = new CoundDownTimerTask();
        // Ticks every 1000 ms with no initial delay. For example, time 5000 broadcasts 5000, 4000,
        // 3000, 2000, 1000 and 0, six ticks in all; the seventh tick sees -1000 and stops the
        // service.
        timer.scheduleAtFixedRate(countDownTask, 0, 1000);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // cancel discards every scheduled task and ends the Timer thread; onCreate creates a new
        // Timer for each service instance.
        timer.cancel();
        timer.purge();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(topUpVatSuccessReceiver);
        stopForeground(true);
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        CharSequence name = "Timer";
        String description = "Timer";
        // Low importance keeps the once-a-second notification updates silent.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        mChannel.setDescription(description);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(mChannel);
    }

    private class CoundDownTimerTask extends TimerTask {
        @Override
        public void run() {
            // Zero still counts as a tick, so listeners always receive a broadcast with time 0
            // before the service stops.
            if (time >= 0) {
                LogUtility.d("time", String.valueOf(time));
                Intent intent = new Intent(_TOP_UP_VAT_TIMER_RECEIVER);
                intent.setPackage(getPackageName());
                intent.putExtra("amount", amount);
                intent.putExtra("virtualAccNo", virtualAccNo);
                intent.putExtra("trxNo", trxNo);
                intent.putExtra("time", time);
                builder.setContentText(StringFormat.formatTextTimer(time));
                notificationManager.notify(NOTIFICATION_ID_TOP_UP_VAT_TIMER, builder.build());
                sendBroadcast(intent);
                time -= 1000;
            } else {
                stopSelf();
            }
        }
    }
}
