/*
 * Bridge object whose @JavascriptInterface methods can be called from a WebView's JavaScript, and
 * which turns those calls into actions on the SDK's singletons. The ad-unit methods start AdMob
 * loads. The "Url" methods store a request string on the matching ad class and trigger its load.
 * For banners and rectangles, the server-refresh method sets a countdown and its reset value. The
 * visibility method then subtracts from the countdown while the current ad is on screen, and
 * reloads and resets once it drops below zero. The class holds no fields of its own.
 */
package com.sdk.gameadzone;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

public class GameADzoneServer {

    /**
     * No action; both arguments are ignored, as in GameADzoneIconAd below.
     */
    @JavascriptInterface
    public void GameADzoneNativeAd(String data, String adUnitId) throws JSONException {

    }

    @JavascriptInterface
    public void GameADzoneIconAd(String data, String adUnitId) throws JSONException {

    }

    /**
     * The WebView calls these methods on its own background thread. The AdMob wrapper posts its
     * work to the UI thread itself, and data is ignored here.
     */
    @JavascriptInterface
    public void GameADzoneRewardedAd(String data, String adUnitId) throws JSONException {
        GameADzoneRewardedAdmob.getInstance().AdmobRewardADLoad(adUnitId);
    }

    @JavascriptInterface
    public void GameADzoneInterstitialAd(String data, String adUnitId) throws JSONException {
        GameADzoneInterstitialAdmob.getInstance().AdMobInterstitialRequest(adUnitId);
    }

    @JavascriptInterface
    public void GameADzoneRectangleAd(String data, String adUnitId) throws JSONException {
        GameADzoneRectangleAdmob.getInstance().admobRectangleRequest(adUnitId);
    }

    @JavascriptInterface
    public void GameADzoneBannerAd(String data, String adUnitId) throws JSONException {
        GameADzoneBannerAdmob.getInstance().admobBannerRequest(adUnitId);
    }

    /**
     * No action; JavaScript can call it, but nothing happens.
     */
    @JavascriptInterface
    public void GameADzoneServerActive() {

    }

    /**
     * Stores the URL and error code for GameADzoneMoreApp to read later. The message is only
     * logged.
     */
    @JavascriptInterface
    public void GameADzoneMoreAppUrl(String moreAppRequestUrlStr, int errorCode, String message) {
        GameADzoneMoreApp.getInstance().moreAppRequestUrl = moreAppRequestUrlStr;
        GameADzoneMoreApp.getInstance().errorCode = errorCode;
        GameADzone.sdkLog("MoreApps", message);
    }

    /**
     * The request string must be stored before LoadRewarded, because that call reads the new
     * value.
     */
    @JavascriptInterface
    public void GameADzoneRewardAdsUrl(String rewardRequestStr) {
        GameADzone.sdkLog("Reward", "Reward Url");
        GameAdzoneRewardedAd.getInstance().RewardRequestStr = rewardRequestStr;
        GameAdzoneRewardedAd.getInstance().LoadRewarded();
    }

    @JavascriptInterface
    public void GameADzoneAppOpenAdsUrl(String appOpenRequestStr) {
        GameADzone.sdkLog("AppOpenAd", "AppOpenAds Url");
        GameADzoneAppOpenAd.getInstance().AppOpenAdRequestStr = appOpenRequestStr;
        GameADzoneAppOpenAd.getInstance().LoadAppOpenAd();
    }

    /**
     * Unlike its neighbours, this passes the string straight to LoadOverlayAd and does not store
     * it in a field here.
     */
    @JavascriptInterface
    public void GameADzoneOverlayAdsUrl(String overlayRequestStr) {
        GameADzone.sdkLog("OverlayAds", "OverlayAds Url");
        GameADzoneOverlayAd.getInstance().LoadOverlayAd(overlayRequestStr);
    }

    @JavascriptInterface
    public void GameADzoneIconAdsUrl(String iconRequestStr) {
        GameADzone.sdkLog("IconAd", "IconAd Url");
        GameADzoneIconAd.getInstance().IconAdRequest = iconRequestStr;
        GameADzoneIconAd.getInstance().LoadIconAds();
    }

    /**
     * Stores before loading for the same reason: LoadInterstitialAd reads interstitialRequestStr.
     */
    @JavascriptInterface
    public void GameADzoneInterstitialUrl(String interstitialRequestStr) {
        GameADzone.sdkLog("Interstitial", "Interstitial Url");
        GameADzoneInterstitialAd.getInstance().interstitialRequestStr = interstitialRequestStr;
        GameADzoneInterstitialAd.getInstance().LoadInterstitialAd();

    }

    @JavascriptInterface
    public void GameADzoneRectangleUrl(String rectangleRequestStr) {
        GameADzone.sdkLog("Rectangle", "Rectangle Url");
        GameADzoneRectangle.getInstance().rectangleRequestStr = rectangleRequestStr;
        GameADzoneRectangle.getInstance().LoadRectangleAd();
    }

    /**
     * rectangleRefesh is the running countdown and rectangleRefeshValue the amount it resets to,
     * so both start equal.
     */
    @JavascriptInterface
    public void onRectangleServerRefresh(int rectangleRefeshValue) {
        GameADzone.sdkLog("Rectangle", "Rectangle Server Refresh");
        GameADzoneRectangle.getInstance().rectangleRefesh = rectangleRefeshValue;
        GameADzoneRectangle.getInstance().rectangleRefeshValue = rectangleRefeshValue;
    }

    /**
     * Example: with a refresh of 30 and adRefresh 10 on each visible call, the count goes 20, 10,
     * 0, then -10. Only at -10 does the reload fire, because the test is < 0. The count then
     * resets to 30.
     */
    @JavascriptInterface
    public void onRectangleServerRectangleVisible(int adRefresh) {
        // The network name must match the loaders' exact values, "GameADzone" or "AdMob". Any
        // other value, such as "No" after a failure, leaves the countdown unchanged.
        if (GameADzoneRectangle.getInstance().rectangleAdNetwork.matches("GameADzone")) {
            if (GameADzoneRectangle.getInstance().gameADzoneRectangleView != null) {
                if (GameADzoneRectangle.getInstance().gameADzoneRectangleView.isShown()) {
                    GameADzone.sdkLog("Rectangle", "GameADzone Show " + GameADzoneRectangle.getInstance().rectangleRefesh);
                    // The count decreases only while the view is actually shown, so a hidden
                    // rectangle does not use up its refresh time.
                    GameADzoneRectangle.getInstance().rectangleRefesh = GameADzoneRectangle.getInstance().rectangleRefesh - adRefresh;
                } else {
                    GameADzone.sdkLog("Rectangle", "GameADzone not show");
                }
            }
        } else if (GameADzoneRectangle.getInstance().rectangleAdNetwork.matches("AdMob")) {
            if (GameADzoneRectangleAdmob.getInstance().admobRectangleView != null) {
                if (GameADzoneRectangleAdmob.getInstance().admobRectangleView.isShown()) {
                    GameADzone.sdkLog("Rectangle", "AdMob Show " + GameADzoneRectangle.getInstance().rectangleRefesh);
                    GameADzoneRectangle.getInstance().rectangleRefesh = GameADzoneRectangle.getInstance().rectangleRefesh - adRefresh;
                } else {
                    GameADzone.sdkLog("Rectangle", "AdMob not show");
                }
            }
        }

        // This check runs whatever the visibility was. It fires only when the countdown is already
        // negative, and it resets to the server value after starting the load.
        if (GameADzoneRectangle.getInstance().rectangleRefesh < 0) {
            GameADzoneRectangle.getInstance().LoadRectangleAd();
            GameADzoneRectangle.getInstance().rectangleRefesh = GameADzoneRectangle.getInstance().rectangleRefeshValue;
        }
    }

    /**
     * The request string itself is written to the log, not a fixed message.
     */
    @JavascriptInterface
    public void GameADzoneBannerUrl(String bannerRequestStr) {
        GameADzone.sdkLog("Banner Url", bannerRequestStr);
        GameADzoneBanner.getInstance().bannerRequestStr = bannerRequestStr;
        GameADzoneBanner.getInstance().LoadBannerAd();

    }

    /**
     * Sets both the banner countdown and its reset value, as the rectangle version does.
     */
    @JavascriptInterface
    public void onBannerServerRefresh(int bannerRefeshValue) {
        GameADzone.sdkLog("Banner", "GameADzone Banner Server Refresh");
        GameADzoneBanner.getInstance().bannerRefesh = bannerRefeshValue;
        GameADzoneBanner.getInstance().bannerRefeshValue = bannerRefeshValue;
    }

    /**
     * Same countdown as for rectangles, except the AdMob branch matches "Admob" in this casing,
     * unlike the rectangle's "AdMob".
     */
    @JavascriptInterface
    public void onBannerServerBannerVisible(int adRefresh) {
        if (GameADzoneBanner.getInstance().bannerAdNetwork.matches("GameADzone")) {
            if (GameADzoneBanner.getInstance().gameADzoneBannerWebView != null) {
                if (GameADzoneBanner.getInstance().gameADzoneBannerWebView.isShown()) {
                    GameADzoneBanner.getInstance().bannerRefesh = GameADzoneBanner.getInstance().bannerRefesh - adRefresh;
                    GameADzone.sdkLog("Banner", "GameADzone Show " + GameADzoneBanner.getInstance().bannerRefesh);
                } else {
                    GameADzone.sdkLog("Banner", "GameADzone Not Show");
                }
            }
        } else if (GameADzoneBanner.getInstance().bannerAdNetwork.matches("Admob")) {
            if (GameADzoneBannerAdmob.getInstance().admobBannerView != null) {
                if (GameADzoneBannerAdmob.getInstance().admobBannerView.isShown()) {
                    GameADzoneBanner.getInstance().bannerRefesh = GameADzoneBanner.getInstance().bannerRefesh - adRefresh;
                    GameADzone.sdkLog("Banner", "Admob Show " + GameADzoneBanner.getInstance().bannerRefesh);
                } else {
                    GameADzone.sdkLog("Banner", "Admob Not Show");
                }
            }
        }
        // A negative count triggers LoadBannerAd and then a reset, so each time the count passes
        // zero it produces one reload.
        if (GameADzoneBanner.getInstance().bannerRefesh < 0) {
            GameADzoneBanner.getInstance().LoadBannerAd();
            GameADzoneBanner.getInstance().bannerRefesh = GameADzoneBanner.getInstance().bannerRefeshValue;
        }
    }

    /**
     * An overload of GameADzoneNativeAd taking one argument. It writes static fields on
     * GameADzoneNativeAd rather than starting a load.
     */
    @JavascriptInterface
    public void GameADzoneNativeAd(String adunit) {
        GameADzone.sdkLog("Win-NativeAd", adunit);
        GameADzoneNativeAd.isAdAvailable = true;
        GameADzoneNativeAd.adunit = adunit;
    }


}
