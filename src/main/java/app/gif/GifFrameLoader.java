/*
 * Plays an animation one frame at a time through a Bitmap request whose model is the frame source.
 * loadNextFrame advances the source and builds a request for a new FrameTarget. Once that target
 * has its bitmap, it posts itself to a main-looper handler for its scheduled time. While running,
 * onFrameReady then makes it the current frame, notifies callbacks, clears the previous frame and
 * loads the next one. isRunning, isLoadingFrame and isDestroyed gate this loop, so only one load
 * is in flight at a time and nothing starts until isRunning is set.
 */
package app.gif;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.check.Preconditions;
import app.decoder.FrameSource;
import app.decoder.StandardFrameSource;
import app.load.Transformation;
import app.pool.BitmapPool;
import app.request.RequestOptions;
import app.signature.ObjectKey;
import app.target.CustomTarget;
import app.thread.DiskCacheStrategy;
import app.transform.FrameTransformation;
import app.util.Util;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

public final class GifFrameLoader {
  public final FrameSource frameSource;
  public final Handler handler;
  public final ArrayList<FrameReadyCallback> callbacks;
  public final RequestManager requestManager;
  public final BitmapPool bitmapPool;

  public boolean isRunning;
  /**
   * True from the start of a load until onFrameReady runs, so loadNextFrame will not start a
   * second load in the meantime.
   */
  public boolean isLoadingFrame;
  public boolean isDestroyed;

  public RequestBuilder<Bitmap> requestBuilder;
  public FrameTarget loadTarget;
  /**
   * Holds a ready frame that arrived while playback was paused; the next loadNextFrame shows it
   * instead of loading a new one.
   */
  public FrameTarget nextFrame;
  public FrameTarget currentFrame;

  public Bitmap firstFrame;

  public Transformation<Bitmap> transformation;

  public int bitmapSize;
  public int width;
  public int height;

  public interface FrameReadyCallback {
    void onFrameChanged();
  }

  public GifFrameLoader(
      Glide glide,
      StandardFrameSource frameSource,
      int width,
      int height,
      FrameTransformation transformation,
      Bitmap firstFrame) {
    BitmapPool bitmapPool = glide.c;
    ContextWrapper glideContext = glide.e;
    Context baseContext = glideContext.getBaseContext();
    // Both context lookups throw this NullPointerException when the wrapper has no base context,
    // before any request state is built.
    if (baseContext == null) {
      throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }
    RequestManager requestManager = Glide.get(baseContext).g.f(baseContext);
    Context builderContext = glideContext.getBaseContext();
    if (builderContext == null) {
      throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }
    RequestManager builderManager = Glide.get(builderContext).g.f(builderContext);
    RequestBuilder<Bitmap> requestBuilder =
        new RequestBuilder<>(builderManager.c, builderManager, Bitmap.class, builderManager.d)
            .apply(RequestManager.m)
            .apply(
                new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache()
                    .dontAnimate()
                    .override(width, height));
    callbacks = new ArrayList<>();
    this.requestManager = requestManager;
    Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
    this.bitmapPool = bitmapPool;
    this.handler = handler;
    this.requestBuilder = requestBuilder;

    this.frameSource = frameSource;

    // Runs last because it reapplies options to requestBuilder, which would still be null if it
    // were called before the assignment above.
    setFrameTransformation(transformation, firstFrame);
  }

  public final void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
    Preconditions.checkNotNull(transformation);
    this.transformation = transformation;
    Preconditions.checkNotNull(firstFrame);
    this.firstFrame = firstFrame;
    requestBuilder =
        requestBuilder.apply(new RequestOptions()
            .transform(transformation, true));

    bitmapSize = Util.getBitmapByteSize(firstFrame);
    width = firstFrame.getWidth();
    height = firstFrame.getHeight();
  }

  public final void loadNextFrame() {
    if (!isRunning || isLoadingFrame) {
      return;
    }

    // A paused frame is shown first. This path does not set isLoadingFrame, and onFrameReady then
    // calls back here to load the following frame.
    if (nextFrame != null) {
      FrameTarget toRender = nextFrame;
      nextFrame = null;
      onFrameReady(toRender);
      return;
    }
    isLoadingFrame = true;
    // The delay is read before advancing. With an uptime of 10,000 ms and a delay of 80,
    // targetTime is 10,080, the moment the new frame may be shown.
    int delay = frameSource.getNextDelay();
    long targetTime = SystemClock.uptimeMillis() + delay;
    frameSource.advance();
    loadTarget = new FrameTarget(handler, frameSource.getCurrentIndex(), targetTime);

    // A fresh random signature gives each request a distinct cache key, because the model is the
    // same frame source object every time.
    RequestBuilder<Bitmap> rb = requestBuilder
        .apply(new RequestOptions().signature(new ObjectKey(Math.random())))
        .load(frameSource);
    rb.w(loadTarget, rb);
  }

  public final void onFrameReady(FrameTarget next) {
    isLoadingFrame = false;
    // After destruction, the arrived frame is only cleared through the handler, and no further
    // load starts.
    if (isDestroyed) {
      handler.obtainMessage(FrameHandlerCallback.MSG_CLEAR, next).sendToTarget();
      return;
    }
    if (!isRunning) {
      nextFrame = next;
      return;
    }

    // A null resource, left by onLoadCleared, skips display but still falls through to loading the
    // next frame.
    if (next.resource != null) {
      if (firstFrame != null) {
        bitmapPool.put(firstFrame);
        firstFrame = null;
      }
      FrameTarget previous = currentFrame;
      currentFrame = next;
      // Walking from the end means that a callback removing itself from the list does not make the
      // loop skip the next one.
      for (int i = callbacks.size() - 1; i >= 0; i--) {
        FrameReadyCallback cb = callbacks.get(i);
        cb.onFrameChanged();
      }
      if (previous != null) {
        handler.obtainMessage(FrameHandlerCallback.MSG_CLEAR, previous).sendToTarget();
      }
    }
    loadNextFrame();
  }

  public static final class FrameTarget extends CustomTarget<Bitmap> {
    public final Handler handler;
    public final int index;
    public final long targetTime;
    public Bitmap resource;

    public FrameTarget(Handler handler, int index, long targetTime) {
      this.handler = handler;
      this.index = index;
      this.targetTime = targetTime;
    }

    @Override
    public final void onResourceReady(Bitmap resource) {
      this.resource = resource;

      // sendMessageAtTime uses the same uptime clock as targetTime; a target time that has already
      // passed is delivered as soon as the queue allows.
      Message msg = handler.obtainMessage(FrameHandlerCallback.MSG_DELAY, this);
      handler.sendMessageAtTime(msg, targetTime);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
      resource = null;
    }
  }

  public final class FrameHandlerCallback implements Handler.Callback {
    static final int MSG_DELAY = 1;
    static final int MSG_CLEAR = 2;

    @Override
    public final boolean handleMessage(Message msg) {
      if (msg.what == MSG_DELAY) {
        FrameTarget target = (FrameTarget) msg.obj;
        onFrameReady(target);
        return true;
      }
      if (msg.what == MSG_CLEAR) {
        FrameTarget target = (FrameTarget) msg.obj;
        requestManager.clear(target);
      }
      return false;
    }
  }
}
