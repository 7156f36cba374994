// Stand-in for Google Mobile Ads' MediaView: the media area of a placeholder native ad, a plain grey box.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A grey box here; the real view shows the ad's media.
        setBackgroundColor(Color.LTGRAY);
    }

    /** A placeholder ad has no image to scale. */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
