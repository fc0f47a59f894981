/*
 * Reads an image's orientation and type and decodes it to a Bitmap, from one of three sources: a
 * file descriptor, a stream or a ByteBuffer. Each read method first rewinds or resets its source.
 * This lets a caller probe the header and then decode with the same reader, without reopening
 * anything. Header queries try the supplied parsers in list order and stop at the first real
 * answer; -1 and UNKNOWN are the "no answer" values. The file-descriptor and buffer readers have
 * nothing to free, while the stream reader changes its wrapped stream on release.
 */
package app.imagetype;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import checks.Checks;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ByteArrayPool;
import streams.ByteBuffers;
import streams.SourceInputStream;

public interface ImageHeaderReader {
    /**
     * For the descriptor and buffer readers, -1 means no parser reported an orientation, and that
     * includes an empty parser list.
     */
    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    /**
     * UNKNOWN plays the same role for the type query: the descriptor reader returns it when every
     * parser gives UNKNOWN or the list is empty.
     */
    ImageHeaderParser.ImageType getImageType() throws IOException;

    /**
     * Only the stream reader does work here; the other two leave this empty.
     */
    void release();

    /**
     * Reads a ParcelFileDescriptor through Glide's ParcelFileDescriptorRewinder, whose
     * rewindAndGet seeks the descriptor back to offset zero and returns it, so each decode and
     * each parser attempt starts at the first byte.
     */
    final class ParcelFileReader implements ImageHeaderReader {
        public final ByteArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final ParcelFileDescriptorRewinder rewinder;

        /**
         * The pool and the parser list go through Checks.checkNotNull; the descriptor is handed
         * straight to the rewinder without a check here.
         */
        public ParcelFileReader(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> list, ByteArrayPool byteArrayPool) {
            Checks.checkNotNull(byteArrayPool);
            this.byteArrayPool = byteArrayPool;
            Checks.checkNotNull(list);
            this.parsers = list;
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            // Rewinding first means the decode starts at byte zero, whatever earlier reads did to
            // the descriptor's shared offset.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }

        @Override
        public int getOrientation() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            ByteArrayPool arrayPool = this.byteArrayPool;
            List<ImageHeaderParser> list = this.parsers;
            // Parsers run in list order and the first answer other than -1 wins. For parsers [A,
            // B], where A gives -1 and B gives 90, the loop runs twice and returns 90. If both
            // give -1, it falls through to -1.
            for (int i = 0; i < list.size(); i++) {
                ResettableInputStream resettableInputStream = null;
                int orientation;
                try {
                    // Each attempt gets its own FileInputStream over the freshly rewound
                    // descriptor, wrapped in a ResettableInputStream that is given the pool.
                    resettableInputStream = new ResettableInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = list.get(i).c(resettableInputStream, arrayPool);
                } catch (Throwable throwable) {
                    if (resettableInputStream != null) {
                        resettableInputStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw throwable;
                }
                // The success path does the same cleanup before the result is checked, so the next
                // parser, or a later decode, starts from the first byte.
                resettableInputStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                // -1 means this parser had no orientation to report; any other value, 0 included,
                // ends the search.
                if (orientation != -1) {
                    return orientation;
                }
            }
            return -1;
        }

        @Override
        public void release() {
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.rewinder;
            ByteArrayPool arrayPool = this.byteArrayPool;
            List<ImageHeaderParser> list = this.parsers;
            // Same scheme as getOrientation, with UNKNOWN as the value that moves the search on to
            // the next parser.
            for (int i = 0; i < list.size(); i++) {
                ResettableInputStream resettableInputStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    resettableInputStream = new ResettableInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    type = list.get(i).b(resettableInputStream);
                } catch (Throwable throwable) {
                    if (resettableInputStream != null) {
                        resettableInputStream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw throwable;
                }
                resettableInputStream.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                // For example, if the first parser gives UNKNOWN and the second gives JPEG, the
                // second pass returns JPEG; if every answer is UNKNOWN, the loop ends and UNKNOWN
                // is returned below.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * Reads from a SourceInputStream that is wrapped, together with the pool, in streamWrapper;
     * every read method resets the wrapper's ResettableInputStream before using it.
     */
    final class StreamReader implements ImageHeaderReader {
        public final ByteArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;
        public final com.bumptech.glide.load.data.k_2 streamWrapper;

        public StreamReader(ByteArrayPool byteArrayPool, SourceInputStream sourceStream, List list) {
            Checks.checkNotNull(byteArrayPool);
            this.byteArrayPool = byteArrayPool;
            Checks.checkNotNull(list);
            this.parsers = list;
            this.streamWrapper = new com.bumptech.glide.load.data.k_2(sourceStream, byteArrayPool);
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
            com.bumptech.glide.load.data.k_2 wrapper = this.streamWrapper;
            // The reset lets a decode follow header queries on the same stream; without it,
            // decoding would begin wherever the last read stopped.
            wrapper.a.reset();
            return BitmapFactory.decodeStream(wrapper.a, null, options);
        }

        @Override
        public int getOrientation() throws IOException {
            com.bumptech.glide.load.data.k_2 wrapper = this.streamWrapper;
            wrapper.a.reset();
            return com.bumptech.glide.load.a_2.a(this.byteArrayPool, wrapper.a, this.parsers);
        }

        @Override
        public void release() {
            com.bumptech.glide.load.data.k_2 wrapper = this.streamWrapper;
            ResettableInputStream resettableInputStream = wrapper.a;
            // The mark limit is set to the current buffer length under the stream's own monitor,
            // so the write cannot interleave with other code synchronized on that stream.
            synchronized (resettableInputStream) {
                resettableInputStream.markLimit = resettableInputStream.buffer.length;
            }
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            com.bumptech.glide.load.data.k_2 wrapper = this.streamWrapper;
            wrapper.a.reset();
            return com.bumptech.glide.load.a_2.c(this.byteArrayPool, wrapper.a, this.parsers);
        }
    }

    /**
     * Reads from an in-memory ByteBuffer; unlike the other two readers, its constructor checks
     * none of its arguments.
     */
    final class ByteBufferReader implements ImageHeaderReader {
        public final ByteBuffer buffer;
        public final ByteArrayPool byteArrayPool;
        public final List<ImageHeaderParser> parsers;

        public ByteBufferReader(ByteArrayPool byteArrayPool, ByteBuffer byteBuffer, List list) {
            this.buffer = byteBuffer;
            this.parsers = list;
            this.byteArrayPool = byteArrayPool;
        }

        @Override
        public Bitmap decodeBitmap(BitmapFactory.Options options) {
            // The rewound buffer is exposed through ByteBuffers.BufferStream so BitmapFactory can
            // read it as a stream; the pool is not used on this path.
            return BitmapFactory.decodeStream(new ByteBuffers.BufferStream(ByteBuffers.rewind(this.buffer)), null, options);
        }

        @Override
        public int getOrientation() throws IOException {
            ByteBuffer rewound = ByteBuffers.rewind(this.buffer);
            ByteArrayPool arrayPool = this.byteArrayPool;
            // This check covers a null result from ByteBuffers.rewind: in that case no parser runs
            // and -1 is returned.
            if (rewound != null) {
                List<ImageHeaderParser> list = this.parsers;
                for (int i = 0; i < list.size(); i++) {
                    int orientation;
                    // The finally block rewinds after each parser, whether it returns or throws,
                    // so the next parser and any later decode see the buffer from the same
                    // starting point.
                    try {
                        orientation = list.get(i).d(rewound, arrayPool);
                    } finally {
                        ByteBuffers.rewind(rewound);
                    }
                    // As in the other readers, the first answer other than -1 ends the loop.
                    if (orientation != -1) {
                        return orientation;
                    }
                }
            }
            return -1;
        }

        @Override
        public void release() {
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            ByteBuffer rewound = ByteBuffers.rewind(this.buffer);
            // The type query hands the rewound buffer and the parser list to a_2.b; the pool is
            // not passed on this path.
            return com.bumptech.glide.load.a_2.b(this.parsers, rewound);
        }
    }

}
