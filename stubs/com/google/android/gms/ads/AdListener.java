// Stand-in for the ads SDK's AdListener (not served here): the callbacks an interstitial makes.
package com.google.android.gms.ads;

/**
 * Only two callbacks, fewer than the SDK's AdListener.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
