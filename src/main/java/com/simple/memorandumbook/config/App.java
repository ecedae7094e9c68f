/*
 * Sets up the app process. It keeps a static handle to the Application instance, then fills the
 * common library's shared config with ad unit ids, ad display switches and an analytics key. All
 * of these are written before Common.initialize is called, so they are in place when the library
 * starts.
 */
package com.simple.memorandumbook.config;

import android.app.Application;

import com.lafonapps.common.Common;
import com.lafonapps.common.preferences.CommonConfig;

/**
 * 程序初始化类
 */
public class App extends Application {
	private static final String TAG = App.class.getCanonicalName();
	/**
	 * Set in onCreate; until the platform creates the Application this is null, and
	 * getSharedApplication returns null.
	 */
	private static App sharedApplication;

	public static App getSharedApplication() {
		return sharedApplication;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before library setup, so code reached during initialize can already get the
		// instance.
		sharedApplication = this;

		// 配置小米广告参数
		CommonConfig.sharedCommonConfig.appID4XiaoMi = "YOUR_XIAOMI_APP_ID";
		CommonConfig.sharedCommonConfig.bannerAdUnitID4XiaoMi = "YOUR_XIAOMI_BANNER_AD_UNIT_ID";
		CommonConfig.sharedCommonConfig.nativeAdUnitID4XiaoMi = "YOUR_XIAOMI_BANNER_AD_UNIT_ID";
		CommonConfig.sharedCommonConfig.nativeAdUnitID132H4XiaoMi = "YOUR_XIAOMI_BANNER_AD_UNIT_ID";
		CommonConfig.sharedCommonConfig.nativeAdUnitID250H4XiaoMi = "YOUR_XIAOMI_BANNER_AD_UNIT_ID";
		CommonConfig.sharedCommonConfig.splashAdUnitID4XiaoMi = "YOUR_XIAOMI_SPLASH_AD_UNIT_ID";
		CommonConfig.sharedCommonConfig.interstitialAdUnitID4XiaoMi = "YOUR_XIAOMI_INTERSTITIAL_AD_UNIT_ID";

		// 配置admob分支参数
		CommonConfig.sharedCommonConfig.appID4Admob = "YOUR_ADMOB_APP_ID";
		CommonConfig.sharedCommonConfig.bannerAdUnitID4Admob = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
		CommonConfig.sharedCommonConfig.splashAdUnitID4Admob = "YOUR_ADMOB_SPLASH_AD_UNIT_ID";
		CommonConfig.sharedCommonConfig.interstitialAdUnitID4Admob = "YOUR_ADMOB_SPLASH_AD_UNIT_ID";

		CommonConfig.sharedCommonConfig.numberOfTimesToPresentInterstitial = 10;
		// 是否使用广告去除功能
		CommonConfig.sharedCommonConfig.shouldShowAdButton = false;
		// 是否显示banner广告
		CommonConfig.sharedCommonConfig.shouldShowBannerView = true;
		// 是否显示开屏广告
		CommonConfig.sharedCommonConfig.shouldShowSplashAd = true;

		// Analytics key, written like the ad ids before the library is initialized.
		CommonConfig.sharedCommonConfig.UmengAppKey = "YOUR_UMENG_APP_KEY";

		// 初始化公共库
		Common.initialize(this);
	}
}
