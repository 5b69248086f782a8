/*
 * Stand-in for com.willy.ratingbar.ScaleRatingBar (SimpleRatingBar library), the bar the layouts
 * use. The library's version scales the stars in an animation on change; this one draws them as
 * BaseRatingBar does.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
