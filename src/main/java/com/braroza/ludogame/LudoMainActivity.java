/*
 * Main menu: on create it sets up sounds, wires three mode buttons to start their screens, grants
 * a one-time starting bonus, loads a banner ad and shows the coin count. The more-apps button and
 * the coin area both open the coin screen through a listener that is given this activity. The
 * count is read again on every resume, so coins earned on other screens show when the user
 * returns.
 */
package com.braroza.ludogame;

import app.example.CoinGetClickListener;
import app.example.CoinManager;
import app.example.SoundPlayer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ludogamr.ludo.ludogame.R;

public class LudoMainActivity extends Activity {

	public ImageView multiplayerButton;
	public ImageView vsComputerButton;
	public ImageView snakesButton;
	public ImageView moreAppsButton;
	public TextView coinsText;
	public LinearLayout coinLayout;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		// Has to run before setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_main_ludo);
		coinLayout = (LinearLayout) findViewById(R.id.layout_coin);
		coinsText = (TextView) findViewById(R.id.tv_coins);
		multiplayerButton = (ImageView) findViewById(R.id.btnLudoMultiplayer);
		multiplayerButton.setOnClickListener(new MultiplayerClickListener());
		vsComputerButton = (ImageView) findViewById(R.id.btnLudoVsComp);
		vsComputerButton.setOnClickListener(new VsComputerClickListener());
		snakesButton = (ImageView) findViewById(R.id.btnSnkLad);
		moreAppsButton =(ImageView) findViewById(R.id.btn_more_app);
		snakesButton.setOnClickListener(new SnakesClickListener());

		// Runs before the coin text is set, so the first display already includes the bonus.
		showFirstTimeBonus();

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		coinsText.setText(""+ CoinManager.getCoins(this));
		// The two views get separate listener instances, each given this activity.
		moreAppsButton.setOnClickListener(new CoinGetClickListener(this));
		coinLayout.setOnClickListener(new CoinGetClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ludo_sub_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed here without any action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The null check keeps a resume without a bound text view from throwing.
		if (this.coinsText != null) {
			this.coinsText.setText("" + CoinManager.getCoins(this));
		}
	}

	public final void showFirstTimeBonus() {
		// A missing key reads as true, so a fresh install counts as a first launch.
		SharedPreferences prefs = getSharedPreferences("first_time", MODE_PRIVATE);
		if (prefs.getBoolean("my_first_time", true)) {
			CoinManager.addCoins(this, 50);
			// commit writes synchronously, so the false flag is stored before the method returns
			// and later launches skip the bonus.
			prefs.edit().putBoolean("my_first_time", false).commit();
		}
	}

	/**
	 * The three listeners differ only in the activity they start; each builds an explicit intent
	 * from this activity.
	 */
	class MultiplayerClickListener implements View.OnClickListener {
		/**
		 * Default Constructor
		 */
		public MultiplayerClickListener() {			
		}

		@Override
		public void onClick(View v) {
			LudoMainActivity.this.startActivity(new Intent(LudoMainActivity.this, LudoMainSubActivity.class));
		}
	}

	class VsComputerClickListener implements View.OnClickListener {
		/**
		 * Default Constructor
		 */
		public VsComputerClickListener() {			
		}

		@Override
		public void onClick(View v) {
			LudoMainActivity.this.startActivity(new Intent(LudoMainActivity.this, LudoMainSubCompActivity.class));
		}
	}

	class SnakesClickListener implements View.OnClickListener {
		/**
		 * Default Constructor
		 */
		public SnakesClickListener() {			
		}

		@Override
		public void onClick(View v) {
			LudoMainActivity.this.startActivity(new Intent(LudoMainActivity.this, MainActivity.class));
		}
	}
}
