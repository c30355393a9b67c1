// Stand-in for the outside HTTP library com.tamic.novate: file names, MIME types and thumbnails of files and content URIs.
package com.tamic.novate.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    /** The last path segment of the URL, without its query. */
    public static String getFileNameWithURL(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    public static String getMimeType(File file) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
    }

    public static String getMimeType(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) return context.getContentResolver().getType(uri);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    public static Bitmap getThumbnail(Context context, File file, int width) {
        return scale(BitmapFactory.decodeFile(file.getPath()), width);
    }

    public static Bitmap getThumbnail(Context context, Uri uri, int width) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return scale(BitmapFactory.decodeStream(in), width);
        } catch (IOException e) {
            return null;
        }
    }

    /** A video gives its first frame; anything else is read as an image. */
    public static Bitmap getThumbnail(Context context, Uri uri, String mimeType, int width) {
        if (mimeType == null || !mimeType.startsWith("video")) return getThumbnail(context, uri, width);
        try (MediaMetadataRetriever r = new MediaMetadataRetriever()) {
            r.setDataSource(context, uri);
            return scale(r.getFrameAtTime(), width);
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap scale(Bitmap b, int width) {
        return b == null ? null : ThumbnailUtils.extractThumbnail(b, width, Math.max(1, b.getHeight() * width / b.getWidth()));
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaUri(Uri uri) {
        return "media".equalsIgnoreCase(uri.getAuthority());
    }

    /** A path or file URI, not a web address. */
    public static boolean isLocal(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }
}
