package com.example.liveclockwallpaperapp.alwaysOn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.screenreceiver.BatteryScreenReceiver

import com.alwayson.amoled.screen.alwayson.display.R

/**
 * Foreground service behind the always-on display: while it runs, BatteryScreenReceiver hears
 * screen off / on and battery changes (screen off reaches only receivers registered at run
 * time) and opens the always-on screen.
 */
class AlwaysOnService : Service() {

    companion object {
        const val CHANNEL_ID = "always_on_service"
        const val NOTIFICATION_ID = 1001
    }

    private var receiver: BatteryScreenReceiver? = null

    override fun onCreate() {
        super.onCreate()
        // Callers start this service with startForegroundService, so it must go to the
        // foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O; creating one that already exists is
            // harmless.
            val channel = NotificationChannel(
                CHANNEL_ID,
                getString(R.string.aod_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_aod_notification)
            .setContentTitle(getString(R.string.aod_notification_title))
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        startForeground(NOTIFICATION_ID, notification)

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        // Not exported, yet system broadcasts such as screen off still arrive. Battery changes are
        // sticky, so the current battery state comes at once on registering.
        receiver = BatteryScreenReceiver().also {
            ContextCompat.registerReceiver(this, it, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the process is killed, the system restarts the service with a null intent, which is
        // ignored here.
        return START_STICKY
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; nulling the field keeps a second unregister
        // from running.
        receiver?.let { unregisterReceiver(it) }
        receiver = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Start-only service; binding is not offered.
        return null
    }
}
