package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Helpers that ask each header parser in list order and stop at the first definite answer.
 */
public final class a_2 {
    public static int b(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // mark/reset is required to rewind between parsers, so a stream without it is wrapped in a
        // buffered one.
        if (!is.markSupported()) {
            InputStream wrapper = new RecyclableBufferedInputStream(is, byteArrayPool);
            is = wrapper;
        }

        final InputStream input = is;
        // Allow each parser to read up to 5 MB and then rewind for the next one.
        is.mark(5242880);
        return d(parsers, new g_2() {
            public int a(ImageHeaderParser parser) throws IOException {
                // reset in finally returns to the mark even when a parser throws, so the next
                // parser starts at the first byte.
                try {
                    return parser.getOrientation(input, byteArrayPool);
                } finally {
                    input.reset();
                }
            }
        });
    }

    /**
     * -1 means unknown orientation. An empty list or all parsers answering -1 gives -1, and
     * earlier parsers take priority.
     */
    private static int d(List<ImageHeaderParser> parsers, g_2 parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = parser.a(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            InputStream wrapper = new RecyclableBufferedInputStream(is, byteArrayPool);
            is = wrapper;
        }

        final InputStream input = is;
        // Allow each parser to read up to 5 MB and then rewind for the next one.
        is.mark(5242880);
        return h(parsers, new h_2() {
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(input);
                } finally {
                    input.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new h_2() {
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * The first non-UNKNOWN type wins. An empty list yields UNKNOWN.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = parser.a(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return d(parsers, new g_2() {
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    // rewindAndGet is called before opening, so each parser reads the descriptor
                    // from the start.
                    RecyclableBufferedInputStream wrapper = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    is = wrapper;
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    // Close failures are swallowed so the parser's result or exception is what
                    // propagates.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    // Rewinds again afterwards so the descriptor is left at the start for the next
                    // parser or caller.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int c(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        // A null buffer returns -1, matching the stream variant's null result.
        if (buffer == null) {
            return -1;
        }
        return d(parsers, new g_2() {
            public int a(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(buffer, byteArrayPool);
            }
        });
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return h(parsers, new h_2() {
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    RecyclableBufferedInputStream wrapper = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    is = wrapper;
                    return parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
