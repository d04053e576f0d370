/*
 * Main menu where five image buttons each start a different game activity through an explicit
 * intent, and a sixth passes its clicks to MoreAppsListener. The intents carry only the target
 * class, so no state is passed to the launched screens. A banner ad is requested on create and
 * hidden when isNetworkConnected reports no connection.
 */
package com.braroza.ludogame;

import app.example.CoinManager;
import app.example.MoreAppsListener;
import app.example.SoundPlayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ludogamr.ludo.ludogame.R;

public class MainActivity extends Activity {

	public ImageView solitaireButton,vsComputerButton,twoPlayerButton,fourPlayerButton,ludoButton,moreAppsButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		// The window feature must be requested before setContentView, or the platform rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_main);
		
		
		solitaireButton = (ImageView)findViewById(R.id.btnSolitaire);
		solitaireButton.setOnClickListener(new SolitaireClickListener());
		
		vsComputerButton = (ImageView)findViewById(R.id.btnVsComputer);
		vsComputerButton.setOnClickListener(new VsComputerClickListener());
		
		twoPlayerButton = (ImageView)findViewById(R.id.btnTwoPlayer);
		twoPlayerButton.setOnClickListener(new TwoPlayerClickListener());
		
		fourPlayerButton = (ImageView)findViewById(R.id.btnFourPlayer);
		fourPlayerButton.setOnClickListener(new FourPlayerClickListener());
		ludoButton = (ImageView)findViewById(R.id.btnLudo);
		moreAppsButton = (ImageView)findViewById(R.id.btn_more_app);
		
		ludoButton.setOnClickListener(new LudoClickListener());
		
		//this is ads code start
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The ad request is still sent; with no connection the view is only set GONE so it takes
		// no layout space. For example, with no active network getActiveNetworkInfo returns null,
		// this test sees false, and the banner disappears.
		if(!isNetworkConnected()){
			mAdView.setVisibility(View.GONE);
		}
		
		//this is ads code end
		
		
		moreAppsButton.setOnClickListener(new MoreAppsListener(this));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ludo_sub_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// Settings is consumed with no action; other items go to the default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	class SolitaireClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			
			// No flags are set, so the new screen is stacked above the menu and backing out of it
			// returns here.
			startActivity(new Intent(MainActivity.this,GameActivity.class));
			
		}
	}
	
	class VsComputerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			
			startActivity(new Intent(MainActivity.this,VsCompGameActivity.class));
			
		}
	}
	
	class TwoPlayerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			
			
			
			startActivity(new Intent(MainActivity.this,TwoPlayerGameActivity.class));
			
		}
	}
	
	class FourPlayerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			
			startActivity(new Intent(MainActivity.this,MultiPlayerGameActivity.class));
			
		}
	}
	
	
	class LudoClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			
			startActivity(new Intent(MainActivity.this,LudoMainActivity.class));
			
		}
	}
	
	/**
	 * True only when an active network exists and reports connected; a null NetworkInfo
	 * short-circuits to false before isConnected is called.
	 */
	public final boolean isNetworkConnected() {
		  ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		  NetworkInfo ni = cm.getActiveNetworkInfo();
		  return ni != null && ni.isConnected();
		 }
	
	public void openMoreApps(){
		// Passes this activity as the context for CoinManager.
		CoinManager.openMoreApps(MainActivity.this);
	}
}
