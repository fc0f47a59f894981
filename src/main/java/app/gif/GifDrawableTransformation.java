/*
 * Applies a Bitmap transformation to an animated drawable. It transforms the frame loader's first
 * frame right away and hands the same transformation to the loader, which applies it to each frame
 * it loads later. The drawable resource itself is returned unchanged, and the cache key, equality
 * and hash all come from the wrapped transformation.
 */
package app.gif;

import android.graphics.Bitmap;

import app.check.Preconditions;
import app.imagetype.BitmapResource;
import app.load.Transformation;
import app.thread.Resource;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

/**
 * An {@link Transformation} that applies a transformation to all frames in {@link GifDrawable}.
 */
public final class GifDrawableTransformation implements Transformation<GifDrawable> {
  public final Transformation<Bitmap> wrapped;

  public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
    Preconditions.checkNotNull(wrapped);
    this.wrapped = wrapped;
  }

  @Override
  public final Resource<GifDrawable> transform(
      com.bumptech.glide.h_2 glideContext, Resource<GifDrawable> resource, int outWidth, int outHeight) {
    GifDrawable drawable = resource.get();

    BitmapResource firstFrame =
        new BitmapResource(drawable.state.frameLoader.firstFrame, Glide.get(glideContext).c);
    Resource<Bitmap> transformed =
        wrapped.transform(glideContext, firstFrame, outWidth, outHeight);

    // If the wrapped transformation returns a different resource, the temporary wrapper around the
    // untransformed first frame is recycled; if it returns that same wrapper, the wrapper is the
    // result and is kept.
    if (!firstFrame.equals(transformed)) {
      firstFrame.recycle();
    }

    Bitmap firstFrameTransformed = transformed.get();
    drawable.state.frameLoader.setFrameTransformation(wrapped, firstFrameTransformed);

    return resource;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    wrapped.updateDiskCacheKey(messageDigest);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof GifDrawableTransformation) {
      GifDrawableTransformation other = (GifDrawableTransformation) o;
      return wrapped.equals(other.wrapped);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return wrapped.hashCode();
  }
}
