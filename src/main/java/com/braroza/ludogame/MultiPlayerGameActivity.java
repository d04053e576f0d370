/*
 * Hosts the multi-player game screen from act_multi_player with a banner ad, and puts a yes/no
 * dialog between the back key and leaving. The static gameActive flag turns true on create and
 * false only when exit is confirmed, right before finish().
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

public class MultiPlayerGameActivity extends Activity
{
	/**
	 * Boxed and static, so it is null until the first onCreate; unboxing it as a boolean before
	 * then throws NullPointerException.
	 */
	public static Boolean gameActive;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_multi_player);
		
		gameActive = true;

		//this is ads code start
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		//this is ads code end

	};
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Consumes the back key so the activity is not closed by default; all other keys go to
	        // the normal handler.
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
	     * AlertDialog dismisses itself after a button click, so "No" only closes the dialog and
	     * the game carries on.
	     */
	    class ExitCancelListener implements android.content.DialogInterface.OnClickListener{

			@Override
			public void onClick(
					android.content.DialogInterface dialog,
					int which) {

				
			}

	    	
	    }
}
