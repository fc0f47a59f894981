/*
 * Turns a FrameSource into a single Bitmap resource: decode takes the frame returned by getFrame
 * and wraps it with the pool given at construction.
 */
package app.gif;

import android.graphics.Bitmap;

import app.decoder.FrameSource;
import app.imagetype.BitmapResource;
import app.load.Options;
import app.load.ResourceDecoder;
import app.pool.BitmapPool;
import app.thread.Resource;

import java.io.IOException;

public final class GifBitmapDecoder implements ResourceDecoder {
  public final BitmapPool bitmapPool;

  public GifBitmapDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public final boolean handles(Object source, Options options) throws IOException {
    // Accepts every source and option set; a source that is not a FrameSource fails later in
    // decode with a ClassCastException.
    return true;
  }

  @Override
  public final Resource decode(
      Object source, int width, int height, Options options)
      throws IOException {
    Bitmap firstFrame = ((FrameSource) source).getFrame();
    return BitmapResource.obtain(firstFrame, bitmapPool);
  }
}
