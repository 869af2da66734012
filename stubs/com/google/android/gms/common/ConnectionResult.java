/*
 * Stand-in for Google Play services' wearable data layer, which no registry serves: a link between
 * phone and watch inside this one process. The in-process link never fails to connect.
 */
package com.google.android.gms.common;

/**
 * Empty here; Play services' ConnectionResult carries an error code.
 */
public class ConnectionResult {
}
