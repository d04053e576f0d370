/*
 * Player-count menu for multiplayer: the four-, two- and three-player buttons each check the
 * stored coin balance and open a popup, and a more-apps button gets its own listener. With a
 * positive balance the popup offers the chosen game and passes the player count; otherwise it
 * passes "0" and a get-coin prompt instead. A new popup helper is created on every tap and stored
 * in a shared field, and its buttons pass the helper, the dialog and the count on to separate
 * listeners.
 */
package com.braroza.ludogame;

import app.example.CoinManager;
import app.example.PlayerPopupCancelListener;
import app.example.PlayerPopupYesListener;
import app.example.SoundPlayer;
import app.example.SubMoreAppsClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ludogamr.ludo.ludogame.R;

public class LudoMainSubActivity extends Activity {

	public ImageView multiplayerButton;
	public ImageView twoPlayerButton;
	public ImageView threePlayerButton;
	public PlayerPopupHelper popupHelper;
	public ImageView moreAppsButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_main_sub_ludo);

		multiplayerButton = (ImageView) findViewById(R.id.btnLudoMultiplayer);
		multiplayerButton.setOnClickListener(new MultiplayerClickListener());

		twoPlayerButton = (ImageView) findViewById(R.id.btnLudoTwoPlayer);
		twoPlayerButton.setOnClickListener(new TwoPlayerClickListener());

		threePlayerButton = (ImageView) findViewById(R.id.btnLudoThreePlayer);
		moreAppsButton = (ImageView) findViewById(R.id.btn_more_app);
		threePlayerButton.setOnClickListener(new ThreePlayerClickListener());

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		moreAppsButton.setOnClickListener(new SubMoreAppsClickListener(this));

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
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	class MultiplayerClickListener implements View.OnClickListener {
		/**
		 * Default Constructor
		 */
		public MultiplayerClickListener() {			
		}

		@Override
		public void onClick(View v) {
			int coins = CoinManager.getCoins(LudoMainSubActivity.this);
			// Any positive balance passes, so a balance of 3 still offers the game; at 0 or below
			// the get-coin popup is shown instead.
			if (coins > 0) {
				popupHelper = new PlayerPopupHelper();
				// Arguments in order: player count "4", title, message, yes label, cancel label,
				// and a type string for this mode.
				popupHelper.showPopup(LudoMainSubActivity.this, "4", "-10 icv_coin", "if " + "icv_you" + " play game with just 10 coin", "Yes", "No", "Multi 4 player");
			} else {
				popupHelper = new PlayerPopupHelper();
				// Player count "0" and the "getCoin" type mark the no-coin case; the button labels
				// change to Get Coin and Cancle.
				popupHelper.showPopup(LudoMainSubActivity.this, "0", "No icv_coin!!", "if " + "icv_you" + " play game get free coin now coin", "Get Coin", "Cancle", "getCoin");
			}
		}
	}

	class TwoPlayerClickListener implements View.OnClickListener {
		public TwoPlayerClickListener() {
		}

		@Override
		public void onClick(View v) {
			// Same balance check as the four-player listener, but with count "2".
			int coins = CoinManager.getCoins(LudoMainSubActivity.this);
			if (coins > 0) {
				popupHelper = new PlayerPopupHelper();
				popupHelper.showPopup(LudoMainSubActivity.this, "2", "-10 icv_coin", "if " + "icv_you" + " play game with just 10 coin", "Yes", "No", "Multi 2 player");
			} else {
				popupHelper = new PlayerPopupHelper();
				popupHelper.showPopup(LudoMainSubActivity.this, "0", "No icv_coin!!", "if " + "icv_you" + " play game get free coin now coin", "Get Coin", "Cancle", "getCoin");
			}
		}
	}

	class ThreePlayerClickListener implements View.OnClickListener {
		public ThreePlayerClickListener() {
		}

		@Override
		public void onClick(View v) {
			int coins = CoinManager.getCoins(LudoMainSubActivity.this);
			if (coins > 0) {
				popupHelper = new PlayerPopupHelper();
				// For three players the count passed is "3"; the no-coin branch is identical in
				// all three listeners.
				popupHelper.showPopup(LudoMainSubActivity.this, "3", "-10 icv_coin", "if " + "icv_you" + " play game with just 10 coin", "Yes", "No", "Multi 3 player");
			} else {
				popupHelper = new PlayerPopupHelper();
				popupHelper.showPopup(LudoMainSubActivity.this, "0", "No icv_coin!!", "if " + "icv_you" + " play game get free coin now coin", "Get Coin", "Cancle", "getCoin");
			}
		}
	}

	/**
	 * Builds the same popup layout as the coin screen's helper, but keeps the yes button visible
	 * and passes the player count to its listener.
	 */
	public class PlayerPopupHelper {
		public void showPopup(Activity activity, String playerCount, String title, String message, String yes, String cancel,
					   String type) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Not cancellable, so back presses and outside touches leave it open; both button
			// listeners receive the dialog.
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.popup_box);

			TextView titleText = (TextView) dialog.findViewById(R.id.tv_title);
			TextView subTitle = (TextView) dialog.findViewById(R.id.tv_sub_title);
			TextView canceltext = (TextView) dialog.findViewById(R.id.tv_cancle);
			TextView yestext = (TextView) dialog.findViewById(R.id.tv_yes);

			titleText.setText(title);
			subTitle.setText(message);
			canceltext.setText(cancel);
			yestext.setText(yes);

			// The yes listener gets the helper, the player count and the dialog; the cancel
			// listener gets only the helper and the dialog.
			yestext.setOnClickListener(new PlayerPopupYesListener(this, playerCount, dialog));
			canceltext.setOnClickListener(new PlayerPopupCancelListener(this, dialog));
			dialog.show();
		}
	}

	
}
