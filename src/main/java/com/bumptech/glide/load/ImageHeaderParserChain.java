/*
 * Asks an ordered list of image header parsers for an image's orientation or type, reading from an
 * InputStream, a ByteBuffer or a rewindable file descriptor. Each public method wraps its source
 * in an OrientationReader or TypeReader callback. The shared loops getOrientationInternal and
 * getTypeInternal call that callback once per parser, in list order, and return the first answer
 * other than -1 or UNKNOWN. The stream and file-descriptor callbacks put the source back at its
 * start after each parser, so every parser reads the same bytes from the beginning.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserChain {
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            // A null stream yields -1 without consulting any parser.
            return -1;
        }
        // Rewinding between parsers needs mark and reset, so a stream without mark support is
        // wrapped in a RecyclableBufferedInputStream built with the array pool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // The parameter was reassigned above, so this final copy lets the anonymous callback
        // capture the stream.
        final InputStream input = is;
        // Allow each parser to read up to 5 MB and then rewind for the next one.
        is.mark(5242880);
        return getOrientationInternal(parsers, new OrientationReader() {
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(input, byteArrayPool);
                } finally {
                    // Resetting in finally returns the stream to the mark even when the parser
                    // throws, so the next parser starts at the same byte.
                    input.reset();
                }
            }
        });
    }

    /**
     * Stops at the first parser that returns something other than -1. For example, with parsers
     * [A, B], where A returns -1 and B returns 6, the result is 6 and any later parser is not
     * called. An empty list gives -1, and an IOException from a parser ends the loop and
     * propagates.
     */
    private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = reader.getOrientation(parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same flow as the stream orientation lookup, but it asks each parser for the type and yields
     * UNKNOWN for a null stream.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        final InputStream input = is;
        // Allow each parser to read up to 5 MB and then rewind for the next one.
        is.mark(5242880);
        return getTypeInternal(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(input);
                } finally {
                    input.reset();
                }
            }
        });
    }

    /**
     * The same buffer is passed to every parser, and this method does not rewind it between calls.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN. An empty list, or a list where every parser
     * answers UNKNOWN, yields UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader reader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.getType(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * For each parser, it rewinds the descriptor, opens a fresh buffered FileInputStream on it,
     * lets the parser read, and then closes that stream.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    // Rewinding again after the parser leaves the descriptor at the start for the
                    // next parser or for the caller.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        // A null buffer was already turned into -1, so the callback can pass the buffer straight
        // through.
        return getOrientationInternal(parsers, new OrientationReader() {
            public int getOrientation(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(buffer, byteArrayPool);
            }
        });
    }

    /**
     * This is the type counterpart of the file-descriptor orientation lookup, with the same
     * rewind, open, close and rewind sequence for each parser.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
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

    /**
     * These callbacks let one loop serve every source kind, since each source only differs in how
     * a single parser is invoked.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
