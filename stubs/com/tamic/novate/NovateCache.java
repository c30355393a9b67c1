// Stand-in for the outside HTTP library com.tamic.novate: the client's response cache; urls() is one cursor that each call goes on with.
package com.tamic.novate;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import okhttp3.Cache;

public class NovateCache {
    final Cache cache;
    private Iterator<String> urls;

    NovateCache(File directory, long maxSize) {
        cache = new Cache(directory, maxSize);
    }

    /** The walk over the cached URLs in progress; once it has said it has no more, the next call starts over. */
    public synchronized Iterator<String> urls() throws IOException {
        if (urls == null) {
            Iterator<String> u = cache.urls();
            urls = new Iterator<String>() {
                @Override
                public boolean hasNext() {
                    boolean more = u.hasNext();
                    if (!more) urls = null;
                    return more;
                }

                @Override
                public String next() {
                    return u.next();
                }

                @Override
                public void remove() {
                    u.remove();
                }
            };
        }
        return urls;
    }

    public void delete() throws IOException {
        cache.delete();
    }

    public void close() throws IOException {
        cache.close();
    }

    public void initialize() throws IOException {
        cache.initialize();
    }

    public void evictAll() throws IOException {
        cache.evictAll();
    }

    public void flush() throws IOException {
        cache.flush();
    }

    public int writeAbortCount() {
        return cache.writeAbortCount();
    }

    public int writeSuccessCount() {
        return cache.writeSuccessCount();
    }

    public long size() throws IOException {
        return cache.size();
    }

    public long maxSize() {
        return cache.maxSize();
    }

    public boolean isClosed() {
        return cache.isClosed();
    }

    public File directory() {
        return cache.directory();
    }
}
