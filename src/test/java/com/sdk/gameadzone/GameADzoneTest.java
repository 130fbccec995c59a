/*
 * Checks each ad format against the flows the server page drives, using Robolectric to run the SDK
 * on a main looper. The tests call the bridge methods a server page would call and read back,
 * through the WebView shadows, the URLs and headers that were loaded. Where an AdMob answer is
 * pending, they drain the looper with idle. setUp resets the static state of the listed SDK
 * classes and initializes again against a fresh activity.
 */
package com.sdk.gameadzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameADzoneTest {
    /**
     * Has AdMob's ca-app-pub- form, which the AdView in this build loads; other strings, such as
     * bad-unit, fail.
     */
    static final String UNIT = "ca-app-pub-3940256099942544/1033173712";
    Activity activity;
    /**
     * Callback names recorded by the listeners below, in the order they fire.
     */
    List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The SDK's singletons outlive a test: start each test from none.
        for (Class<?> c : Arrays.asList(GameADzone.class, GameADzoneInterstitialAd.class, GameADzoneInterstitialAdmob.class,
                GameAdzoneRewardedAd.class, GameADzoneRewardedAdmob.class, GameADzoneRectangle.class, GameADzoneRectangleAdmob.class,
                GameADzoneBanner.class, GameADzoneBannerAdmob.class, GameADzoneMoreApp.class, GameADzoneNativeAd.class))
            for (Field f : c.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    // The singleton fields are private, so reflection must open them first.
                    f.setAccessible(true);
                    // Primitive booleans cannot take null, so they go back to false; every other
                    // reset field becomes null, and the next getInstance builds a new object bound
                    // to the new activity.
                    f.set(null, f.getType() == boolean.class ? false : null);
                }
        // setup drives the activity to resumed, as a running game would be.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs on the main thread, so the server page's WebView exists when this returns and
        // server() can be used at once.
        GameADzone.Initialize(activity, "http://localhost/server");
    }

    static GameADzoneServer page(WebView webView) {
        // Each WebView from loadWebView carries its own bridge object; this fetches the one
        // registered on the given view, so a call on it acts as that page.
        return (GameADzoneServer) shadowOf(webView).getJavascriptInterface("GameADzoneServer");
    }

    static GameADzoneServer server() {
        // The bridge of the page Initialize opened, which sets the URLs for every format.
        return page(GameADzone.getInstance().gameADzoneServerView);
    }

    static String url(WebView webView) {
        // The shadow records the last URL and headers passed to loadUrl instead of fetching
        // anything.
        return shadowOf(webView).getLastLoadedUrl();
    }

    static String header(WebView webView, String name) {
        return shadowOf(webView).getLastAdditionalHttpHeaders().get(name);
    }

    static void idle() {
        // Runs everything posted to the main looper, including AdMob load answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initializeOpensServerPageWithBridge() {
        WebView serverView = GameADzone.getInstance().gameADzoneServerView;
        assertEquals("http://localhost/server", url(serverView));
        assertTrue(serverView.getSettings().getJavaScriptEnabled());
        assertNotNull(server());
    }

    @Test
    public void moreAppsOpensTheUrlOnlyWithoutError() {
        // A nonzero error code must block the launch, so no activity is started.
        server().GameADzoneMoreAppUrl("http://localhost/more", 1, "no apps");
        GameADzoneMoreApp.getInstance().ShowMoreApps();
        assertNull(shadowOf(activity).getNextStartedActivity());

        server().GameADzoneMoreAppUrl("http://localhost/more", 0, "ok");
        GameADzoneMoreApp.getInstance().ShowMoreApps();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost/more", intent.getDataString());
    }

    @Test
    public void houseFormatsOpenTheirUrls() {
        // Each URL call is expected to load its page right away, with no idle, since it runs on
        // the main thread.
        server().GameADzoneAppOpenAdsUrl("http://localhost/appopen");
        server().GameADzoneOverlayAdsUrl("http://localhost/overlay");
        server().GameADzoneIconAdsUrl("http://localhost/icon");
        assertEquals("http://localhost/appopen", url(GameADzoneAppOpenAd.getInstance().appOpenAdView));
        assertEquals("http://localhost/overlay", url(GameADzoneOverlayAd.getInstance().overlayAdView));
        assertEquals("http://localhost/icon", url(GameADzoneIconAd.getInstance().iconAdView));
    }

    @Test
    public void nativeAdUnitReachesTheHost() {
        // Native ads only set static state; no WebView is involved.
        server().GameADzoneNativeAd("native-unit");
        assertTrue(GameADzoneNativeAd.isAdAvailable);
        assertEquals("native-unit", GameADzoneNativeAd.adunit);
    }

    void listenInterstitial() {
        GameADzoneInterstitialAdListener.interstitialListener = new GameADzoneInterstitialAdListener.InterstitialListener() {
            public void onInterstitialAdLoaded() { events.add("loaded"); }
            public void onInterstitialAdOpened() { events.add("opened"); }
            public void onInterstitialAdClosed() { events.add("closed"); }
        };
    }

    @Test
    public void interstitialLoadsShowsClosesAndAsksAgain() throws Exception {
        // The listener is set before the load so that the loaded callback is recorded.
        listenInterstitial();
        server().GameADzoneInterstitialUrl("http://localhost/interstitial");
        WebView request = GameADzoneInterstitialAd.getInstance().interstitialRequestView;
        assertEquals("http://localhost/interstitial", url(request));
        // Reports an ad for UNIT from the request page; idle delivers the AdMob answer that marks
        // the ad available.
        page(request).GameADzoneInterstitialAd("{}", UNIT);
        idle();
        assertTrue(GameADzoneInterstitialAd.getInstance().isAdAvailable);

        GameADzoneInterstitialAd.getInstance().ShowInterstitialAd();
        idle();
        // Showing is expected to run the whole AdMob cycle in order, and closing must ask for a
        // new page, hence a different view.
        assertEquals(Arrays.asList("loaded", "opened", "closed"), events);
        assertNotSame(request, GameADzoneInterstitialAd.getInstance().interstitialRequestView);
    }

    @Test
    public void interstitialFailedUnitIsSentBack() throws Exception {
        server().GameADzoneInterstitialUrl("http://localhost/interstitial");
        // The failed unit must come back to the server as header Admob-1 on the reloaded request
        // page.
        page(GameADzoneInterstitialAd.getInstance().interstitialRequestView).GameADzoneInterstitialAd("{}", "bad-unit");
        idle();
        assertFalse(GameADzoneInterstitialAd.getInstance().isAdAvailable);
        assertEquals("bad-unit", header(GameADzoneInterstitialAd.getInstance().interstitialRequestView, "Admob-1"));
    }

    void listenRewarded() {
        GameAdzoneRewardAdListener.rewardVideoListener = new GameAdzoneRewardAdListener.RewardVideoListener() {
            public void onRewardAdLoaded() { events.add("loaded"); }
            public void onRewardAdFailedToLoad(int errorCode) { events.add("failed"); }
            public void onUserEarnedReward(RewardItem rewardItem) { events.add("reward"); }
        };
    }

    @Test
    public void rewardedLoadsRewardsAndAsksAgain() throws Exception {
        listenRewarded();
        server().GameADzoneRewardAdsUrl("http://localhost/reward");
        WebView request = GameAdzoneRewardedAd.getInstance().rewardRequestView;
        assertEquals("http://localhost/reward", url(request));
        page(request).GameADzoneRewardedAd("{}", UNIT);
        idle();
        assertTrue(GameAdzoneRewardedAd.getInstance().isAdAvailable);

        // Rewarded ads are shown through the AdMob object directly; the expected order is loaded
        // then reward, with a new request page afterwards.
        GameADzoneRewardedAdmob.getInstance().RewardAdShow();
        idle();
        assertEquals(Arrays.asList("loaded", "reward"), events);
        assertNotSame(request, GameAdzoneRewardedAd.getInstance().rewardRequestView);
    }

    @Test
    public void adsThatFailToShowAreAskedForAgain() throws Exception {
        server().GameADzoneInterstitialUrl("http://localhost/interstitial");
        server().GameADzoneRewardAdsUrl("http://localhost/reward");
        WebView interstitial = GameADzoneInterstitialAd.getInstance().interstitialRequestView;
        WebView reward = GameAdzoneRewardedAd.getInstance().rewardRequestView;
        page(interstitial).GameADzoneInterstitialAd("{}", UNIT);
        page(reward).GameADzoneRewardedAd("{}", UNIT);
        idle();
        // Showing after the activity has finished is expected to fail, and each format must then
        // ask for a new page.
        activity.finish();
        GameADzoneInterstitialAd.getInstance().ShowInterstitialAd();
        GameADzoneRewardedAdmob.getInstance().RewardAdShow();
        idle();
        assertNotSame(interstitial, GameADzoneInterstitialAd.getInstance().interstitialRequestView);
        assertNotSame(reward, GameAdzoneRewardedAd.getInstance().rewardRequestView);
    }

    @Test
    public void rewardedFailedUnitTellsTheHost() throws Exception {
        listenRewarded();
        server().GameADzoneRewardAdsUrl("http://localhost/reward");
        // Unlike the interstitial, a rewarded failure is reported to the host listener as failed.
        page(GameAdzoneRewardedAd.getInstance().rewardRequestView).GameADzoneRewardedAd("{}", "bad-unit");
        idle();
        assertFalse(GameAdzoneRewardedAd.getInstance().isAdAvailable);
        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void rectangleHouseAdCountsDownAndAdmobReplacesIt() throws Exception {
        server().GameADzoneRectangleUrl("http://localhost/rectangle");
        GameADzoneRectangle rectangle = GameADzoneRectangle.getInstance();
        // Placed as the content view, as a game would show the slot.
        activity.setContentView(rectangle.rectangleViewLayout);
        WebView house = rectangle.gameADzoneRectangleView;
        assertEquals("http://localhost/rectangle", url(house));
        assertSame(rectangle.rectangleViewLayout, house.getParent());

        // With a refresh of 1, the first visible tick of 1 keeps the house view; the second
        // removes and destroys it and loads a new one.
        server().onRectangleServerRefresh(1);
        server().onRectangleServerRectangleVisible(1);
        assertSame(house, rectangle.gameADzoneRectangleView);
        server().onRectangleServerRectangleVisible(1);
        assertNull(house.getParent());
        assertTrue(shadowOf(house).wasDestroyCalled());

        // The new house page then names an AdMob unit; once idle delivers the load, the AdMob view
        // is the slot's only child and the network reads AdMob.
        page(rectangle.gameADzoneRectangleView).GameADzoneRectangleAd("{}", UNIT);
        idle();
        assertEquals("AdMob", rectangle.rectangleAdNetwork);
        assertEquals(1, rectangle.rectangleViewLayout.getChildCount());
        assertSame(GameADzoneRectangleAdmob.getInstance().admobRectangleView, rectangle.rectangleViewLayout.getChildAt(0));
        // A visible tick of 2 is expected to bring a house page back in place of the AdMob view.
        server().onRectangleServerRectangleVisible(2);
        idle();
        assertEquals("GameADzone", rectangle.rectangleAdNetwork);
        assertSame(rectangle.gameADzoneRectangleView, rectangle.rectangleViewLayout.getChildAt(0));
    }

    @Test
    public void bannerHouseAdCountsDownAndAdmobReplacesIt() throws Exception {
        server().GameADzoneBannerUrl("http://localhost/banner");
        GameADzoneBanner banner = GameADzoneBanner.getInstance();
        activity.setContentView(banner.bannerViewLayout);
        WebView house = banner.gameADzoneBannerWebView;
        assertEquals("http://localhost/banner", url(house));
        page(house).GameADzoneBannerAd("{}", UNIT);
        idle();
        // The banner reports Admob and the rectangle reports AdMob, so the two checks use
        // different spellings.
        assertEquals("Admob", banner.bannerAdNetwork);
        assertSame(GameADzoneBannerAdmob.getInstance().admobBannerView, banner.bannerViewLayout.getChildAt(0));
        // Refresh 1 then a tick of 2 replaces the AdMob banner with a new house page. The old
        // house view, which the AdMob load took out of the slot, is destroyed at that point.
        server().onBannerServerRefresh(1);
        server().onBannerServerBannerVisible(2);
        idle();
        assertEquals("GameADzone", banner.bannerAdNetwork);
        assertTrue(shadowOf(house).wasDestroyCalled());
        assertSame(banner.gameADzoneBannerWebView, banner.bannerViewLayout.getChildAt(0));
    }

    @Test
    public void failedUnitsAreSentBackAndHiddenAdsDoNotCountDown() throws Exception {
        server().GameADzoneRectangleUrl("http://localhost/rectangle");
        server().GameADzoneBannerUrl("http://localhost/banner");
        GameADzoneRectangle rectangle = GameADzoneRectangle.getInstance();
        GameADzoneBanner banner = GameADzoneBanner.getInstance();
        WebView rectangleHouse = rectangle.gameADzoneRectangleView;
        WebView bannerHouse = banner.gameADzoneBannerWebView;
        // With refresh 0, the visible ticks are expected to leave both house views in place.
        server().onRectangleServerRefresh(0);
        server().onBannerServerRefresh(0);
        server().onRectangleServerRectangleVisible(1);
        server().onBannerServerBannerVisible(1);
        assertSame(rectangleHouse, rectangle.gameADzoneRectangleView);
        assertSame(bannerHouse, banner.gameADzoneBannerWebView);

        // Units that fail to load must come back as header Admob-1 on each slot's reloaded house
        // page, after which the rectangle reads GameADzone again.
        page(rectangleHouse).GameADzoneRectangleAd("{}", "bad-rectangle");
        page(bannerHouse).GameADzoneBannerAd("{}", "bad-banner");
        idle();
        assertEquals("bad-rectangle", header(rectangle.gameADzoneRectangleView, "Admob-1"));
        assertEquals("bad-banner", header(banner.gameADzoneBannerWebView, "Admob-1"));
        assertEquals("GameADzone", rectangle.rectangleAdNetwork);
    }
}
