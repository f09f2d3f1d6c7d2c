/*
 * Represents a payload that can be written out: subclasses write bytes into an okio BufferedSink
 * through a(sink), report an optional media type through b(), and may report a byte length through
 * a(), which returns -1 unless overridden. The static a factories build anonymous subclasses over
 * a string, file, ByteString or byte-array slice. The string form encodes to bytes and delegates
 * to the array forms.
 */
package okhttp3;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

import okio.ByteString;

public abstract class c0 {
    public abstract void a(okio.BufferedSink sink) throws IOException;

    @Nullable
    public abstract MediaType b();

    public static c0 a(@Nullable MediaType contentType, String content) {
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // With a null media type the text is encoded as UTF-8 and the type stays null; a type that
        // names its own charset is used as given.
        if (contentType != null) {
            charset = contentType.charset();
            // A type without a charset gets charset=utf-8 appended so the declared type matches
            // the UTF-8 bytes, e.g. text/plain becomes text/plain; charset=utf-8.
            if (charset == null) {
                charset = java.nio.charset.StandardCharsets.UTF_8;
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            }
        }
        return a(contentType, content.getBytes(charset));
    }

    public static c0 a(@Nullable final MediaType contentType, final File file) {
        if (file == null) {
            throw new NullPointerException("file == null");
        }
        return new c0() {
            @Override
            @Nullable
            public MediaType b() {
                return contentType;
            }

            @Override
            public long a() {
                // The length is read from the file on each call to a(), not captured when the body
                // is created.
                return file.length();
            }

            @Override
            public void a(okio.BufferedSink sink) throws IOException {
                okio.Source source = null;
                // Each write opens the file anew, and the finally block closes the source even if
                // writeAll throws.
                try {
                    source = okio.Okio.source(file);
                    sink.writeAll(source);
                } finally {
                    okhttp3.internal.Util.closeQuietly(source);
                }
            }
        };
    }

    public static c0 a(@Nullable final MediaType contentType, final ByteString content) {
        return new c0() {
            @Override
            @Nullable
            public MediaType b() {
                return contentType;
            }

            @Override
            public long a() throws IOException {
                return content.size();
            }

            @Override
            public void a(okio.BufferedSink sink) throws IOException {
                sink.write(content);
            }
        };
    }

    public static c0 a(@Nullable MediaType contentType, byte[] content) {
        return a(contentType, content, 0, content.length);
    }

    public static c0 a(@Nullable final MediaType contentType, final byte[] content, final int offset, final int byteCount) {
        if (content == null) {
            throw new NullPointerException("content == null");
        }
        // Rejects a range outside the array before any body is built, e.g. offset 4 with byteCount
        // 8 on a 10-byte array.
        okhttp3.internal.Util.checkOffsetAndCount(content.length, offset, byteCount);
        return new c0() {
            @Override
            @Nullable
            public MediaType b() {
                return contentType;
            }

            @Override
            public long a() {
                return byteCount;
            }

            @Override
            public void a(okio.BufferedSink sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }

    /**
     * Default length of -1; the file, ByteString and array bodies override it with their real
     * size.
     */
    public long a() throws IOException {
        return -1;
    }
}
