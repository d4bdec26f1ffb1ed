/*
 * Decodes one still frame from a video, given as a ParcelFileDescriptor, into a pooled Bitmap
 * resource. handles probes the descriptor by opening it with a fresh MediaMetadataRetriever.
 * decode opens another retriever, picks a frame using the TARGET_FRAME and FRAME_OPTION values
 * from the Options, and wraps the bitmap with the BitmapPool. Both options are disk options whose
 * cache-key updaters feed their values into the digest, so requests for different frames get
 * different cache keys.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class VideoBitmapDecoder implements ResourceDecoder {
    /**
     * Frame time passed to getFrameAtTime, which Android reads in microseconds; decodeFrame
     * compares it with VideoDecoder.DEFAULT_FRAME to choose the call.
     */
    public static final Option<Long> TARGET_FRAME = Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame", Long.valueOf(-1L), new Option.CacheKeyUpdater() {
        private final ByteBuffer buffer = ByteBuffer.allocate(8);

        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            Long l = (Long) value;
            messageDigest.update(keyBytes);
            // Every call to this updater shares one eight-byte buffer, so the lock keeps two
            // threads from interleaving writes while its array is being hashed.
            synchronized (this.buffer) {
                // Rewinding lets putLong overwrite the same eight bytes; without it the second
                // call would run past the end and throw BufferOverflowException.
                this.buffer.position(0);
                messageDigest.update(this.buffer.putLong(l.longValue()).array());
            }
        }
    });
    /**
     * Optional seek mode passed as the second argument of getFrameAtTime; it defaults to null.
     */
    public static final Option<Integer> FRAME_OPTION = Option.disk("com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption", null, new Option.CacheKeyUpdater() {
        private final ByteBuffer buffer = ByteBuffer.allocate(4);

        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            Integer num = (Integer) value;
            // A null value adds nothing to the digest, so an unset option leaves the cache key
            // unchanged.
            if (num != null) {
                messageDigest.update(keyBytes);
                synchronized (this.buffer) {
                    this.buffer.position(0);
                    messageDigest.update(this.buffer.putInt(num.intValue()).array());
                }
            }
        }
    });
    private static final MediaMetadataRetrieverFactory DEFAULT_FACTORY = new MediaMetadataRetrieverFactory();
    private final BitmapPool bitmapPool;
    private final MediaMetadataRetrieverFactory factory;

    static class MediaMetadataRetrieverFactory {
        public static MediaMetadataRetriever build() {
            return new MediaMetadataRetriever();
        }
    }

    public VideoBitmapDecoder(BitmapPool bitmapPool) {
        this(bitmapPool, DEFAULT_FACTORY);
    }

    private VideoBitmapDecoder(BitmapPool bitmapPool, MediaMetadataRetrieverFactory mediaMetadataRetrieverFactory) {
        this.bitmapPool = bitmapPool;
        this.factory = mediaMetadataRetrieverFactory;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        return canRead((ParcelFileDescriptor) source);
    }

    /**
     * Returns true when the retriever accepts the descriptor; any RuntimeException from
     * setDataSource counts as unreadable input. The finally block releases the retriever on both
     * paths, including the early false return.
     */
    private static boolean canRead(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        MediaMetadataRetriever retriever = MediaMetadataRetrieverFactory.build();
        try {
            retriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
        } catch (RuntimeException e) {
            return false;
        } finally {
            retriever.release();
        }
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        return decodeFrame((ParcelFileDescriptor) source, options);
    }

    private Resource<Bitmap> decodeFrame(ParcelFileDescriptor parcelFileDescriptor, Options options) throws IOException {
        Bitmap bitmap;
        long frame = options.get(TARGET_FRAME).longValue();
        // -1 selects the retriever's default frame
        if (frame < 0 && frame != VideoDecoder.DEFAULT_FRAME) {
            throw new IllegalArgumentException("Requested frame must be non-negative, or DEFAULT_FRAME, given: " + frame);
        }
        Integer num = options.get(FRAME_OPTION);
        MediaMetadataRetriever retriever = MediaMetadataRetrieverFactory.build();
        try {
            retriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
            // The default frame uses the no-argument call, a time without FRAME_OPTION uses the
            // one-argument call, and a time with FRAME_OPTION also passes that seek mode.
            if (frame == VideoDecoder.DEFAULT_FRAME) {
                bitmap = retriever.getFrameAtTime();
            } else if (num == null) {
                bitmap = retriever.getFrameAtTime(frame);
            } else {
                bitmap = retriever.getFrameAtTime(frame, num.intValue());
            }
        } finally {
            retriever.release();
        }
        // The descriptor is closed only after a frame has been obtained, and the bitmap is then
        // paired with this decoder's pool.
        parcelFileDescriptor.close();
        return BitmapResource.obtain(bitmap, this.bitmapPool);
    }
}
