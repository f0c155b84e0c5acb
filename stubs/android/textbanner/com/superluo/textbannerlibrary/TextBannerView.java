// Stand-in for the TextBannerView library (com.superluo.textbannerlibrary, not served here): the
// app only places the view in its home layout and calls none of its methods.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class TextBannerView extends ViewFlipper {

    public TextBannerView(Context context) {
        super(context);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
