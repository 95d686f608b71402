/*
 * Stand-in for the ad request of Google's mobile-ads library, an ad service that is not rebuilt
 * here. It carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
