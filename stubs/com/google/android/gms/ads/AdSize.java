// Stand-in for Google Mobile Ads (AdMob), which no registry here serves: only the members the SDK calls.
package com.google.android.gms.ads;

/**
 * Sizes carry no width or height here, unlike the real AdSize.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
