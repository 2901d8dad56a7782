/*
 * Plain stand-in for com.google.cloud.translate.TranslateException (the Cloud Translation v2
 * client). An unchecked error of a translate call, with the HTTP-style code the service would give.
 */
package com.google.cloud.translate;

public class TranslateException extends RuntimeException {

    private final int code;

    public TranslateException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
