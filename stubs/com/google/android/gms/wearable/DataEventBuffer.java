/*
 * Stand-in for Google Play services' wearable data layer, which no registry serves: a link between
 * phone and watch inside this one process. Data-layer changes; the in-process link carries none.
 */
package com.google.android.gms.wearable;

/**
 * Empty and holds no events; Play services' buffer is iterable and must be released.
 */
public class DataEventBuffer {
}
