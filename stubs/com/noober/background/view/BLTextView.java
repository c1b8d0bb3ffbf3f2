// Stand-in for BLTextView of the com.noober.background library (not served by a registry):
// a plain TextView; the library's drawable attributes are not read.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLTextView extends android.widget.TextView {

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
