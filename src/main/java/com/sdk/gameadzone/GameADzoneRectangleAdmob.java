/*
 * Loads an AdMob medium-rectangle AdView on the UI thread and places it in GameADzoneRectangle's
 * layout when it loads. Each request destroys the previous AdView and builds a new one. On success
 * it marks the rectangle available with network "AdMob", calls removeRectangle and adds the new
 * view. On failure it records the ad unit under a numbered key and calls LoadRectangleAd again.
 * removeAdmobRectangle only detaches the view from its parent; the view is destroyed on the next
 * request.
 */
package com.sdk.gameadzone;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;

class GameADzoneRectangleAdmob {
    private static GameADzoneRectangleAdmob gameADzoneRectangleAdmobInstance = null;
    /**
     * Counts failed loads. Its new value after each increment builds the header key, so the first
     * failure writes "Admob-1".
     */
    int AdmobRectangleRequestcount = 0;
    /**
     * Maps "Admob-<n>" to the ad unit id whose load failed on attempt n.
     */
    HashMap<String, String> AdmobRectangleextraHeaders = new HashMap<>();
    /**
     * The current AdView, which is replaced on every request. GameADzoneServer reads its isShown
     * state to run the refresh countdown.
     */
    AdView admobRectangleView;

    public static GameADzoneRectangleAdmob getInstance() {
        if (gameADzoneRectangleAdmobInstance == null)
            gameADzoneRectangleAdmobInstance = new GameADzoneRectangleAdmob();
        return gameADzoneRectangleAdmobInstance;
    }

    private GameADzoneRectangleAdmob() {
    }

    /**
     * Returns at once. All view work is posted to the activity's UI thread, and the outcome
     * arrives through the AdListener.
     */
    void admobRectangleRequest(final String AdMobADUnitId) {
        GameADzone.sdkLog("Rectangle", "Admob Request");

        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old view is destroyed before it is replaced, so only one AdMob rectangle
                // exists at a time.
                if (GameADzoneRectangleAdmob.getInstance().admobRectangleView != null)
                    GameADzoneRectangleAdmob.getInstance().admobRectangleView.destroy();
                GameADzoneRectangleAdmob.getInstance().admobRectangleView = new AdView(GameADzone.getInstance().gameadzoneActivity);
                GameADzoneRectangleAdmob.getInstance().admobRectangleView.setAdUnitId(AdMobADUnitId);
                GameADzoneRectangleAdmob.getInstance().admobRectangleView.setAdSize(AdSize.MEDIUM_RECTANGLE);



                AdRequest adRequest = new AdRequest.Builder().build();
                GameADzoneRectangleAdmob.getInstance().admobRectangleView.loadAd(adRequest);

                // On success, "AdMob" (with this casing) is the value
                // GameADzoneServer.onRectangleServerRectangleVisible matches to count down while
                // this view is visible.
                GameADzoneRectangleAdmob.getInstance().admobRectangleView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        GameADzone.sdkLog("Rectangle", "Admob Loaded");
                        GameADzoneRectangle.getInstance().isAdAvailable = true;

                        // removeRectangle runs before addView, so the layout receives the freshly
                        // built view that has no parent yet.
                        GameADzoneRectangle.getInstance().removeRectangle();
                        GameADzoneRectangle.getInstance().rectangleAdNetwork = "AdMob";
                        GameADzoneRectangle.getInstance().rectangleViewLayout.addView(GameADzoneRectangleAdmob.getInstance().admobRectangleView);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        GameADzone.sdkLog("Rectangle", "Admob Failed");
                        GameADzoneRectangle.getInstance().isAdAvailable = false;
                        // After a failure the network becomes "No". Neither visibility branch in
                        // GameADzoneServer matches "No", so the countdown pauses until a load
                        // succeeds.
                        GameADzoneRectangle.getInstance().rectangleAdNetwork = "No";

                        // Every failure also restarts selection through LoadRectangleAd, so
                        // consecutive failures keep issuing requests.
                        GameADzoneRectangleAdmob.getInstance().AdmobRectangleRequestcount++;
                        GameADzoneRectangleAdmob.getInstance().AdmobRectangleextraHeaders.put("Admob-" + GameADzoneRectangleAdmob.getInstance().AdmobRectangleRequestcount, AdMobADUnitId);
                        GameADzoneRectangle.getInstance().LoadRectangleAd();

                    }
                });
            }
        });

    }

    /**
     * Hides the AdMob rectangle without destroying it. It is a no-op when there is no view or the
     * view is not attached.
     */
    void removeAdmobRectangle() {
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (GameADzoneRectangleAdmob.getInstance().admobRectangleView != null) {
                    // The view is removed through its own parent, so this works whichever layout
                    // currently holds it.
                    if (GameADzoneRectangleAdmob.getInstance().admobRectangleView.getParent() != null) {
                        ((ViewGroup) GameADzoneRectangleAdmob.getInstance().admobRectangleView.getParent()).removeView(GameADzoneRectangleAdmob.getInstance().admobRectangleView);
                    }
                }
            }
        });
    }
}
