// Stand-in for the Google Mobile Ads interstitial, which no registry here serves; an ad service is not rebuilt.
// With no network a load makes the ad loaded; with no ad screen a show shows it and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "InterstitialAd";
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	/**
	 * The context is ignored, while the SDK keeps it for loading and showing.
	 */
	public InterstitialAd(Context context) {
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdUnitId(String adUnitId) {
		if (this.adUnitId != null) {
			throw new IllegalStateException("The ad unit ID can only be set once.");
		}
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Loads even when no unit id is set, whereas the SDK throws IllegalStateException.
	 */
	public void loadAd(AdRequest adRequest) {
		Log.i(TAG, "load " + adUnitId + " for test devices " + adRequest.testDevices);
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		Log.i(TAG, "show " + adUnitId);
		loaded = false;
		if (adListener != null) {
			adListener.onAdClosed();
		}
	}
}
