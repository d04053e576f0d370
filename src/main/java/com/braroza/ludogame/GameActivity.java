/*
 * Hosts the game screen: it sets up sounds and a banner ad, marks the game as running, and turns
 * the back key into an exit confirmation whose yes choice clears that flag and closes the
 * activity.
 */
package com.braroza.ludogame;

import app.example.SoundPlayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ludogamr.ludo.ludogame.R;

public class GameActivity extends Activity {

	/**
	 * Static and boxed, so it stays null until the first onCreate and is shared by all instances.
	 */
	public static Boolean isRunning;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_game);
		isRunning = true;

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	public void showExitDialog() {
		 new AlertDialog.Builder(this).setMessage("Do " + "icv_you" + " want to exit game?").setPositiveButton("Yes", new ConfirmExitListener()).setNegativeButton("No", new CancelExitListener()).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back get the default handling; back is consumed by returning true.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		showExitDialog();
		return true;
	}

	class ConfirmExitListener implements DialogInterface.OnClickListener {
		/**
		 * Default Constructor
		 */
		public ConfirmExitListener() {			
		}
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			GameActivity.isRunning = false;
			GameActivity.this.finish();
		}
	}

	class CancelExitListener implements DialogInterface.OnClickListener {
		/**
		 * Default Constructor
		 */
		public CancelExitListener() {			
		}

		/**
		 * No action is needed here: the dialog closes itself after a button click and the game
		 * continues.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}
}
