/*
 * Replacement for com.androidnetworking.error.ANError (Fast Android Networking, not served here).
 * The error a request listener receives. errorBody is the text the server sent with a non-2xx
 * status, or with a 2xx reply that was not the JSON kind asked for; it is null when no reply came
 * at all (connection failure). The message names the kind of failure: "responseFromServerError",
 * "parseError" or "connectionError".
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";
    public static final String CONNECTION_ERROR = "connectionError";

    private final String errorBody;

    public ANError(String errorBody, String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorBody = errorBody;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
