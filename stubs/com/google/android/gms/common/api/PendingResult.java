/*
 * Stand-in for Google Play services' wearable data layer, which no registry serves: a link between
 * phone and watch inside this one process. A result that is ready at once.
 */
package com.google.android.gms.common.api;

public class PendingResult<R> {

    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    /**
     * Returns at once; Play services' await blocks until the result arrives.
     */
    public R await() {
        return mResult;
    }
}
