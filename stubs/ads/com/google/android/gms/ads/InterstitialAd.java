package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial (no ad service here): loadAd makes it loaded, show
 * uses it up. Each prints one line.
 */
public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		System.out.println("interstitial " + adUnitId + " loaded");
	}

	public void show() {
		loaded = false;
		System.out.println("interstitial " + adUnitId + " shown");
	}
}
