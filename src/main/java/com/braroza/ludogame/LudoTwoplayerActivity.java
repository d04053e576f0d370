/*
 * Shows the two-player Ludo screen from act_two_player_ludo with a banner ad, and routes the back
 * key through a yes/no exit dialog. gameActive becomes true on create and false only on a
 * confirmed exit, set just before finish().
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

public class LudoTwoplayerActivity extends Activity
{
	/**
	 * Null until the first onCreate because it is a boxed Boolean; unboxing it before then throws
	 * NullPointerException.
	 */
	public static Boolean gameActive;
	/**
	 * Static, so the single value, starting at 2, is shared across instances and persists beyond
	 * this activity within the process.
	 */
	public static Integer playerCount = 2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_two_player_ludo);

		gameActive = true;
		
		//this is ads code start
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		//this is ads code end
		
	};
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Returning true swallows the back key so the activity does not close by default;
	        // every other key gets the normal handling.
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
	     * AlertDialog buttons dismiss the dialog on click, so choosing "No" only closes it and
	     * play goes on.
	     */
	    class ExitCancelListener implements android.content.DialogInterface.OnClickListener{

			@Override
			public void onClick(
					android.content.DialogInterface dialog,
					int which) {

				
			}

	    	
	    }
}
