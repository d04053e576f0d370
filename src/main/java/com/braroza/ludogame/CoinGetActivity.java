/*
 * Shows the coin-earning screen: it displays the stored coin count, loads a banner ad, and sends
 * taps on the two offer tiles to either an interstitial ad or a rewarded video ad. Each ad path
 * first opens a wait dialog, then builds and loads the ad and attaches a listener that is given
 * this activity. The inner helper builds a non-cancellable popup whose buttons are wired to
 * listeners that receive the helper and the dialog.
 */
package com.braroza.ludogame;

import app.example.CoinManager;
import app.example.CoinPopupCancelListener;
import app.example.CoinPopupYesListener;
import app.example.InterstitialAdListener;
import app.example.RewardedVideoListener;
import app.example.RewardedVideoLoader;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.ludogamr.ludo.ludogame.R;

public class CoinGetActivity extends Activity implements View.OnClickListener {

	public RelativeLayout get5CoinLayout;
	public ImageView backButton;
	public RelativeLayout get10CoinLayout;
	public InterstitialAd interstitialAd;
	public RewardedVideoAd videoAd;
	/**
	 * Holds only the most recent wait dialog; each ad request overwrites it.
	 */
	public ProgressDialog progressDialog;
	public TextView coinsText;

	public CoinPopupHelper popupHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_coin_get);
		coinsText = (TextView) findViewById(R.id.tv_coins);
		backButton = (ImageView) findViewById(R.id.back_btn);
		get5CoinLayout = (RelativeLayout) findViewById(R.id.layout_get_5_coin);
		get10CoinLayout = (RelativeLayout) findViewById(R.id.layout_get_10_coin);

		AdView adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Concatenating with an empty string turns the int count into text; for 120 coins the view
		// shows "120".
		coinsText.setText("" + CoinManager.getCoins(this));
		// The coin text is registered as a click target, but onClick has no case for its id, so
		// tapping it does nothing.
		coinsText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		get5CoinLayout.setOnClickListener(this);
		get10CoinLayout.setOnClickListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// finish runs after the default back handling.
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_btn:
				onBackPressed();
				break;
			case R.id.layout_get_5_coin:
				showInterstitialAd(this);
				break;
			case R.id.layout_get_10_coin:
				showRewardedVideoAd(this);
				break;
		}
	}

	public void showInterstitialAd(Context context) {
		// Each tap makes a new wait dialog.
		progressDialog = CoinManager.showWaitDialog(context);
		// A fresh interstitial object is created on every request and replaces the one held in the
		// field.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.apps_interstitial_ads_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
	}

	public void showRewardedVideoAd(Context context) {
		progressDialog = CoinManager.showWaitDialog(context);
		// The rewarded video comes from the loader instead of being built here; its listener is
		// replaced on each request.
		videoAd = RewardedVideoLoader.getInstance(context);
		videoAd.setRewardedVideoAdListener(new RewardedVideoListener(this));
		videoAd.loadAd(context.getResources().getString(R.string.apps_video_ads_id), new AdRequest.Builder().build());
	}

	public class CoinPopupHelper {

		public CoinPopupHelper() {
		}

		public void showPopup(Activity activity, String coinCount, String title, String message, String yes, String cancel) {
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Back presses and outside touches cannot close the popup, so closing it depends on
			// the button listeners.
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
			// The yes button is hidden, so the user sees only the cancel button.
			yestext.setVisibility(View.GONE);

			yestext.setOnClickListener(new CoinPopupYesListener(this, dialog));
			canceltext.setOnClickListener(new CoinPopupCancelListener(this, dialog));
			dialog.show();
		}
	}

}
