/*
 * Stand-in for the ad and analytics library's settings (see Common): only the fields App assigns.
 */
package com.lafonapps.common.preferences;

public class CommonConfig {
    public static final CommonConfig sharedCommonConfig = new CommonConfig();

    public String appID4XiaoMi, bannerAdUnitID4XiaoMi, nativeAdUnitID4XiaoMi, nativeAdUnitID132H4XiaoMi,
            nativeAdUnitID250H4XiaoMi, splashAdUnitID4XiaoMi, interstitialAdUnitID4XiaoMi, appID4Admob,
            bannerAdUnitID4Admob, splashAdUnitID4Admob, interstitialAdUnitID4Admob, UmengAppKey;
    public int numberOfTimesToPresentInterstitial;
    public boolean shouldShowAdButton, shouldShowBannerView, shouldShowSplashAd;
}
