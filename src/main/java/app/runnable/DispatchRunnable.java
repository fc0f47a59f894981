package app.runnable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.RemoteException;
import android.util.Log;
import android.view.SurfaceHolder;

import app.clock.ClockDefaults;
import app.clock.ClockSettings;

import com.example.liveclockwallpaperapp.services.ClockWallpaperService;
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity;

import kotlinx.coroutines.n0_2;

/**
 * Runs one of several unrelated actions chosen by kind; target's runtime type must match what that
 * kind casts it to, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target , int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Registers this client with the multi-instance service, then adds its observer to the
            // local tracker.
            case 0: {
                i1.n client = (i1.n) target;
                bf.l_2.f(client, "this$0");
                try {
                    i1.g_2 multiInstanceService = client.f;
                    // With no bound service nothing is registered and the observer is not added.
                    if (multiInstanceService != null) {
                        client.d = multiInstanceService.E0(client.g, client.a);
                        i1.k_2.c_2 observer = client.e;
                        // A missing observer stops the task with an exception instead of adding
                        // null to the tracker.
                        if (observer == null) {
                            bf.l_2.l("observer");
                            throw null;
                        }
                        client.b.a(observer);
                        return;
                    }

                    return;
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                    return;
                }
            }
            // Draws one frame of the wallpaper, then schedules the next frame while the engine is
            // visible.
            case 1: {
                ClockWallpaperService.ClockEngine clockEngine = (ClockWallpaperService.ClockEngine) target;

                bf.l_2.f(clockEngine, "this$0");

                SurfaceHolder holder = clockEngine.getSurfaceHolder();
                Canvas canvas = null;
                try {
                    // Nothing is locked or drawn while hidden; the reschedule below still clears
                    // pending frames.
                    if (clockEngine.visible) {
                        canvas = holder.lockCanvas();
                        if (canvas != null) {
                            // Clears to transparent first so the previous frame does not show
                            // through the new one.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            Log.i("type", ClockSettings.wallpaperTag);

                            // The tag picks the clock style; an unknown tag draws nothing but
                            // still posts the cleared canvas.
                            if (jf.j_2.z(ClockSettings.wallpaperTag, "analog")) {
                                clockEngine.drawAnalogClock(canvas);
                            } else if (jf.j_2.z(ClockSettings.wallpaperTag, "digital")) {
                                clockEngine.drawDigitalClock(canvas);
                                boolean ignored = ClockDefaults.isShadowEnabled;
                                clockEngine.timeFormat = "hh:mm a";
                                // Shadow is reset after drawing, so the next frame is scheduled on
                                // the slower 200 ms path.
                                ClockDefaults.isShadowEnabled = false;
                            } else if (jf.j_2.z(ClockSettings.wallpaperTag, "emoji")) {
                                boolean ignored = ClockDefaults.isShadowEnabled;
                                clockEngine.timeFormat = "hh:mm a";
                                Log.i("iccirslde", "emoji ran");
                                clockEngine.drawEmojiClock(canvas);
                                ClockDefaults.isShadowEnabled = false;
                            } else if (jf.j_2.z(ClockSettings.wallpaperTag, "edge")) {
                                boolean ignored = ClockDefaults.isShadowEnabled;
                                clockEngine.timeFormat = "hh:mm a";
                                clockEngine.drawEdgeClock(canvas);
                                ClockDefaults.isShadowEnabled = false;
                            } else if (jf.j_2.z(ClockSettings.wallpaperTag, "picture")) {
                                boolean ignored = ClockDefaults.isShadowEnabled;
                                clockEngine.timeFormat = "hh:mm a";
                                clockEngine.drawPictureClock(canvas);
                                ClockDefaults.isShadowEnabled = false;
                            } else if (jf.j_2.z(ClockSettings.wallpaperTag, "animation")) {
                                Log.i("iccirslde", "anim ran");
                                clockEngine.drawAnimationClock(canvas);
                            } else if (jf.j_2.z(ClockSettings.wallpaperTag, "neon")) {
                                clockEngine.drawNeonClock(canvas);
                            } else {
                                Log.i("else", "");
                            }
                            // Posts a second lock here, while the canvas drawn above is released
                            // in the finally block.
                            holder.unlockCanvasAndPost(holder.lockCanvas());
                        }
                    }
                } catch (Exception e) {
                    // drawing errors are dropped; the canvas is still released below
                } finally {
                    // Releases the drawn canvas even when drawing threw, so the surface is not
                    // left locked.
                    if (canvas != null) {
                        try {
                            holder.unlockCanvasAndPost(canvas);
                        } catch (IllegalStateException e2) {
                            Log.i("exception", "catch 3" + e2);
                        } catch (Exception e3) {
                            Log.i("exception", "catch 4" + e3);
                        }
                    }
                }

                // Drops any pending frame first so at most one draw task stays queued.
                clockEngine.handler.removeCallbacks(clockEngine.drawTask);

                if (clockEngine.visible) {
                    // With shadow on, the next frame comes after 1 ms; otherwise after 200 ms with
                    // a tick task at 1 ms.
                    if (ClockDefaults.isShadowEnabled) {
                        clockEngine.handler.postDelayed(clockEngine.drawTask, 1);
                        Log.i("test", "true" + ClockDefaults.isShadowEnabled);

                    } else {
                        clockEngine.handler.postDelayed(clockEngine.drawTask, 200);
                        clockEngine.handler.postDelayed(clockEngine.tickTask, 1);
                        Log.i("test", "false" + ClockDefaults.isShadowEnabled);
                    }
                }
                return;
            }

            case 2:
                com.yandex.mobile.ads.banner.d.a((com.yandex.mobile.ads.banner.d) target);
                return;


            default: {
                PHSplashActivity pHSplashActivity = (PHSplashActivity) target;
                int ignored = PHSplashActivity.d_3;
                bf.l_2.f(pHSplashActivity, "this$0");
                kotlinx.coroutines.scheduling.c_2 dispatcher = n0_2.a;
                // Starts the splash coroutine with the activity as its argument.
                c7.m1_2.d(c7.d0_2.a(kotlinx.coroutines.internal.k_2.a), null, new fe.a_2(pHSplashActivity, null), 3);
                return;

            }


        }
    }
}
