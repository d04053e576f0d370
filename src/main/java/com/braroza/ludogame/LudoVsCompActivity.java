/*
 * Runs the versus-computer Ludo screen from act_activity_vs_comp_ludo, with a banner ad and an
 * interstitial ad that is loaded on create. The back key opens a yes/no dialog. Confirming sets
 * the static gameActive to false, finishes the activity and shows the interstitial if it has
 * finished loading. Choosing "No" leaves everything as it was.
 */
package com.braroza.ludogame;

import app.example.SoundPlayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ludogamr.ludo.ludogame.R;

public class LudoVsCompActivity extends Activity
{
	public static Boolean gameActive;
	
	/**
	 * One instance per activity, loaded once in onCreate; it is only shown from the exit path.
	 */
	public InterstitialAd interstitialAd ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_activity_vs_comp_ludo);
		
		//interstitial ad initialization
		interstitialAd = new InterstitialAd(this);
		// The unit id, read from a string resource, has to be set before loadAd is called.
		interstitialAd.setAdUnitId(getResources().getString(R.string.apps_interstitial_ads_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		
		gameActive = true;
		
		//this is ads code start
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		//this is ads code end

	};
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Consumes the back key so the exit dialog, not the default finish, decides whether to
	        // leave.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	showExitDialog();
	            return true;
	        } else {
	            return super.onKeyDown(keyCode, event);
	        }
	    }
	    
	    public void showExitDialog(){
	    	new AlertDialog.Builder(this).setMessage("Do icv_you want to exit game?")
		        .setPositiveButton("Yes", new ExitConfirmListener())
		        .setNegativeButton("No", new ExitCancelListener()).show();
	    }
	    
	    class ExitConfirmListener implements android.content.DialogInterface.OnClickListener{

			@Override
			public void onClick(
					android.content.DialogInterface dialog,
					int which) {
				
				gameActive = false;
				finish();
				// finish() only schedules the activity's end, so this check still runs; if loading
				// has not completed, the exit happens with no ad.
				if(interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}

	    	
	    }
	    
	    /**
	     * The dialog dismisses itself after the click, so "No" just returns to the game.
	     */
	    class ExitCancelListener implements android.content.DialogInterface.OnClickListener{

			@Override
			public void onClick(
					android.content.DialogInterface dialog,
					int which) {

				
			}

	    	
	    }
}
