/*
 * Runs the two-player versus-computer Ludo screen from act_two_player_vs_comp_ludo, with a banner
 * ad and an interstitial loaded on create. The back key opens a yes/no dialog. Confirming sets the
 * static gameActive to false, finishes the activity and shows the interstitial when it is already
 * loaded. Choosing "No" only closes the dialog.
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

public class LudoVsCompTwoplayerActivity extends Activity
{
	public static Boolean gameActive;
	/**
	 * Static, so one value starting at 2 is shared by all instances and kept for the life of the
	 * process.
	 */
	public static Integer playerCount = 2;
	
	/**
	 * Created and loaded once per onCreate and shown only on a confirmed exit.
	 */
	public InterstitialAd interstitialAd ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_two_player_vs_comp_ludo);
		
		//interstitial ad initialization
		interstitialAd = new InterstitialAd(this);
		// The unit id comes from a string resource and must be in place before loadAd.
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
	        // Returning true keeps the back key from closing the activity directly; other keys
	        // keep their default behaviour.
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
				// finish() schedules the end rather than stopping this method, so the check still
				// runs; an ad that has not loaded is skipped.
				if(interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}

	    	
	    }
	    
	    /**
	     * Because AlertDialog closes on any button click, this empty handler leaves the game
	     * running.
	     */
	    class ExitCancelListener implements android.content.DialogInterface.OnClickListener{

			@Override
			public void onClick(
					android.content.DialogInterface dialog,
					int which) {

				
			}

	    	
	    }
}
