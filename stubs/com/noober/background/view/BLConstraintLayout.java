// Stand-in for BLConstraintLayout of the com.noober.background library (not served by a registry):
// a plain ConstraintLayout; the library's drawable attributes are not read.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
