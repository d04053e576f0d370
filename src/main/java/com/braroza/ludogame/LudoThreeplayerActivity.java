/*
 * Shows the three-player Ludo screen from act_three_player_ludo with a banner ad, and asks for
 * confirmation before the back key leaves it. gameActive turns true on create and false once exit
 * is confirmed, right before finish().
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
import com.ludogamr.ludo.ludogame.R;

public class LudoThreeplayerActivity extends Activity
{
	/**
	 * Boxed and static, so it stays null until the first onCreate; reading it as a boolean earlier
	 * throws NullPointerException.
	 */
	public static Boolean gameActive;
	/**
	 * Static, so a single value starting at 2 is shared by every instance and outlives any one
	 * activity within the process.
	 */
	public static Integer playerCount = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_three_player_ludo);	
		
		gameActive = true;

		//this is ads code start
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		//this is ads code end

	};
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Consuming the back key here stops the default finish; the exit dialog makes that
	        // choice, and other keys go to the default handler.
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
			}

	    	
	    }
	    
	    /**
	     * The dialog closes itself after any button click, so this empty handler simply leaves the
	     * game running.
	     */
	    class ExitCancelListener implements android.content.DialogInterface.OnClickListener{

			@Override
			public void onClick(
					android.content.DialogInterface dialog,
					int which) {

				
			}

	    	
	    }
}
