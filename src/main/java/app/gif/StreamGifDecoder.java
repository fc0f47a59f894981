/*
 * Decodes an animated image from an InputStream by buffering the whole stream into a byte array.
 * It then passes the array, wrapped as a ByteBuffer, to the ByteBuffer decoder given at
 * construction. handles decides up front whether a stream qualifies.
 */
package app.gif;

import android.util.Log;

import app.load.Options;
import app.load.ResourceDecoder;
import app.pool.ArrayPool;
import app.thread.Resource;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> decoder;
  public final ArrayPool byteArrayPool;

  public StreamGifDecoder(
      List<ImageHeaderParser> parsers,
      ByteBufferGifDecoder byteBufferDecoder,
      ArrayPool byteArrayPool) {
    this.parsers = parsers;
    this.decoder = byteBufferDecoder;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public final boolean handles(Object o, Options options) throws IOException {
    InputStream source = (InputStream) o;
    // When animation is disabled, the check short-circuits and the stream is not read; otherwise
    // only a result of ImageType.GIF from the parser check is accepted.
    return !options.get(GifOptions.DISABLE_ANIMATION) &&
        com.bumptech.glide.load.a_2.c(byteArrayPool, source, parsers) == ImageHeaderParser.ImageType.GIF;
  }

  @Override
  public final Resource decode(
      Object o, int width, int height, Options options)
      throws IOException {
    InputStream source = (InputStream) o;
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);

    byte[] buffer;
    try {
      byte[] data = new byte[16384];
      int numberOfBytesRead;
      // Reads in 16 KiB chunks until the end of the stream; a 40,000-byte stream takes reads of
      // 16,384, 16,384 and 7,232 bytes before -1.
      while ((numberOfBytesRead = source.read(data)) != -1) {
        byteArrayOutputStream.write(data, 0, numberOfBytesRead);
      }
      byteArrayOutputStream.flush();
      buffer = byteArrayOutputStream.toByteArray();
    } catch (IOException e) {
      if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
        Log.w("StreamGifDecoder", "Error reading data from stream", e);
      }
      // A read failure is logged when WARN is loggable, and decode returns null instead of
      // throwing.
      buffer = null;
    }

    if (buffer != null) {
      return decoder.decode(ByteBuffer.wrap(buffer), width, height, options);
    }
    return null;
  }
}
