// Stand-in for the ads SDK's banner AdView (not served here): a plain View that loads no ad;
// the layout gives it its size and colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the SDK, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
