/*
 * Wraps one OkHttp response body for B4A code. Each To method consumes the stream, so only the
 * first call on an instance gets the data.
 */
package sylavio.retrofit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/** A response body turned into text, a bitmap or a file. The body can be read once. */
public class Converter {
    private final ResponseBody body;

    public Converter(ResponseBody body) {
        this.body = body;
    }

    public String ToText() throws IOException {
        return body.string();
    }

    public Bitmap ToBitmap() {
        // decodeStream returns null when it cannot decode the data as an image.
        return BitmapFactory.decodeStream(body.byteStream());
    }

    public void ToFile(String Dir, String FileName) throws IOException {
        // Both streams close even when the copy fails. An existing file is overwritten, and Dir
        // must already exist.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new java.io.File(Dir, FileName))) {
            anywheresoftware.b4a.objects.streams.File.Copy2(in, out);
        }
    }
}
