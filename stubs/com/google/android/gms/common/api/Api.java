/*
 * Stand-in for Google Play services' wearable data layer, which no registry serves: a link between
 * phone and watch inside this one process. Names an API that a client is built with.
 */
package com.google.android.gms.common.api;

/**
 * Empty and not generic here; Play services' Api takes an options type.
 */
public class Api {
}
