/*
 * Bundles helpers for an HTTP client wrapper: URL rewriting and encoding, MIME type and thumbnail
 * lookups handed to FileUtil, connectivity queries against Android's ConnectivityManager, and live
 * reachability probes through HttpURLConnection. The probes read the public address and timeout
 * fields on every call, so callers set those before calling CheckNetwork or CheckProxy. Another
 * group reads and writes flags on a Retrofit object, and RunRequest routes a method name to the
 * matching Retrofit call. NetworkInfoState, Errors and AsClass are returned to callers as wrapper
 * objects, while the detail-error switch is a static flag on NovateException and so is shared by
 * every caller in the process.
 */
package sylavio.retrofit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

import com.sylavio.UrlEscapeUtils;
import com.tamic.novate.Exception.NovateException;
import com.tamic.novate.util.FileUtil;
import com.tamic.novate.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Proxy;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@BA.ShortName("Amir_RetrofitUtils")
public class Amir_Utils {
    /**
     * Target URL for CheckNetwork; CheckProxy uses ProxyCheckAddress instead, and either can be
     * changed between probes.
     */
    public String NetworkCheckAddress;
    public String ProxyCheckAddress;

    /**
     * Connect timeouts in milliseconds passed to setConnectTimeout, where zero means no limit and
     * a negative value throws IllegalArgumentException: CheckProxy catches that and returns false,
     * CheckNetwork lets it propagate.
     */
    public int ProxyCheckTimeOut;
    public int NetworkCheckTimeOut;

    /**
     * The defaults give each probe one second to connect.
     */
    public Amir_Utils() {
        NetworkCheckAddress = "https://www.google.com";
        ProxyCheckAddress = "http://www.yahoo.com";
        ProxyCheckTimeOut = 1000;
        NetworkCheckTimeOut = 1000;
    }

    public String GetUrlWithoutParameters(String url) throws URISyntaxException {
        URI uri = new URI(url);
        return new URI(
                uri.getScheme(),
                uri.getAuthority(),
                uri.getPath(),
                null,
                uri.getFragment()).toString();
    }

    public String GetFileNameWithURL(String url) {
        return FileUtil.getFileNameWithURL(url);
    }

    public String GetMimeTypeFromFile(String path, String Name) {
        // File.Combine joins the folder and name before FileUtil inspects the file.
        return FileUtil.getMimeType(new File(anywheresoftware.b4a.objects.streams.File.Combine(path, Name)));
    }

    public String GetMimeTypeFromUri(final BA ba, String uri) {
        return FileUtil.getMimeType(ba.context, Uri.parse(uri));
    }

    public Bitmap GetThumbnailFromFile(final BA ba, String path, String Name, int width) {
        return FileUtil.getThumbnail(ba.context, new File(anywheresoftware.b4a.objects.streams.File.Combine(path, Name)), width);
    }

    public Bitmap GetThumbnailFromUri(final BA ba, String uri, int width) {
        return FileUtil.getThumbnail(ba.context, Uri.parse(uri), width);
    }

    public Bitmap GetThumbnailFromUri2(final BA ba, String uri, String mimeType, int width) {
        return FileUtil.getThumbnail(ba.context, Uri.parse(uri), mimeType, width);
    }

    /**
     * Values of 1024 or less skip every branch and stay in KB. The "###.#" pattern keeps one
     * decimal and drops a zero one, so 2048 gives 2.0 and prints "2KB". Because size is an int,
     * the GB branch is reached only above 1073741824 bytes, so the largest result is about "2GB".
     */
    public String GetReadableFileSize(int size) {
        DecimalFormat decimalFormat = new DecimalFormat("###.#");
        float r = size / 1024f;
        String sizeType = "KB";

        // Each step divides by 1024. For example, 3000000 gives 2929.7, then 2929.7 / 1024 ≈ 2.86,
        // which prints as "2.9MB".
        if (size > 1024) {
            if (r > 1024) {
                r = r / 1024;
                if (r > 1024) {
                    r = r / 1024;
                    sizeType = "GB";
                } else {
                    sizeType = "MB";
                }
            }
        }
        return decimalFormat.format(r) + sizeType;
    }

    /**
     * These four checks parse the string with Uri.parse and answer with whatever FileUtil decides
     * for that Uri.
     */
    public boolean IsDownloadsDocument(String uri) {
        return FileUtil.isDownloadsDocument(Uri.parse(uri));
    }

    public boolean IsExternalStorageDocument(String uri) {
        return FileUtil.isExternalStorageDocument(Uri.parse(uri));
    }

    public boolean IsGooglePhotosUri(String uri) {
        return FileUtil.isGooglePhotosUri(Uri.parse(uri));
    }

    public boolean IsMediaDocument(String uri) {
        return FileUtil.isMediaDocument(Uri.parse(uri));
    }

    /**
     * Unlike GetMimeTypeFromFile, this builds a file Uri and calls the context-taking FileUtil
     * overload.
     */
    public String GetMediaType(BA ba, String Dir, String Name) {
        return FileUtil.getMimeType(ba.context, Uri.fromFile(new File(anywheresoftware.b4a.objects.streams.File.Combine(Dir, Name))));
    }

    public boolean IsMediaUri(String uri) {
        return FileUtil.isMediaUri(Uri.parse(uri));
    }

    public boolean IsLocal(String uri) {
        return FileUtil.isLocal(uri);
    }

    /**
     * Uses the application context; with no active network the answer is false.
     */
    public static boolean getIsRoaming() {
        NetworkInfo networkInfo = ((ConnectivityManager)BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return (networkInfo == null) ? false : networkInfo.isRoaming();
    }

    /**
     * Counts SUSPENDED as well as CONNECTED and CONNECTING, and a missing Wi-Fi entry gives false.
     * getIsConnectedToWiFi accepts only CONNECTED.
     */
    public static boolean getIsConnectedOrConnectingToWiFi() {
        NetworkInfo networkInfo = ((ConnectivityManager)BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State state = (networkInfo == null) ? null : networkInfo.getState();
        return ((networkInfo == null) ? false : (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING || state == NetworkInfo.State.SUSPENDED));
    }

    /**
     * Same rule as the Wi-Fi check above, applied to the VPN entry.
     */
    public static boolean getIsConnectedOrConnectingToVpn() {
        NetworkInfo networkInfo = ((ConnectivityManager)BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_VPN);
        NetworkInfo.State state = (networkInfo == null) ? null : networkInfo.getState();
        return ((networkInfo == null) ? false : (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING || state == NetworkInfo.State.SUSPENDED));
    }

    public static boolean getIsConnectedToWiFi() {
        NetworkInfo networkInfo = ((ConnectivityManager)BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return ((networkInfo == null) ? false : networkInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    public static boolean getIsConnectedToVpn() {
        NetworkInfo networkInfo = ((ConnectivityManager)BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return ((networkInfo == null) ? false : networkInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Tests isAvailable, not isConnected, so an active network that is available but not yet
     * connected still counts.
     */
    public static boolean IsNetworkAvailable(BA ba) {
        ConnectivityManager cm =
                (ConnectivityManager) ba.context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) {
            return false;
        } else {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return (netInfo != null && netInfo.isAvailable());
        }
    }

    /**
     * Checks in order the active network, then the mobile entry, then the Wi-Fi entry, and returns
     * false only when all three fail. Any exception thrown while querying, such as a null
     * connectivity service, returns true.
     */
    public static boolean IsNetworkAvailable2() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                if (info.isConnectedOrConnecting() || info.isAvailable()) {
                    return true;
                }
            }
            info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null && info.isConnectedOrConnecting()) {
                return true;
            }

            info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null && info.isConnectedOrConnecting()) {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    /**
     * Each call builds a new wrapper around the system ConnectivityManager.
     */
    public NetworkInfoState GetNetworkInfo() {
        return new NetworkInfoState((ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Every getter queries the manager on each call, so nothing is cached. getNetworkInfo returns
     * null for a type the device lacks, and that null is passed to Amir_NetworkInfo as is.
     */
    public class NetworkInfoState {
        ConnectivityManager manager;

        public NetworkInfoState(ConnectivityManager manager) {
            this.manager = manager;
        }

        /**
         * getActiveNetworkInfo is null when no network is active.
         */
        public Amir_NetworkInfo getActiveNetwork() {
            return new Amir_NetworkInfo(manager.getActiveNetworkInfo());
        }

        public Amir_NetworkInfo getBluetooth() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH));
        }

        public Amir_NetworkInfo getDummy() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_DUMMY));
        }

        public Amir_NetworkInfo getEthernet() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET));
        }

        public Amir_NetworkInfo getMobile() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
        }

        public Amir_NetworkInfo getMobileDUN() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_DUN));
        }

        public Amir_NetworkInfo getMobileHIPRI() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI));
        }

        public Amir_NetworkInfo getMobileMMS() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_MMS));
        }

        public Amir_NetworkInfo getMobileSUPL() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_SUPL));
        }

        public Amir_NetworkInfo getVPN() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_VPN));
        }

        public Amir_NetworkInfo getWimax() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX));
        }

        public Amir_NetworkInfo getWifi() {
            return new Amir_NetworkInfo(manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
        }
    }

    /**
     * Walks every address of every interface and keeps overwriting ip, so the result is the last
     * non-loopback address enumerated, IPv4 or IPv6. It stays "" when none exists or when listing
     * the interfaces throws SocketException.
     */
    public String getLocalIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> enumNetworkInterfaces = java.net.NetworkInterface.getNetworkInterfaces();
            while (enumNetworkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> enumInetAddress = enumNetworkInterfaces.nextElement().getInetAddresses();
                while (enumInetAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumInetAddress.nextElement();
                    // Loopback addresses are skipped so the local host address never wins.
                    if (inetAddress.isLoopbackAddress()) {

                    } else {
                        ip = inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * An inner class holding only int constants; Java callers can read them through the class, and
     * getErrors hands out an instance for callers who reach them that way.
     */
    public class Errors {
        public static final int NULL = -100;

        // System errors
        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORD_ERROR = 1002;
        public static final int HTTP_ERROR = 1003;
        public static final int SSL_ERROR = 1005;
        public static final int TIMEOUT_ERROR = 1006;
        public static final int SSL_NOT_FOUND = 1007;
        public static final int FORMAT_ERROR = 1008;

        // API errors
        public static final int HANDEL_ERRROR = 417;
        public static final int REQUEST_TIMEOUT = 408;
        public static final int NOT_FOUND = 404;
        public static final int ACCESS_DENIED = 302;
        public static final int FORBIDDEN = 403;
        public static final int UNAUTHORIZED = 401;
        public static final int INTERNAL_SERVER_ERROR = 500;
        public static final int BAD_GATEWAY = 502;
        public static final int SERVICE_UNAVAILABLE = 503;
        public static final int GATEWAY_TIMEOUT = 504;
    }

    /**
     * A new instance each call; since every field is a constant, all instances read the same
     * values.
     */
    public Errors getErrors() {
        return new Errors();
    }

    /**
     * The result is one of four codes: 4 when there is no manager or active network, or on any
     * exception; 3 when the active network is not both available and connected; otherwise
     * NetworkUtil.connectionNetwork picks 1 or 2.
     */
    public int GetNetState(BA ba) {
        Context context = ba.context;
        // Starts at 4 so that both null paths fall through to it without an extra branch.
        int netState = 4;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.isAvailable() && networkInfo.isConnected()) {
                        if (NetworkUtil.connectionNetwork()) {
                            netState = 1;//online
                        } else {
                            netState = 2;//valid
                        }
                    } else {
                        netState = 3;//offline
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Resets to 4 in case an earlier branch had already set another value.
            netState = 4;
        }

        return netState;
    }

    /**
     * Compares only the active network's type with TYPE_MOBILE and never reads the subtype, so any
     * mobile connection gives true.
     */
    public static boolean Is3G(BA ba) {
        ConnectivityManager con = (ConnectivityManager) ba.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = con.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the active network's type is TYPE_WIFI; no active network gives false.
     */
    public static boolean IsWifi(BA ba) {
        ConnectivityManager con = (ConnectivityManager) ba.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = con.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares only the subtype with EDGE, GPRS and CDMA, without checking the network type first.
     */
    public static boolean Is2G(BA ba) {
        ConnectivityManager con = (ConnectivityManager) ba.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = con.getActiveNetworkInfo();
        if (networkInfo != null && (networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE
                || networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
                || networkInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean IsWifiEnabled(BA ba) {
        Context mContext = ba.context;

        ConnectivityManager connManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telManager = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        boolean isWifiState = false;
        if ((connManager.getActiveNetworkInfo() != null && connManager
                .getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED)
                || telManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS) {
            isWifiState = true;
        } else {
            isWifiState = false;
        }
        return isWifiState;
    }

    /**
     * Form-style encoding, so "a b&c" becomes "a+b%26c"; an unknown charset name throws
     * UnsupportedEncodingException.
     */
    public String URLEncoder(String url, String charset) throws UnsupportedEncodingException {
        return java.net.URLEncoder.encode(url, charset);
    }

    /**
     * Reverses URLEncoder, turning "+" back into a space.
     */
    public String URLDecoder(String url, String charset) throws UnsupportedEncodingException {
        return java.net.URLDecoder.decode(url, charset);
    }

    /**
     * True means connect() finished within NetworkCheckTimeOut without an IOException; no response
     * code is read. A malformed NetworkCheckAddress throws MalformedURLException, which is an
     * IOException and so also gives false.
     */
    public boolean CheckNetwork() {
        HttpURLConnection urlc = null;
        try {
            urlc = (HttpURLConnection) (new URL(NetworkCheckAddress).openConnection());
            urlc.setConnectTimeout(NetworkCheckTimeOut);
            urlc.connect();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (urlc != null)
                urlc.disconnect();
        }
    }

    /**
     * proxyType is mapped to a proxy in proxy().
     */
    public boolean CheckProxy(int proxyType, String hostname, int port) {
        // proxy() runs outside the try, so for types 1 and 3 a port outside 0 to 65535 makes
        // InetSocketAddress throw to the caller instead of returning false.
        Proxy pt = proxy(proxyType, hostname, port);
        HttpURLConnection urlc = null;
        try {
            urlc = (HttpURLConnection) (new URL(ProxyCheckAddress)).openConnection(pt);
            urlc.setConnectTimeout(ProxyCheckTimeOut);
            urlc.connect();
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        } finally {
            if (urlc != null)
                urlc.disconnect();
        }
    }

    @Override
    public String toString() {
        // Appends Object's default class-and-hash text to the fixed prefix.
        return "Amir_RetrofitUtils : " + super.toString();
    }

    /**
     * 1 maps to HTTP, 2 to a direct connection and 3 to SOCKS. Any value outside 1 to 3 gives null.
     */
    private Proxy proxy(int proxyType, String hostname, int port) {
        // InetSocketAddress tries to resolve the hostname here; a failed lookup leaves it
        // unresolved instead of throwing. Type 2 ignores hostname and port.
        if (proxyType == 1) {
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostname, port));
        } else if (proxyType == 2) {
            return Proxy.NO_PROXY;
        } else if (proxyType == 3) {
            return new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(hostname, port));
        }
        return null;
    }

    public String URLEscape(String url) {
        return UrlEscapeUtils.escape(url);
    }

    /**
     * HttpUrl.parse returns null for a string that is not a valid http or https URL, and baseUrl
     * then receives that null.
     */
    public baseUrl URLInfo(String url){
        return new baseUrl(HttpUrl.parse(url));
    }

    public boolean IsRetrofitManagerEnabled(Retrofit r) {
        return r.isDispatcher;
    }

    /**
     * Enabling creates the map and the manager only when they are missing, and creates the map
     * before Amir_RetrofitManager.Initialize(r) is called.
     */
    public void EnableRetrofitManager(Retrofit r, boolean b) {
        if (b && r.dispatcherMap == null)
            r.dispatcherMap = new HashMap<>();
        if (b && r.Dispatcher == null)
            r.Dispatcher = new Amir_RetrofitManager().Initialize(r);
        // Disabling only clears the flag and keeps the map and manager, so a later enable reuses
        // them.
        r.isDispatcher = b;

    }

    /**
     * Returns r.Dispatcher as it stands, which EnableRetrofitManager fills on the first enable.
     */
    public Amir_RetrofitManager GetRetrofitManager(Retrofit r) {
        return r.Dispatcher;
    }

    /**
     * Each call wraps the body's r field in a new Converter; AsClass.As returns that same
     * Converter every time.
     */
    public AsClass ConvertResponseBody(Amir_ResponseBody responseBody) {
        return new AsClass(new Converter(responseBody.r));
    }

    public class AsClass {
        Converter c;

        public AsClass(Converter converter) {
            c = converter;
        }

        public Converter As() {
            return c;
        }
    }

    /**
     * Writes r.bro directly; IsBroadcast reads the same field back.
     */
    public void SetBroadcast(Retrofit r, boolean isBroadcast) {
        r.bro = isBroadcast;
    }

    public boolean IsBroadcast(Retrofit r) {
        return r.bro;
    }

    /**
     * BodyOrMap carries the arguments by position, and each branch casts its elements to the types
     * its Retrofit method takes, so a wrong element type throws ClassCastException. For example
     * "uploadimage" reads two Strings from [0] and [1].
     */
    public static Amir_RetrofitRequest RunRequest(Retrofit r, String RequestMethod, String EventName, String Url, Object[] BodyOrMap) {
        // Lowercasing with BA.cul makes "POST", "Post" and "post" match the same branch; the event
        // name is lowercased the same way before it is passed on.
        String rm = RequestMethod.toLowerCase(BA.cul);
        String evName = EventName.toLowerCase(BA.cul);
        if (rm.equals("post")) {
            return r.Post(evName, Url, (Map<String, Object>) BodyOrMap[0]);
        } else if (rm.equals("get")) {
            return r.Get(evName, Url, (Map<String, Object>) BodyOrMap[0]);
        } else if (rm.equals("put")) {
            return r.Put(evName, Url, (Map<String, Object>) BodyOrMap[0]);
        } else if (rm.equals("patch")) {
            return r.Patch(evName, Url, (Map<String, Object>) BodyOrMap[0]);
        } else if (rm.equals("delete")) {
            return r.Delete(evName, Url, (Map<String, Object>) BodyOrMap[0]);
        } else if (rm.equals("body")) {
            // The body element is passed on uncast, so any object type reaches r.Body.
            return r.Body(evName, Url, BodyOrMap[0]);
        } else if (rm.equals("form")) {
            // The boolean cast unboxes [1], so a null there throws NullPointerException.
            return r.Form(evName, Url, (Map<String, Object>) BodyOrMap[0], (boolean) BodyOrMap[1]);
        } else if (rm.equals("download")) {
            // Download never reads BodyOrMap, so the array may be empty here.
            return r.Download(evName, Url);
        } else if (rm.equals("upload")) {
            return r.Upload(evName, Url, (RequestBody) BodyOrMap[0]);
        } else if (rm.equals("uploadfilewithdescription")) {
            return r.UploadFileWithDescription(evName, Url, (RequestBody) BodyOrMap[0], (MultipartBody.Part) BodyOrMap[1]);
        } else if (rm.equals("uploadfiles")) {
            return r.UploadFiles(evName, Url, (Map<String, RequestBody>) BodyOrMap[0]);
        } else if (rm.equals("uploadfilewithpartmap")) {
            return r.UploadFileWithPartMap(evName, Url, (Map<String, RequestBody>) BodyOrMap[0], (MultipartBody.Part) BodyOrMap[1]);
        } else if (rm.equals("uploadimage")) {
            return r.UploadImage(evName, Url, (String) BodyOrMap[0], (String) BodyOrMap[1]);
        } else if (rm.equals("start")) {
            // Here [0] goes first, ahead of the event name, and [1] is passed uncast.
            return r.Start((String) BodyOrMap[0], evName, Url, BodyOrMap[1]);
        } else if (rm.equals("postmultipart")) {
            return r.PostMultipart(evName, Url, (List<MultipartBody.Part>) BodyOrMap[0]);
        }
        // Any method name outside the list gives null rather than an exception.
        return null;
    }

    /**
     * Writes retrofit.Single directly.
     */
    public void SetSingleEventCallAdapterEnabled(Retrofit retrofit, boolean b) {
        retrofit.Single = b;
    }

    /**
     * Sets a static field, so the change holds for every caller in the process, not just this
     * instance.
     */
    public void setGetDetailError(boolean value) {
        NovateException.GetDetailError = value;
    }

    public boolean getGetDetailError() {
        return NovateException.GetDetailError;
    }
}
