/*
 * Adapts the platform scale gesture detector to this package's own detector and listener types.
 * Each platform onScale event is forwarded to the supplied listener.
 */
package com.ralneria.simulatoritfull.graphview.compatible;

import android.content.Context;

public class RealScaleGestureDetector
        extends android.view.ScaleGestureDetector {

    public RealScaleGestureDetector(Context context, final ScaleGestureDetector fakeScaleGestureDetector, final ScaleGestureDetector.SimpleOnScaleGestureListener fakeListener) {
        super(context, new android.view.ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(android.view.ScaleGestureDetector detector) {
                // The platform detector argument is dropped, and the listener's return value
                // decides whether the scale event is consumed.
                return fakeListener.onScale(fakeScaleGestureDetector);
            }
        });
    }
}
