/*
 * Exposes the parts of an OkHttp HttpUrl to B4A code, with each getter reading straight from the
 * wrapped URL.
 */
package sylavio.retrofit;

import okhttp3.HttpUrl;

/** Read-only view of a URL's parts. */
public class baseUrl {
    private final HttpUrl url;

    public baseUrl(HttpUrl url) {
        this.url = url;
    }

    public String getScheme() {
        return url.scheme();
    }

    public String getHost() {
        return url.host();
    }

    public int getPort() {
        // With no port in the URL, this is the scheme's default, such as 443 for https.
        return url.port();
    }

    public String getPath() {
        // The path stays percent-encoded, so a space reads as %20.
        return url.encodedPath();
    }

    /** The decoded query, or null without one. */
    public String getQuery() {
        return url.query();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
