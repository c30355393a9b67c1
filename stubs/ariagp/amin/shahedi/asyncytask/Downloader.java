// Stand-in for the app compiler's "asyncytask" library: a downloader that runs on an AriaAsyncTask.
package ariagp.amin.shahedi.asyncytask;

public class Downloader {
    AriaAsyncTask task;

    public void Initialize(AriaAsyncTask task) { this.task = task; }
}
