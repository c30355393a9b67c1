/*
 * Calls the Retrofit wrapper as an app does, against a MockWebServer on 127.0.0.1. Its dispatcher
 * answers special paths with a 404, a hang, large or throttled bodies, cookies, a cache header or
 * two 503s before success, and echoes "METHOD /path body" for every other path. Results arrive as
 * named events raised through the EventsModule's ba: each test waits for them with m.await and
 * reads m.log, whose entries join the lowercased event name and its arguments. setUp gives each
 * test a new server, event module and wrapper, and tearDown shuts the server down.
 */
package sylavio.retrofit;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.http.GET;
import rx.Observable;

/** The library called as an app calls it, against a local server that echoes "METHOD /path body". */
@RunWith(RobolectricTestRunner.class)
public class AmirRetrofitTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Counts /flaky hits within one test, so the first two get 503 and later ones succeed.
     */
    private final AtomicInteger flaky = new AtomicInteger();
    /**
     * Created in setUp, so each test's log starts empty.
     */
    private EventsModule m;
    private final Retrofit r = new Retrofit();

    public interface Api {
        @GET("hello") Observable<ResponseBody> hello();
        @GET("hello") Call<ResponseBody> hellocall();
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest q) {
                switch (q.getPath()) {
                    case "/404": return new MockResponse().setResponseCode(404);
                    case "/slow": return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
                    // 100 KiB of zero bytes, which is the 102400 the download tests check.
                    case "/file": return new MockResponse().setBody(new Buffer().write(new byte[102400]));
                    // Sent as 4096 bytes every 50 ms, so the 25 chunks take about 1.25 s, long
                    // enough to cancel partway through.
                    case "/slowfile": return new MockResponse().setBody(new Buffer().write(new byte[102400])).throttleBody(4096, 50, MILLISECONDS);
                    // One session cookie and one with Max-Age, so ClearSession later drops s and
                    // keeps p.
                    case "/cookie": return new MockResponse().addHeader("Set-Cookie", "s=1").addHeader("Set-Cookie", "p=2; Max-Age=3600");
                    case "/cache": return new MockResponse().setHeader("Cache-Control", "max-age=60").setBody("cached");
                    // Calls 0 and 1 get 503 and call 2 gets "ok", so a retry allowing three tries
                    // succeeds on its last one.
                    case "/flaky": return flaky.getAndIncrement() < 2 ? new MockResponse().setResponseCode(503).setBody("busy") : new MockResponse().setBody("ok");
                }
                // HEAD gets an empty response, which is why its onnext entry is just "net_onnext
                // ".
                if (q.getMethod().equals("HEAD")) return new MockResponse();
                // The path keeps its query, so GET parameters show as "?a=1" while form bodies
                // show as "a=1".
                return new MockResponse().setBody(q.getMethod() + " " + q.getPath() + " " + q.getBody().readUtf8());
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        m = new EventsModule();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + path;
    }

    private static Map<String, Object> map(String k, Object v) {
        Map<String, Object> p = new HashMap<>();
        p.put(k, v);
        return p;
    }

    private RecordedRequest take() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    private List<String> all(String prefix) {
        // Synchronized on the log, because events may be added from other threads while the stream
        // reads it.
        synchronized (m.log) {
            return m.log.stream().filter(e -> e.startsWith(prefix)).collect(Collectors.toList());
        }
    }

    private String find(String prefix) {
        // Fails the test with an exception when nothing matches.
        return all(prefix).get(0);
    }

    private String last(String prefix) {
        List<String> found = all(prefix);
        return found.get(found.size() - 1);
    }

    @Test
    public void builderSetsSharedEventsSingleEventCallAdapterRuntimeHeadersAndBroadcasts() throws Exception {
        Builder b = new Builder().Initialize(m.ba).baseUrl(url("/"));
        // Every request also raises the shared "All" events, with the request's own name as the
        // argument, as in "all_sucess Net".
        b.r.ComE2 = b.r.SucE2 = b.r.ErrE2 = "All";
        b.r.ComEb2 = b.r.SucEb2 = b.r.ErrEb2 = b.r.SingleEvent = b.r.CallAdapterE = true;
        // With the call adapter on, a success arrives as net_result and the end as net_ondone,
        // true or false.
        b.r.CallAdapter = new CallAdapter().Initialize("finish", "result", "fail");
        // Runtime headers are read on each call, so SetHeaders set after Initialize still puts
        // X-Token on the request.
        b.addHeaderRuntime = true;
        b.type = "UPDATE";
        b.bro = true;
        r.Initialize(m.ba, b);
        r.SetHeaders = map("X-Token", "t1");
        r.Get("Net", "a", null);
        m.await("net_onnext", 1);
        r.Get("Net", "404", null);
        m.await("net_onerror 404", 1);
        m.await("net_ondone", 2);
        // Only the 200 reaches the shared success event; the 404 goes to all_error, and its ERROR
        // broadcast is the first one sent.
        assertEquals(1, m.count("all_sucess"));
        assertTrue(m.log.containsAll(Arrays.asList("all_complete Net", "all_sucess Net", "net_result GET /a ", "net_ondone true",
                "all_error Net", "net_ondone false")));
        // take() returns the first recorded request, the one for /a.
        assertEquals("t1", take().getHeader("X-Token"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.sylavio.retrofit.ERROR", sent.get(0).getAction());
    }

    @Test
    public void httpVerbsSendTheirMethodAndParameters() throws Exception {
        r.Initialize2(m.ba, url("/"));
        Map<String, Object> p = map("a", 1);
        // The same one-entry map goes to every verb: GET, DELETE and OPTIONS put it in the query,
        // POST, PUT and PATCH send it as a form body, and HEAD's echo is empty.
        r.Get("net", "get", p);
        r.Post("net", "post", p);
        r.Put("net", "put", p);
        r.Patch("net", "patch", p);
        r.Delete("net", "delete", p);
        r.Head("net", "head", p);
        r.Options("net", "options", p);
        // Start takes the method by name and raises events under its own prefix, req.
        r.Start("PUT", "req", "start", p);
        m.await("net_onnext", 7);
        m.await("req_onnext", 1);
        assertTrue(m.log.containsAll(Arrays.asList("net_onnext GET /get?a=1 ", "net_onnext POST /post a=1", "net_onnext PUT /put a=1",
                "net_onnext PATCH /patch a=1", "net_onnext DELETE /delete?a=1 ", "net_onnext ", "net_onnext OPTIONS /options?a=1 ",
                "req_onnext PUT /start a=1")));
        // All 7 requests complete after their onnext, and a 404 then raises onerror with its code.
        m.await("net_oncompleted", 7);
        r.Get("net", "404", null);
        m.await("net_onerror 404", 1);
    }

    @Test
    public void formJsonAndBodiesArePosted() throws Exception {
        r.Initialize2(m.ba, url("/"));
        // true sends an url-encoded "a=1"; false sends multipart, recognised by its form-data
        // header.
        r.Form("req", "form", map("a", 1), true);
        r.Form("req", "multi", map("a", 1), false);
        r.Json("req", "json", "{\"k\":1}");
        // Body serialises the map as JSON.
        r.Body("req", "body", map("b", "x"));
        r.PostRequestBody("req", "raw", r.getRB().Create("text/plain", "hi"));
        m.await("req_onnext", 5);
        assertTrue(m.log.containsAll(Arrays.asList("req_onnext POST /form a=1", "req_onnext POST /json {\"k\":1}",
                "req_onnext POST /body {\"b\":\"x\"}", "req_onnext POST /raw hi")));
        assertTrue(find("req_onnext POST /multi").contains("form-data; name=\"a\""));
    }

    @Test
    public void uploadsSendMultipartParts() throws Exception {
        r.Initialize2(m.ba, url("/"));
        String dir = File.getDirInternal();
        try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, "f.txt"))) {
            out.write("filebody".getBytes());
        }
        RequestBodyCreate rb = r.getRB();
        MultipartBody.Part file = rb.CreateFilePart("file", "text/plain", dir, "f.txt");
        Map<String, okhttp3.RequestBody> fields = Collections.singletonMap("k", rb.Create("text/plain", "v"));
        r.Upload("req", "upload", rb.CreateFromFile("text/plain", dir, "f.txt"));
        r.UploadFileWithPartMap("req", "partmap", fields, file);
        r.PostMultipart("req", "parts", Arrays.asList(rb.CreatePart("a", "1"), file));
        r.UploadFileWithDescription("req", "described", rb.Create("text/plain", "about"), file);
        r.UploadFiles("req", "files", fields);
        r.UploadImage("req", "image", dir, "f.txt");
        m.await("req_onnext", 6);
        assertTrue(m.log.contains("req_onnext POST /upload filebody"));
        for (String[] c : new String[][]{{"partmap", "name=\"k\""}, {"parts", "name=\"a\""}, {"described", "name=\"description\""},
                {"files", "name=\"k\""}, {"image", "name=\"image\"; filename=\"f.txt\""}}) {
            String sent = find("req_onnext POST /" + c[0]);
            // Every upload except "files" carries the file part, so its content must appear;
            // "files" sends only the field map.
            assertTrue(sent, sent.contains(c[1]) && (c[0].equals("files") || sent.contains("filebody")));
        }
    }

    @Test
    public void downloadsReportProgressAndSaveCopyOrMoveTheFile() throws Exception {
        r.Initialize2(m.ba, url("/"));
        // Without options the file is saved in the internal cache under the last segment of the
        // path.
        r.Download("dl", "file");
        m.await("dl_oncompleted", 1);
        assertEquals(102400, new java.io.File(File.getDirInternalCache(), "file").length());

        ProgressBar bar = new ProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(200);
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        String dir = File.getDirInternal();
        // Streaming, renamed to a.bin, copied to the internal folder, with progress shown on a bar
        // whose maximum is 200 and on a label with a "%" suffix.
        r.SetDownloadOptions().Streaming(true).WithName("a.bin").Copy(dir, "").Progress(bar).Label(label, "", "%").Build();
        Amir_RetrofitRequest q = r.Download("dl", "file");
        m.await("dl_oncompleted", 2);
        // indexOf finds the first download's dl_oncompleted, so the entries after it belong to the
        // second download.
        List<String> second = m.log.subList(m.log.indexOf("dl_oncompleted") + 1, m.log.size());
        assertEquals("dl_onstart", second.get(0));
        assertEquals(Arrays.asList("dl_onprogress 100", "dl_onsucess a.bin 102400", "dl_oncompleted"), second.subList(second.size() - 3, second.size()));
        // Progress reaches 100 percent, scaled to the bar's maximum: 100 percent of 200 is 200.
        assertEquals(200, bar.getProgress());
        assertEquals("100%", label.getText().toString());
        assertEquals(102400, new java.io.File(dir, "a.bin").length());
        assertEquals(102400, q.Amir_RetrofitDownloadRequest.Size);

        r.SetDownloadOptions().Cut(dir, "moved.bin").Max(10).Build();
        r.Download("dl", "file");
        m.await("dl_oncompleted", 3);
        // With Max(10) the last progress event reports 10, and Cut leaves no copy behind in the
        // cache.
        assertEquals("dl_onprogress 10", last("dl_onprogress"));
        assertTrue(new java.io.File(dir, "moved.bin").exists());
        assertFalse(new java.io.File(File.getDirInternalCache(), "file").exists());

        r.SetDownloadOptions().Streaming(true).Build();
        Amir_RetrofitRequest slow = r.Download("dl", "slowfile");
        // Waits for one more progress event than have been seen so far, so the slow download has
        // really begun.
        m.await("dl_onprogress", 1 + m.count("dl_onprogress"));
        // Unsubscribing partway through raises dl_oncancel last; after 200 ms and a drained looper
        // there are still only three completions.
        slow.Unsubscribe();
        assertEquals("dl_oncancel", m.log.get(m.log.size() - 1));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, m.count("dl_oncompleted"));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // GetStreaming writes the body into the given stream and reports the byte count on
        // success.
        r.GetStreaming("stream", "file", out);
        m.await("stream_onsucess 102400", 1);
        assertEquals(102400, out.size());
    }

    @Test
    public void cancelledPlainDownloadRaisesOnCancel() throws Exception {
        r.Initialize2(m.ba, url("/"));
        Amir_RetrofitRequest slow = r.Download("dl", "slowfile");
        m.await("dl_onprogress", 1);
        slow.Unsubscribe();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // A download without options also raises onCancel when cancelled, and never oncompleted.
        assertTrue(m.log.contains("dl_oncancel"));
        assertEquals(0, m.count("dl_oncompleted"));
    }

    @Test
    public void cookiesAreKeptSentAndManaged() throws Exception {
        r.Initialize2(m.ba, url("/"));
        r.Get("net", "cookie", null);
        m.await("net_oncompleted", 1);
        r.Get("net", "again", null);
        m.await("net_oncompleted", 2);
        // The first recorded request is /cookie; the second, /again, must carry both cookies
        // joined by "; ".
        take();
        assertEquals("s=1; p=2", take().getHeader("Cookie"));
        Retrofit.CookieManager c = r.CookieManager();
        assertEquals(2, c.LoadForRequest(url("/x")).size());
        // ClearSession drops the cookie that has no Max-Age, leaving only p.
        c.ClearSession();
        assertEquals("p", r.Cookie(c.LoadAll().get(0)).getName());
        assertEquals(1, c.LoadAll().size());
        c.Clear();
        assertTrue(c.LoadAll().isEmpty());
    }

    @Test
    public void cacheAnswersRepeatsAndListsItsUrls() throws Exception {
        r.Initialize2(m.ba, url("/"));
        // a second instance uses the same cache folder, and so the same entries
        Retrofit other = new Retrofit();
        other.Initialize2(m.ba, url("/"));
        // Checked empty first, so the later shared listing shows the entry came from r's request.
        assertTrue(other.Cache().getUrlsList().isEmpty());
        r.Get("net", "cache", null);
        m.await("net_onnext cached", 1);
        r.Get("net", "cache", null);
        m.await("net_onnext cached", 2);
        // The second GET was answered from the cache within max-age=60, so the server saw only one
        // request.
        assertEquals(1, server.getRequestCount());
        Retrofit.CacheManager c = r.Cache();
        assertEquals(1, c.writeSuccessCount());
        assertEquals(Collections.singletonList(url("/cache")), c.getUrlsList());
        // A second listing returns the same single URL.
        assertEquals(Collections.singletonList(url("/cache")), c.getUrlsList());
        assertEquals(Collections.singletonList(url("/cache")), other.Cache().getUrlsList());
        // Evicting through the other instance also empties r's listing, because both use the same
        // cache folder.
        other.Cache().EvictAll();
        assertTrue(c.getUrlsList().isEmpty());
    }

    @Test
    public void dispatcherKeepsRequestsByUrlAndCancelsThem() throws Exception {
        Builder b = new Builder().Initialize(m.ba).baseUrl(url("/"));
        // With the dispatcher on, requests are kept in a manager keyed by the path given to Get.
        b.isDispatcher = true;
        r.Initialize(m.ba, b);
        Amir_RetrofitRequest done = r.Get("net", "a", null);
        Amir_RetrofitRequest slow = r.Get("net", "slow", null);
        m.await("net_oncompleted", 1);
        Amir_RetrofitManager d = r.getUtils().GetRetrofitManager(r);
        assertSame(done, d.Get("a"));
        assertTrue(done.IsComplete && done.IsSuccess && slow.IsRunning);
        assertEquals(2, d.getSize());
        // CancelAll unsubscribes the hanging /slow request and empties the manager.
        d.CancelAll();
        assertTrue(r.isUnsubscribed(slow.Obj));
        assertEquals(0, d.getSize());
    }

    @Test
    public void managerEnabledLaterKeepsRequestsByUrl() throws Exception {
        r.Initialize2(m.ba, url("/"));
        r.getUtils().EnableRetrofitManager(r, true);
        Amir_RetrofitRequest done = r.Get("net", "a", null);
        m.await("net_oncompleted", 1);
        // Turning the manager on after Initialize2 keys later requests the same way.
        assertSame(done, r.getUtils().GetRetrofitManager(r).Get("a"));
    }

    @Test
    public void releaseWithoutDispatcherRebuildsTheClient() throws Exception {
        r.Initialize2(m.ba, url("/"));
        r.Release(m.ba);
        r.Get("net", "a", null);
        // A Get after Release still succeeds, so the client was rebuilt.
        m.await("net_onnext GET /a", 1);
    }

    @Test
    public void requestsReplayInBackgroundAndCancel() throws Exception {
        r.Initialize2(m.ba, url("/"));
        Amir_RetrofitRequest first = r.Get("net", "a", map("n", 1));
        m.await("net_onnext", 1);
        // Replays the first request with its parameters, raising a second identical onnext.
        r.DoInBackground(first);
        m.await("net_onnext GET /a?n=1", 2);
        Amir_RetrofitRequest slow = r.Get("net", "slow", null);
        slow.Unsubscribe();
        assertTrue(r.isUnsubscribed(slow.Obj));
        Async task = r.DoInBackground(slow);
        // Polls for up to 5 s until the background task has recorded its request, then cancels all
        // async work.
        for (long end = System.currentTimeMillis() + 5000; task.LastAsycnRequest == null && System.currentTimeMillis() < end; ) Thread.sleep(5);
        r.UnsubscribeAsync(null, true, false);
        assertTrue(r.isUnsubscribedAsync(task));
        assertTrue(r.isUnsubscribed(task.LastAsycnRequest.Obj));
        // Neither cancellation raises onerror.
        assertEquals(0, m.count("net_onerror"));
    }

    @Test
    public void serviceInterfaceCallsRaiseTheirEvents() throws Exception {
        r.Initialize2(m.ba, url("/"));
        Object api = r.CreateService(Api.class);
        r.NewRequest(m.ba, "req", api, "hello");
        r.NewRequest2(api, "hello").Subscribe(m.ba, "req");
        // With no service object, "get" runs the wrapper's own GET for the path "own".
        r.NewRequest(m.ba, "req", null, "get", "own", new HashMap<>());
        // "HelloCall" resolves to the interface's hellocall method, and the Call's response raises
        // call_onresponse with its status.
        r.RequestWithCallback(api, "HelloCall").Enqueue(m.ba, "call");
        m.await("req_oncompleted", 3);
        m.await("call_onresponse", 1);
        assertEquals(2, m.count("req_onnext GET /hello "));
        assertTrue(m.log.containsAll(Arrays.asList("req_onnext GET /own ", "call_onresponse 200 GET /hello ")));
        // An unknown method name gives an uninitialised request rather than an exception.
        assertFalse(r.NewRequest2(api, "missing").IsInitialized());
    }

    @Test
    public void utilsReplayFormAndMultipartAndReadUrlsAndBodies() throws Exception {
        r.Initialize2(m.ba, url("/"));
        Amir_Utils u = r.getUtils();
        List<MultipartBody.Part> parts = new ArrayList<>(Collections.singletonList(r.getRB().CreatePart("a", "1")));
        // RunRequest calls a wrapper method by name, and "Form" and "postmultipart" show the name
        // matches regardless of case; the Object array supplies the remaining arguments.
        Amir_RetrofitRequest form = Amir_Utils.RunRequest(r, "Form", "Req", "form", new Object[]{map("a", 1), true});
        Amir_Utils.RunRequest(r, "postmultipart", "req", "parts", new Object[]{parts});
        m.await("req_onnext", 2);
        assertTrue(m.log.contains("req_onnext POST /form a=1"));
        assertTrue(find("req_onnext POST /parts").contains("name=\"a\""));
        assertEquals("POST /form a=1", u.ConvertResponseBody(form.ResponseBody).As().ToText());
        // Spaces become %20 and the non-ASCII letter becomes its percent-encoded UTF-8 bytes,
        // while ':' '/' '?' and '=' stay as they are.
        assertEquals("http://h/a%20b/%D8%AC?q=1", u.URLEscape("http://h/a b/\u062c?q=1"));
        baseUrl info = u.URLInfo("https://h.example:8443/p/q?x=1");
        assertEquals("h.example 8443 /p/q x=1", info.getHost() + " " + info.getPort() + " " + info.getPath() + " " + info.getQuery());
        assertEquals("file.apk", u.GetFileNameWithURL("http://h/d/file.apk?v=2"));
        // 3000000 / 1024 / 1024 is about 2.86, shown with one decimal as 2.9MB.
        assertEquals("2.9MB", u.GetReadableFileSize(3000000));
        u.ProxyCheckAddress = url("/direct");
        assertTrue(u.CheckProxy(2, "127.0.0.1", 1)); // 2: a direct connection
        // The media type comes from the extension alone, because the folder does not exist.
        assertEquals("image/png", u.GetMediaType(m.ba, "/no/such/dir", "a.png"));
    }

    @Test
    public void retryResendsFailedCallsAndLoggerLogsThem() throws Exception {
        // Three tries on unsuccessful responses: the two 503s raise onretry 1 and 2, the third
        // call gets "ok", and the BASIC logger logs all 3 sends.
        r.Initialize(m.ba, new Builder().Initialize(m.ba).baseUrl(url("/")).AddRetry(3, "retry", "IsNotSuccessful").AddLogger("log", "BASIC"));
        r.Get("net", "flaky", null);
        m.await("net_onnext ok", 1);
        assertEquals(Arrays.asList("retry_onretry 1", "retry_onretry 2"), all("retry_"));
        assertEquals(3, m.count("log_onlog --> GET " + url("/flaky")));
        assertEquals(3, server.getRequestCount());
        r.Get("net", "a", null); // on the pooled connection
        m.await("net_onnext GET /a", 1);
    }

    @Test
    public void retryTypesLeaveOrdinaryRequestsAloneAndPassFailuresOn() throws Exception {
        // new String makes the type a separate object with equal content, so the type must be
        // compared by value.
        r.Initialize(m.ba, new Builder().Initialize(m.ba).baseUrl(url("/")).AddRetry(3, "retry", new String("IsNotSuccessful")));
        r.Get("net", "flaky", null);
        m.await("net_onnext ok", 1);
        assertEquals(3, server.getRequestCount());
        // no prior or cache response, and a body from the network: each is sent once
        for (String type : new String[]{"PRIsNotSuccessful", "CRIsNotSuccessful", "IsNRBodyNull"}) {
            Retrofit once = new Retrofit();
            once.Initialize(m.ba, new Builder().Initialize(m.ba).baseUrl(url("/")).AddRetry(3, "retry", type));
            once.Get("net", "once", null);
        }
        m.await("net_onnext GET /once", 3);
        // 3 requests for /flaky plus one /once for each of the three types makes 6.
        assertEquals(6, server.getRequestCount());
        int port;
        // The port is bound and then freed, so the connection is refused and the retry must pass
        // the failure on as req_onerror naming the port.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Retrofit down = new Retrofit();
        down.Initialize(m.ba, new Builder().Initialize(m.ba).baseUrl("http://127.0.0.1:" + port + "/").AddRetry(3, "retry", "IsNotSuccessful"));
        Amir_Utils.RunRequest(down, "Form", "req", "form", new Object[]{map("a", 1), true});
        m.await("req_onerror", 1);
        assertTrue(find("req_onerror").contains(String.valueOf(port)));
    }

    @Test
    public void sslHelpersMakeTheHttpsConnection() throws Exception {
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false);
        KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
        keys.load(null, null);
        keys.setCertificateEntry("server", cert.certificate());
        Amir_TrustManagerFactory tmf = new Amir_TrustManagerFactory();
        tmf.Initializer().Default();
        tmf.InitKeyStore(keys);
        TrustManager tm = tmf.getTrustManagers()[0];
        assertTrue(Amir_TrustManagerFactory.IsX509TrustManager(tm));
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(null, tmf.getTrustManagers(), null);
        // The base URL is switched to https, and the socket-factory wrapper raises
        // ssl_getsslsocket events, at least one during this request.
        r.Initialize(m.ba, new Builder().Initialize(m.ba).baseUrl(url("/").replace("http:", "https:"))
                .SSLSocketFactory(new Amir_SSLSocket().InitializeSSLSocketFactory(m.ba, "ssl", tls.getSocketFactory()), tm));
        r.Get("net", "secure", null);
        m.await("net_onnext GET /secure", 1);
        assertTrue(m.count("ssl_getsslsocket") > 0);
    }
}
