/*
 * Stand-in for Play Games services (not served by any registry): a result handed to a
 * ResultCallback.
 */
package com.google.android.gms.common.api;

/**
 * Lacks getStatus(), which the library's Result interface declares.
 */
public interface Result {
}
