/*
 * Part of the stand-in backend (see StubServer): uploaded files, kept in memory and served back
 * under /files/, and the seed's placeholder images under /img/: each a small solid PNG whose
 * colour comes from its name.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Files {

    static final String FILES = "/files/";
    static final String IMAGES = "/img/";
    private static final Map<String, byte[]> stored = new HashMap<>();

    static void register(StubServer server) {
        server.route("/shop/upload/uploadFile", request -> {
            Map.Entry<String, byte[]> file = request.files.get("file");
            if (file == null) {
                throw new StubServer.ApiError("请选择文件");
            }
            String name = System.nanoTime() + "-" + file.getKey().replaceAll("[^A-Za-z0-9._-]", "");
            synchronized (stored) {
                stored.put(name, file.getValue());
            }
            return server.baseUrl() + FILES + name;
        });
    }

    static void send(StubServer server, HttpExchange exchange, String path) throws IOException {
        if (path.startsWith(IMAGES)) {
            StubServer.send(exchange, "image/png", png(path.substring(IMAGES.length()).hashCode()));
            return;
        }
        byte[] body;
        synchronized (stored) {
            body = stored.get(path.substring(FILES.length()));
        }
        if (body == null) {
            StubServer.send(exchange, "text/plain", new byte[0], 404);
        } else {
            StubServer.send(exchange, "application/octet-stream", body);
        }
    }

    /** A 64x64 PNG of one solid colour. */
    private static byte[] png(int seed) throws IOException {
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (seed >> 16);
                raw[row + 2 + x * 3] = (byte) (seed >> 8);
                raw[row + 3 + x * 3] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] typeBytes = type.getBytes("US-ASCII");
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
