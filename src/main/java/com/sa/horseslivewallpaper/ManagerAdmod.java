/*
 * Keeps a single interstitial ad for the whole process and loads it for the screens that show it.
 * The first context given to getInstance builds the ad. loadIntersitialAd sets the unit id and
 * stores a request. It then starts a load and installs a close listener that reloads with that
 * same stored request.
 */
package com.sa.horseslivewallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sa.horseslivewallpapers.R;

public class ManagerAdmod {
	
	/**
	 * Created by the first getInstance call; later calls return it and ignore their context
	 * argument.
	 */
	private static ManagerAdmod MANAGER_ADMOD;
	private Context context;
	public InterstitialAd interstitialAd;
	private AdRequest adRequest;
	
	private ManagerAdmod(Context context)
	{
		this.context = context;
		interstitialAd = new InterstitialAd(this.context);
	}
	
	public static ManagerAdmod getInstance(Context context)
	{
		if(MANAGER_ADMOD == null)
		{
			MANAGER_ADMOD = new ManagerAdmod(context);
		}
		return MANAGER_ADMOD;
	}
	
	public void loadIntersitialAd()
	{
		// The shared ad may only get its unit id once
		if(interstitialAd.getAdUnitId() == null)
		{
			interstitialAd.setAdUnitId(context.getResources().getString(R.string.KEY_ADMOD_INTERSITIAL));
		}
		
		// Kept in a field so the close listener in reloadIntersititalAd can load again with the
		// same request.
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("D13621F849E49D97C3801B0D97C5133C").build();
		
		interstitialAd.loadAd(adRequest);
		
		reloadIntersititalAd();
	}
	
	// Loads the next ad as soon as the shown one is closed
	public void reloadIntersititalAd()
	{
		interstitialAd.setAdListener(new AdListener() {
	      @Override
	      public void onAdClosed() {
	    	  interstitialAd.loadAd(adRequest);
	      }
		});
	}

}
