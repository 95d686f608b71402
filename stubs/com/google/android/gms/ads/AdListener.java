/*
 * Stand-in for the ad listener of Google's mobile-ads library, an ad service that is not rebuilt
 * here. Since the stand-in shows no ad, nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
