/*
 * Shows the settings screen built from the settings XML and keeps each list preference's summary
 * in step with its stored value. On creation it reads the stored bubble, speed, timing and
 * direction values, or their defaults, and maps each to a display name. Change listeners then set
 * summaries from each list's own entries. The slide checkbox enables or disables the single
 * wallpaper choice and starts or stops the Wallpaper service. Finally it shows the interstitial ad
 * shared through ManagerAdmod.
 */
package com.sa.horseslivewallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.sa.horseslivewallpapers.R;

public class SettingActivity extends PreferenceActivity {
	Preference wallPref;
	CheckBoxPreference cbisSlide;
	ListPreference directionPref;
	ListPreference speedPref;
	ListPreference bubblePref;
	ListPreference timingPref;
	/**
	 * The screen's own preference store, so keys read here are the same ones the preferences
	 * write.
	 */
	private SharedPreferences shareprefs;
	
    private InterstitialAd mInterstitialAd;
	
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
         
        addPreferencesFromResource(R.xml.settings);
        shareprefs=getPreferenceManager().getSharedPreferences();
        
        
        bubblePref=(ListPreference) findPreference(getResources().getString(R.string.key_lp_bubble));
        // Stored list values are strings and must be numeric here, or parseInt throws; with
        // nothing stored, "10" selects the second bubble name.
        String defbubble=shareprefs.getString(getString(R.string.key_lp_bubble), "10");
        setSummaryBubble(bubblePref, Integer.parseInt(defbubble));
        
        wallPref  = findPreference(getResources().getString(R.string.key_lp_wall));
        cbisSlide = (CheckBoxPreference) findPreference(getResources().getString(R.string.key_cb_slidewallpaper));
        
        // The enabled state follows the stored checkbox, so reopening the screen with sliding on
        // keeps the wallpaper choice disabled.
        if(shareprefs.getBoolean(getString(R.string.key_cb_slidewallpaper), false))
       	 {
       		wallPref.setEnabled(false);
       	 }
       	 else
       	 {
       		wallPref.setEnabled(true);
       	 }
        
        
        speedPref=(ListPreference) findPreference(getResources().getString(R.string.key_lp_speed));
        String defspeed=shareprefs.getString(getString(R.string.key_lp_speed), "3");
        setSummarySpeed(speedPref, Integer.parseInt(defspeed));
        
        timingPref=(ListPreference) findPreference(getResources().getString(R.string.key_lp_timing));
        String deftiming=shareprefs.getString(getString(R.string.key_lp_timing), "10");
        setSummaryTime(timingPref, Integer.parseInt(deftiming));
        
        directionPref = (ListPreference)findPreference(getResources().getString(R.string.key_lp_direction));       	
        String defdirection =shareprefs.getString(getString(R.string.key_lp_direction), "left");
        setSummaryDirection(directionPref, defdirection);
        
        
        bubblePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				// findIndexOfValue finds newValue among the list's entry values, and the summary
				// takes the display entry at that index; returning true lets the value be saved.
				int index = bubblePref.findIndexOfValue(newValue.toString());
				bubblePref.setSummary(bubblePref.getEntries()[index]);
				return true;
			}
		});
        
        speedPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				int index = speedPref.findIndexOfValue(newValue.toString());
				speedPref.setSummary(speedPref.getEntries()[index]);
				return true;
			}
		});
        
        timingPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				int index = timingPref.findIndexOfValue(newValue.toString());
				timingPref.setSummary(timingPref.getEntries()[index]);
				return true;
			}
		});
        
        
        // A sliding wallpaper replaces the single wallpaper choice
        cbisSlide.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				 // newValue is the checkbox's new state, before it is stored.
				 boolean isSlide = Boolean.parseBoolean(newValue.toString());
				 if(isSlide)
				 {
					 wallPref.setEnabled(false);
					 // Starting the service again while it runs restarts its cycle, because
					 // Wallpaper cancels and reschedules its timer on each start.
					 startService(new Intent(SettingActivity.this, Wallpaper.class));
				 }
				 else
				 {
					 wallPref.setEnabled(true);
					 // Stopping the service ends the cycling, since Wallpaper cancels its timer in
					 // onDestroy.
					 stopService(new Intent(SettingActivity.this, Wallpaper.class));
				 }
				
				return true;
			}
		});
        
        
        directionPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) 
			{
				int index = directionPref.findIndexOfValue(newValue.toString());
				directionPref.setSummary(directionPref.getEntries()[index]);
				return true;
			}
		});
		
		     // This is the same ad object WallpaperActivity asked ManagerAdmod to load, because
		     // both use the shared instance.
		     ManagerAdmod.getInstance(getApplicationContext()).interstitialAd.show();
        
    }
    
    @Override 
	public void onResume() 
	{	
		super.onResume();
		
	}
    
    
    @Override
	public void onPause() 
	{ 
		super.onPause();
	}
    
    @Override
    public void onBackPressed() { 
     super.onBackPressed();
     
    
    }
    
    /**
     * Maps stored values 6, 10 and 14 to entries 0, 1 and 2 of the bubble name array, so the
     * default 10 shows bubbleName[1]; any other value leaves the summary as it was.
     */
    void setSummaryBubble(ListPreference pref,int key)
    {
    	String[] bubblearray =getResources().getStringArray(R.array.bubbleName);
		
		switch(key)
		{
			case 6:
				
				pref.setSummary(bubblearray[0]);
			break;
			
			case 10:
				
				pref.setSummary(bubblearray[1]);
			break;
			
			case 14:				
				pref.setSummary(bubblearray[2]);
			break;				
		}
    }
    
    /**
     * Maps stored speeds 1, 3 and 6 to entries 0, 1 and 2 of the speed name array, so the default
     * 3 shows speedName[1]; other values change nothing.
     */
    void setSummarySpeed(ListPreference pref,int key)
    {
    	String[] speedarray =getResources().getStringArray(R.array.speedName);
		
		switch(key)
		{
			case 1:
				
				pref.setSummary(speedarray[0]);
			break;
			
			case 3:
				
				pref.setSummary(speedarray[1]);
			break;
			
			case 6:				
				pref.setSummary(speedarray[2]);
			break;			
			
		}
    }
    
    /**
     * Each value from 1 to 10 maps to index value minus one, so the default 10 shows timeName[9];
     * values outside that range leave the summary unchanged.
     */
    void setSummaryTime(ListPreference pref,int key)
    {
    	String[] timearray =getResources().getStringArray(R.array.timeName);
		
		switch(key)
		{
			case 1:
				
				pref.setSummary(timearray[0]);
			break;
			
			case 2:
				
				pref.setSummary(timearray[1]);
			break;
			
			case 3:				
				pref.setSummary(timearray[2]);
			break;
			
			case 4:				
				pref.setSummary(timearray[3]);
			break;	
			
			case 5:				
				pref.setSummary(timearray[4]);
			break;	
			
			case 6:				
				pref.setSummary(timearray[5]);
			break;	
			
			case 7:				
				pref.setSummary(timearray[6]);
			break;	
			
			case 8:				
				pref.setSummary(timearray[7]);
			break;	
			
			case 9:				
				pref.setSummary(timearray[8]);
			break;	
			
			case 10:				
				pref.setSummary(timearray[9]);
			break;	
								
		}
    }
    
    
    /**
     * The values left, right, top and bottom map to entries 0 to 3; any other string falls to
     * entry 4, so the direction name array needs at least five entries.
     */
    void setSummaryDirection(ListPreference pref,String key)
    {
    	String[] directionarray =getResources().getStringArray(R.array.directionName);
		
		if(key.equals("left"))
		{
			pref.setSummary(directionarray[0]);
		}
		else if(key.equals("right"))
		{
			pref.setSummary(directionarray[1]);
		}
		else if(key.equals("top"))
		{
			pref.setSummary(directionarray[2]);
		}
		else if(key.equals("bottom"))
		{
			pref.setSummary(directionarray[3]);
		}
		else
		{
			pref.setSummary(directionarray[4]);
		}
						
		
    }

}
