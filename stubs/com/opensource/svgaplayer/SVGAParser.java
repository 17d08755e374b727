// Stand-in for SVGAPlayer's SVGAParser: reads the movie parameters of SVGA 2.x (zlib protobuf) and 1.x (zip) files; callbacks on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * decodeFromAssets and decodeFromInputStream read and parse on the calling thread and only post
 * the callback to the main looper, while the real parser decodes on its own worker threads; here a
 * call from the main thread blocks it until parsing ends.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Fetches a URL's stream; the default one uses HttpURLConnection on its own thread. */
    public static class FileDownloader {
        public Function0<Unit> resume(URL url, Function1<? super InputStream, Unit> complete, Function1<? super Exception, Unit> failure) {
            HttpURLConnection[] connection = new HttpURLConnection[1];
            new Thread(() -> {
                try {
                    connection[0] = (HttpURLConnection) url.openConnection();
                    try (InputStream in = connection[0].getInputStream()) {
                        complete.invoke(in);
                    }
                } catch (Exception e) {
                    failure.invoke(e);
                }
            }).start();
            return () -> {
                if (connection[0] != null) connection[0].disconnect();
                return Unit.INSTANCE;
            };
        }
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private FileDownloader fileDownloader = new FileDownloader();

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setFileDownloader(FileDownloader fileDownloader) {
        this.fileDownloader = fileDownloader;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        try {
            decodeFromInputStream(context.getAssets().open(name), name, callback, true);
        } catch (IOException e) {
            main.post(callback::onError);
        }
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        fileDownloader.resume(url, in -> {
            decodeFromInputStream(in, url.toString(), callback, false);
            return Unit.INSTANCE;
        }, e -> {
            main.post(callback::onError);
            return Unit.INSTANCE;
        });
    }

    /**
     * cacheKey is ignored and nothing is cached, while the real parser keeps decoded files under
     * that key in its cache directory.
     */
    public void decodeFromInputStream(InputStream in, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        SVGAVideoEntity entity;
        try {
            entity = parse(readAll(in));
        } catch (Exception e) {
            entity = null;
        } finally {
            if (closeInputStream) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        SVGAVideoEntity result = entity;
        main.post(() -> {
            if (result != null) callback.onComplete(result);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static SVGAVideoEntity parse(byte[] data) throws Exception {
        // Only the first entry named movie.binary or movie.spec is read; the real parser unzips
        // the whole archive, images included, into its cache.
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.getName().endsWith("movie.binary")) return parseMovie(ByteBuffer.wrap(readAll(zip)));
                    if (e.getName().endsWith("movie.spec")) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), StandardCharsets.UTF_8)).getJSONObject("movie");
                        JSONObject box = movie.getJSONObject("viewBox");
                        return new SVGAVideoEntity(box.getDouble("width"), box.getDouble("height"), movie.optInt("fps", 20), movie.optInt("frames", 0));
                    }
                }
            }
            throw new IOException("no movie in archive");
        }
        return parseMovie(ByteBuffer.wrap(readAll(new InflaterInputStream(new ByteArrayInputStream(data)))));
    }

    /** MovieEntity field 2 is MovieParams {1: viewBoxWidth float, 2: viewBoxHeight float, 3: fps, 4: frames}. */
    private static SVGAVideoEntity parseMovie(ByteBuffer b) throws IOException {
        b.order(ByteOrder.LITTLE_ENDIAN);
        while (b.hasRemaining()) {
            long key = varint(b);
            if (key == ((2 << 3) | 2)) {
                int length = (int) varint(b);
                ByteBuffer p = b.slice();
                p.limit(length);
                p.order(ByteOrder.LITTLE_ENDIAN);
                float width = 0, height = 0;
                int fps = 20, frames = 0;
                while (p.hasRemaining()) {
                    long k = varint(p);
                    int field = (int) (k >>> 3);
                    if (field == 1 && (k & 7) == 5) width = p.getFloat();
                    else if (field == 2 && (k & 7) == 5) height = p.getFloat();
                    else if (field == 3 && (k & 7) == 0) fps = (int) varint(p);
                    else if (field == 4 && (k & 7) == 0) frames = (int) varint(p);
                    else skip(p, (int) (k & 7));
                }
                return new SVGAVideoEntity(width, height, fps, frames);
            }
            skip(b, (int) (key & 7));
        }
        throw new IOException("no movie params");
    }

    private static long varint(ByteBuffer b) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte x = b.get();
            value |= (long) (x & 0x7F) << shift;
            if ((x & 0x80) == 0) return value;
        }
    }

    private static void skip(ByteBuffer b, int wireType) throws IOException {
        switch (wireType) {
            case 0: varint(b); break;
            case 1: b.position(b.position() + 8); break;
            case 2: int n = (int) varint(b); b.position(b.position() + n); break;
            case 5: b.position(b.position() + 4); break;
            default: throw new IOException("bad wire type " + wireType);
        }
    }
}
