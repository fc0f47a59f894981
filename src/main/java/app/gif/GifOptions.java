/*
 * Request option keys with their defaults; StreamGifDecoder.handles rejects every stream while
 * DISABLE_ANIMATION is true.
 */
package app.gif;

import app.load.DecodeFormat;
import app.load.Option;

public final class GifOptions {

  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory(DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");


  /**
   * Disables animating Gifs.
   *
   * <p>Disabled by default.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
