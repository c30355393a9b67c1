// Stand-in for the update server's address: with system property update.server (e.g. http://127.0.0.1:8080)
// set, an OkHttp client built through to() sends its requests for the update server's hosts there instead.
package updateserver;

import java.io.IOException;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Redirect implements Interceptor {
    private static final Set<String> HOSTS = Set.of("content.example", "files.example");

    public static OkHttpClient.Builder to(OkHttpClient.Builder builder) { return builder.addInterceptor(new Redirect()); }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request r = chain.request();
        String server = System.getProperty("update.server");
        if (server != null && HOSTS.contains(r.url().host())) {
            HttpUrl s = HttpUrl.get(server);
            r = r.newBuilder().url(r.url().newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build()).build();
        }
        return chain.proceed(r);
    }
}
