// Stand-in for the app compiler's "asyncytask" library: the update screen only sets one up and never runs it.
package ariagp.amin.shahedi.asyncytask;

public class Downloader {
    public void Initialize(AriaAsyncTask task) {
    }
}
