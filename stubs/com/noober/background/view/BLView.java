// Stand-in for BLView of the com.noober.background library (not served by a registry):
// a plain View; the library's drawable attributes are not read.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLView extends android.view.View {

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
