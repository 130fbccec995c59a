/*
 * Opens the more-apps page in an outside viewer: ShowMoreApps starts an ACTION_VIEW intent for
 * moreAppRequestUrl when errorCode is 0, and otherwise only logs. The server page sets both
 * fields; in the tests, error code 1 blocks the launch.
 */
package com.sdk.gameadzone;

import android.content.Intent;
import android.net.Uri;

public class GameADzoneMoreApp {
    private static GameADzoneMoreApp gameADzoneMoreAppInstance = null;
    String moreAppRequestUrl;
    int errorCode;

    public static GameADzoneMoreApp getInstance() {
        if (gameADzoneMoreAppInstance == null)
            gameADzoneMoreAppInstance = new GameADzoneMoreApp();
        return gameADzoneMoreAppInstance;
    }

    private GameADzoneMoreApp() {
    }

    public void ShowMoreApps() {
        if (errorCode == 0) {
            GameADzone.getInstance().gameadzoneActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppRequestUrl)));
        } else {
            GameADzone.sdkLog("MoreApps", "No More Apps");
        }
    }
}
