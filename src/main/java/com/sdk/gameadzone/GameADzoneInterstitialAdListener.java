/*
 * One static slot for the host's interstitial callbacks: loaded, opened and closed.
 */
package com.sdk.gameadzone;

public class GameADzoneInterstitialAdListener {
    public interface InterstitialListener {
        void onInterstitialAdLoaded();

        void onInterstitialAdOpened();

        void onInterstitialAdClosed();
    }

    public static InterstitialListener interstitialListener;
}
