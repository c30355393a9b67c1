/*
 * Wraps an OkHttp response body for B4A code. getString reads through getBytes, so reading the
 * body as text also leaves an in-memory copy behind.
 */
package sylavio.retrofit;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** The body of a response, readable as often as wanted. */
public class Amir_ResponseBody {
    public ResponseBody r;

    public Amir_ResponseBody InitializeR(ResponseBody body) {
        r = body;
        return this;
    }

    /** Reads the body; r is then a copy held in memory, so it can be read again. */
    public byte[] getBytes() throws IOException {
        // bytes() drains the stream, so without the next line a second read would fail.
        byte[] b = r.bytes();
        r = ResponseBody.create(r.contentType(), b);
        return b;
    }

    public String getString() throws IOException {
        MediaType t = r.contentType();
        // The charset comes from the content type, or is UTF-8 when there is no type or the type
        // names none.
        return new String(getBytes(), t == null ? StandardCharsets.UTF_8 : t.charset(StandardCharsets.UTF_8));
    }

    public String getContentType() {
        return r.contentType() == null ? "" : r.contentType().toString();
    }
}
