// Stand-in for the Google Mobile Ads listener, which no registry here serves: only the member that the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
