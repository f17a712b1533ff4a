// Stand-in for Material Components' LinearProgressIndicator (material 1.3.0 and later; the
// material 1.1.0 used here has none): a horizontal progress bar usable in XML layouts.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
    public LinearProgressIndicator(Context context) {
        this(context, null);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs) {
        // Falls back to the platform's horizontal ProgressBar style, not Material's own indicator
        // drawing.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public LinearProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
