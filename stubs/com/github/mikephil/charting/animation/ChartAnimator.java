// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, a JitPack library, not served): only the members the app's chart code calls.
package com.github.mikephil.charting.animation;

/** The chart's animation phase; the stand-in draws at full phase. */
public class ChartAnimator {
    public float getPhaseY() {
        return 1f;
    }
}
