/*
 * Static state the server page sets when a native ad unit is ready.
 */
package com.sdk.gameadzone;

public class GameADzoneNativeAd {
    public static boolean isAdAvailable;
    public static String adunit;
}
