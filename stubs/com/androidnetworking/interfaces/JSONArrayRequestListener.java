/*
 * Replacement for com.androidnetworking.interfaces.JSONArrayRequestListener (Fast Android
 * Networking, not served here). Receives a JSON array reply, or the error, on the main thread.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;

public interface JSONArrayRequestListener {

    void onResponse(JSONArray response);

    void onError(ANError anError);
}
