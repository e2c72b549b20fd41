/*
 * Stand-in for Play Games services (not served by any registry): the result of a failed
 * connection. The stand-in's client always connects, so it never makes one.
 */
package com.google.android.gms.common;

/**
 * Empty here, while the library's class carries an error code and a possible resolution.
 */
public final class ConnectionResult {
}
