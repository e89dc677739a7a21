/*
 * Unchecked exception that carries a failed reply's status code, the server's message and the raw
 * body text. The message is also handed to RuntimeException, so getMessage() returns the same text
 * as getInfo().
 */
package com.melvirel.app.special.http.response;

/**
 * Thrown by CustomResponseBodyConverter when a reply's status is not 1; it reaches the caller's
 * BaseSubscriber.onError.
 */
public class Error extends RuntimeException {

    private final int status;
    private final String info;
    /**
     * The reply text as received, before any decoding.
     */
    private final String rawBody;

    public Error(int status, String info, String rawBody) {
        super(info);
        this.status = status;
        this.info = info;
        this.rawBody = rawBody;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getRawBody() {
        return rawBody;
    }
}
