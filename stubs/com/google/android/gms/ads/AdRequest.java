// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: only the members the SDK calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Only build() exists here. The real Builder also accepts keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
