/*
 * Converts dp to whole pixels with the system density; 1.5 dp at density 3 gives 4.5, which rounds
 * to 5.
 */
package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

/** Density-independent pixels to pixels, rounded. */
public final class PxUtils {
    private PxUtils() {}

    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
