// Stand-in for the ad service's banner view, which is not served here: an empty view group that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad service is reached, so no ad ever loads and the listener is never called. */
    public void loadAd(AdRequest adRequest) {
    }

    /** The listener is not kept: with no ad, there is nothing to tell it. */
    public void setAdListener(AdListener adListener) {
    }
}
