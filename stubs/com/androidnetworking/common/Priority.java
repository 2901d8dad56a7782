/*
 * Replacement for com.androidnetworking.common.Priority (Fast Android Networking, not served
 * here). The priority a request is built with; the app asks for MEDIUM. This replacement runs
 * every request on the same pool, so the builders take the value and keep nothing of it.
 */
package com.androidnetworking.common;

public enum Priority {
    MEDIUM
}
