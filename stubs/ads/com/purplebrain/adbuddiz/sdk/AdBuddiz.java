package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;

/** Stand-in for the second ad SDK (no ad service here); AndroidLauncher fixes ADMOB, so none of it runs. */
public class AdBuddiz {

	public static void setPublisherKey(String key) {
	}

	public static void setTestModeActive() {
	}

	public static void cacheAds(Activity activity) {
	}

	public static void showAd(Activity activity) {
	}
}
