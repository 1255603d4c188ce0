/*
 * Sets up the main screen: it first asks ManagerAdmod to start loading the shared interstitial,
 * then wires two buttons. One button opens SettingActivity and the other opens the system live
 * wallpaper chooser.
 */
package com.sa.horseslivewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.sa.horseslivewallpapers.R;

public class WallpaperActivity extends Activity {
	
	Button btnSetWall,btnSetting;
	
	/**
	 * This ad is separate from the shared ManagerAdmod ad; requestNewInterstitial creates and
	 * loads it, and showAdmod displays it.
	 */
	private InterstitialAd mInterstitialAd;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper_activity);
		
		// Loading starts here, before the settings screen can be opened, so the shared ad has a
		// chance to load before SettingActivity shows it.
		ManagerAdmod.getInstance(getApplicationContext()).loadIntersitialAd();
		
		btnSetWall= findViewById(R.id.btnWallpaper);
		btnSetting = findViewById(R.id.btnSetting);
		
		btnSetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(WallpaperActivity.this,SettingActivity.class));
			}
		});
		
		btnSetWall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
			    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			    startActivity(intent);
				
			}
		});
		
	
	}
	
	
	/**
	 * The ad is shown only when Play services report SUCCESS and the ad has finished loading; any
	 * other status shows the Play services error dialog for that status, with request code 1.
	 */
	private void showAdmod()
    {
    	int isPlayServiceAvaible=GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
	    if(isPlayServiceAvaible==ConnectionResult.SUCCESS)  
	    {  
	    	if (mInterstitialAd.isLoaded()) 
	    	{
	    		mInterstitialAd.show();
	    	}
	    }
	    else
	    { 
	    	Dialog dialog  = GooglePlayServicesUtil.getErrorDialog(GooglePlayServicesUtil.isGooglePlayServicesAvailable(this), this, 1);
	        dialog.show();
	    } 	    	
    }
	
	/**
	 * Each call builds a new ad tied to this activity and starts loading it with a request that
	 * marks the emulator and one device as test devices.
	 */
	private void requestNewInterstitial() {
	
    mInterstitialAd = new InterstitialAd(this);
  
    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("20AA3EA2F64221878B5CCD7501093264").build();


    mInterstitialAd.loadAd(adRequest);


	}

}
