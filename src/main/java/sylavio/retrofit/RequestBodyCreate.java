/*
 * Builds OkHttp request bodies and multipart parts for B4A code, with each content type given as a
 * string.
 */
package sylavio.retrofit;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Makes the bodies and multipart parts that the upload and post methods send. */
public class RequestBodyCreate {
    public RequestBody Create(String ContentType, String Content) {
        // MediaType.parse returns null for a malformed type, which gives a body sent without a
        // Content-Type.
        return RequestBody.create(MediaType.parse(ContentType), Content);
    }

    public RequestBody CreateFromFile(String ContentType, String Dir, String FileName) {
        // The file is read when the body is written out, so a missing file fails only then.
        return RequestBody.create(MediaType.parse(ContentType), new File(Dir, FileName));
    }

    /** A form field. */
    public MultipartBody.Part CreatePart(String Name, String Value) {
        return MultipartBody.Part.createFormData(Name, Value);
    }

    /** A file field, sent under its file name. */
    public MultipartBody.Part CreateFilePart(String Name, String ContentType, String Dir, String FileName) {
        // FileName both locates the file in Dir and is the file name sent.
        return MultipartBody.Part.createFormData(Name, FileName, CreateFromFile(ContentType, Dir, FileName));
    }
}
