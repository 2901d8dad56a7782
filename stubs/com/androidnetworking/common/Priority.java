/*
 * Replacement for com.androidnetworking.common.Priority (Fast Android Networking, not served
 * here). The priority a request is built with. This replacement runs every request on the same
 * pool, so the value is kept on the request but does not reorder anything.
 */
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
