/*
 * Holds download settings in package-private fields that Retrofit's download code reads. The
 * constructor leaves the fields at Java defaults (null strings, false, and Max 0), so Default is
 * meant to run before the setters. Each setter returns this for chaining. Build stores this same
 * object, not a copy, so setters called after Build still change the download.
 */
package sylavio.retrofit;

import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * How Retrofit.Download saves a file and shows its progress. Set up by chained calls, then put in
 * force on its Retrofit by Build.
 */
public class DownloadOptions {
    private final Retrofit retrofit;
    String Name2, Key, Dir2, labelBefore, labelAfter, Name, Dir;
    /**
     * IsProgress and IsProgress2 switch the two bars and IsProgress3 the label. SaveFile asks for
     * the copy, and isCut turns that copy into a move.
     */
    boolean Streaming, IsProgress, IsProgress2, IsProgress3, SaveFile, isCut;
    int Max;
    ProgressBar p, p2;
    TextView p3;

    public DownloadOptions(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** Saved under the URL's file name in the app's cache folder, not streamed, no progress shown, no copy. */
    public void Default() {
        Name2 = Key = labelBefore = labelAfter = Name = Dir = "";
        // The folder comes from the context of the Retrofit's BA, so that BA must be set before
        // Default runs.
        Dir2 = retrofit.ba.context.getCacheDir().getPath();
        Streaming = IsProgress = IsProgress2 = IsProgress3 = SaveFile = isCut = false;
        Max = 100;
    }

    /** The body is written as it arrives rather than read whole first. */
    public DownloadOptions Streaming(boolean streaming) {
        Streaming = streaming;
        return this;
    }

    /** The name the download is saved under. */
    public DownloadOptions WithName(String name) {
        Name2 = name;
        return this;
    }

    /** The folder the download is saved in. */
    public DownloadOptions SaveIn(String dir) {
        Dir2 = dir;
        return this;
    }

    public DownloadOptions Key(String key) {
        Key = key;
        return this;
    }

    /** After the download, a copy goes to dir under name ("" keeps the downloaded name). */
    public DownloadOptions Copy(String dir, String name) {
        SaveFile = true;
        // Reset here so that a Copy after a Cut goes back to copying.
        isCut = false;
        Dir = dir;
        Name = name;
        return this;
    }

    /** As Copy, but the file is moved. */
    public DownloadOptions Cut(String dir, String name) {
        // Copy must run first, because it sets isCut back to false.
        Copy(dir, name);
        isCut = true;
        return this;
    }

    /** The progress bars follow the download on their own maximum. */
    public DownloadOptions Progress(ProgressBar bar) {
        IsProgress = true;
        p = bar;
        return this;
    }

    public DownloadOptions Progress2(ProgressBar bar) {
        IsProgress2 = true;
        p2 = bar;
        return this;
    }

    /** The label shows before + progress + after, progress counted out of Max. */
    public DownloadOptions Label(TextView label, String before, String after) {
        IsProgress3 = true;
        p3 = label;
        labelBefore = before;
        labelAfter = after;
        return this;
    }

    /** The scale of the progress that events and the label get (100 = percent). */
    public DownloadOptions Max(int max) {
        Max = max;
        return this;
    }

    public void Build() {
        // This replaces any options the Retrofit held before.
        retrofit.Download = this;
    }
}
