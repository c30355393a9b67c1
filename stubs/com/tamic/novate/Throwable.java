// Stand-in for the outside HTTP library com.tamic.novate: a request error with its code (HTTP status, or 1000+ for local faults).
package com.tamic.novate;

public class Throwable extends Exception {
    private final int code;

    public Throwable(String message, int code, java.lang.Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
