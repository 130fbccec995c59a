/*
 * Walks one game session end to end in Robolectric. The game starts the SDK, then the test calls
 * the bridge objects that the server's pages would call, so each format loads as it would in the
 * game.
 */
package com.sdk.gameadzone;

import static com.sdk.gameadzone.GameADzoneTest.idle;
import static com.sdk.gameadzone.GameADzoneTest.page;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start as a game runs it: a Robolectric activity plays the game, and the calls on the
// GameADzoneServer bridge play the server's pages. Run: mvn -q test -Dtest=GameADzoneExample
@RunWith(RobolectricTestRunner.class)
public class GameADzoneExample {
    @Test
    public void run() throws Exception {
        // Sends log output, sdkLog's lines included, to the console so the run can be followed.
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        GameADzone.Initialize(game, "http://localhost:8080/gameadzone");
        // Available at once: the test runs on the main thread, so Initialize's runOnUiThread has
        // already built the server view.
        GameADzoneServer serverPage = GameADzoneTest.server();

        serverPage.GameADzoneInterstitialUrl("http://localhost:8080/interstitial");
        page(GameADzoneInterstitialAd.getInstance().interstitialRequestView).GameADzoneInterstitialAd("{}", "ca-app-pub-3940256099942544/1033173712");
        // The AdMob answer is posted to the main looper; idle delivers it before the show call.
        idle();
        GameADzoneInterstitialAd.getInstance().ShowInterstitialAd();
        idle();

        serverPage.GameADzoneRewardAdsUrl("http://localhost:8080/reward");
        page(GameAdzoneRewardedAd.getInstance().rewardRequestView).GameADzoneRewardedAd("{}", "ca-app-pub-3940256099942544/5224354917");
        idle();
        GameADzoneRewardedAdmob.getInstance().RewardAdShow();
        idle();

        serverPage.GameADzoneRectangleUrl("http://localhost:8080/rectangle");
        game.setContentView(GameADzoneRectangle.getInstance().rectangleViewLayout);
        // A refresh of 30 and visible ticks then drive the rectangle slot as the running game
        // would.
        serverPage.onRectangleServerRefresh(30);
        serverPage.onRectangleServerRectangleVisible(10);
    }
}
