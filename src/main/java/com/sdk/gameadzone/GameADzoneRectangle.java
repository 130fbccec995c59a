/*
 * Runs the rectangle slot the same way the banner runs its own: a FrameLayout filled by a house
 * WebView from rectangleRequestStr or by GameADzoneRectangleAdmob's view. LoadRectangleAd clears
 * both out, destroys the old house page and loads a new one with the AdMob failure headers.
 * rectangleAdNetwork records which network is in the slot.
 */
package com.sdk.gameadzone;

import android.webkit.WebView;
import android.widget.FrameLayout;

public class GameADzoneRectangle {
    private static GameADzoneRectangle gameADzoneRectangleInstance = null;
    String rectangleRequestStr;
    String rectangleAdNetwork = "No";
    int rectangleRefesh;
    int rectangleRefeshValue;
    public boolean isAdAvailable;
    WebView gameADzoneRectangleView;
    /**
     * Created with the singleton from the activity Initialize stored, so Initialize must come
     * before the first getInstance.
     */
    public FrameLayout rectangleViewLayout = new FrameLayout(GameADzone.getInstance().gameadzoneActivity);

    public static GameADzoneRectangle getInstance() {
        if (gameADzoneRectangleInstance == null)
            gameADzoneRectangleInstance = new GameADzoneRectangle();
        return gameADzoneRectangleInstance;
    }

    private GameADzoneRectangle() {
    }

    void LoadRectangleAd() {
        GameADzone.sdkLog("Rectangle", "Request");
        // The slot is emptied first so the new house page does not sit beside the old one.
        removeRectangle();
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old page is out of the layout by now, so destroying it leaves nothing on
                // screen pointing at it; the tests check wasDestroyCalled.
                if (GameADzoneRectangle.getInstance().gameADzoneRectangleView != null)
                    GameADzoneRectangle.getInstance().gameADzoneRectangleView.destroy();
                GameADzoneRectangle.getInstance().gameADzoneRectangleView = GameADzone.getInstance().loadWebView(GameADzoneRectangle.getInstance().rectangleRequestStr, GameADzoneRectangleAdmob.getInstance().AdmobRectangleextraHeaders);
                GameADzoneRectangle.getInstance().rectangleAdNetwork = "GameADzone";
                GameADzoneRectangle.getInstance().isAdAvailable = true;
                GameADzoneRectangle.getInstance().rectangleViewLayout.addView(GameADzoneRectangle.getInstance().gameADzoneRectangleView);
            }
        });
    }

    void removeRectangle() {
        GameADzone.getInstance().gameadzoneActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameADzoneRectangle.getInstance().rectangleViewLayout.removeView(GameADzoneRectangle.getInstance().gameADzoneRectangleView);
            }
        });
        GameADzoneRectangleAdmob.getInstance().removeAdmobRectangle();
    }
}
