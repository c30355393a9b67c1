// Stand-in for the outside HTTP library com.tamic.novate: the client's cookie store, kept in memory.
package com.tamic.novate;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManager implements CookieJar {
    private final List<Cookie> cookies = new ArrayList<>();

    /** A cookie replaces the stored one of the same name, domain and path. */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie c : list) {
            cookies.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()));
            cookies.add(c);
        }
    }

    /** The unexpired cookies that go with a request to url. */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        long now = System.currentTimeMillis();
        cookies.removeIf(c -> c.expiresAt() < now);
        List<Cookie> r = new ArrayList<>();
        for (Cookie c : cookies) if (c.matches(url)) r.add(c);
        return r;
    }

    public synchronized List<Cookie> LoadAll() {
        return new ArrayList<>(cookies);
    }

    public synchronized void clear() {
        cookies.clear();
    }

    /** Drops the cookies that end with the session (no expiry date). */
    public synchronized void clearSession() {
        cookies.removeIf(c -> !c.persistent());
    }
}
