/*
 * Replacement for com.androidnetworking.AndroidNetworking (Fast Android Networking, not served
 * here). The entry point: get and post each start a request builder for one URL; see
 * ANRequest for how the call is made and answered. initialize is kept for the callers; the
 * requests here need nothing from the context.
 */
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
