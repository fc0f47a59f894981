/*
 * Bundles the objects used for image loading (a bitmap pool, a byte array pool, Glide image header
 * parsers and a content resolver) into one object whose final fields are set once in the
 * constructor.
 */
package app.imageloader;

import android.content.ContentResolver;

import buffers.BufferPool;

import services.DefaultService;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public final class ImageLoaderContext {
    public final ImagePool bitmapPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> headerParsers;
    public final BufferPool arrayPool;

    static {
        // Created when the class loads; the instance is not kept.
        new DefaultService();
    }

    /**
     * Stores each argument as given, with no null checks or copying, so the caller's list is
     * shared with this object.
     */
    public ImageLoaderContext(List<ImageHeaderParser> headerParsers, ImagePool bitmapPool, BufferPool arrayPool, ContentResolver contentResolver) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.headerParsers = headerParsers;
    }

}
