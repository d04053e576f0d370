/*
 * Offers the two versus-computer Ludo modes, four-player and two-player, and puts a coin check in
 * front of each. Each button click reads the coin balance and builds a fresh PopupDialog. Its
 * showPopup fills the shared popup_box layout and hands the player count and the dialog to
 * PopupYesListener and PopupCancelListener. A positive balance opens the confirm popup for the
 * chosen count. Zero or less opens the get-coin popup with count "0". A bottom banner ad is
 * requested once on create.
 */
package com.braroza.ludogame;

import app.example.CoinManager;
import app.example.PopupCancelListener;
import app.example.PopupYesListener;
import app.example.SoundPlayer;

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

public class LudoMainSubCompActivity extends Activity{
	public ImageView multiplayerButton,twoPlayerButton;
	public PopupDialog popupDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SoundPlayer.initialize(getApplicationContext());
		// Must run before setContentView, because the platform refuses window features once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_main_sub_comp_ludo);
		
		
		
		multiplayerButton = (ImageView)findViewById(R.id.btnLudoVsCompMultiplayer);
		multiplayerButton.setOnClickListener(new FourPlayerClickListener());
		
		twoPlayerButton = (ImageView)findViewById(R.id.btnLudoVsCompTwoPlayer);
		
		//this is ads code start
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		//this is ads code end
		
		twoPlayerButton.setOnClickListener(new TwoPlayerClickListener());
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
		// The settings item is consumed with no action; every other item falls through to the
		// default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	class FourPlayerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			
			// Any balance above zero takes the play branch; zero or a negative balance falls to
			// the get-coin popup, so 0 coins gives playerCount "0".
			if(CoinManager.getCoins(LudoMainSubCompActivity.this) > 0){
				
				// Each click overwrites this field with a new instance, so it only refers to the
				// most recent popup.
				popupDialog = new PopupDialog();
				popupDialog.showPopup(LudoMainSubCompActivity.this, "4", "-10 icv_coin", "if icv_you play game with just 10 coin","Yes","No","vsComp 4 Player");
			
			}else{
				
				popupDialog = new PopupDialog();
				popupDialog.showPopup(LudoMainSubCompActivity.this, "0", "No icv_coin!!", "if icv_you play game get free coin now coin","Get Coin","Cancle","get Coin");
				
			}
			
			
		}
	}
	
	class TwoPlayerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			
			if(CoinManager.getCoins(LudoMainSubCompActivity.this) > 0){
				
				popupDialog = new PopupDialog();
				popupDialog.showPopup(LudoMainSubCompActivity.this, "2", "-10 icv_coin", "if icv_you play game with just 10 coin","Yes","No","vsComp 2 Player");
			
			}else{
				
				popupDialog = new PopupDialog();
				popupDialog.showPopup(LudoMainSubCompActivity.this, "0", "No icv_coin!!", "if icv_you play game get free coin now coin","Get Coin","Cancle","get Coins");
				
			}
			
			
		}
	}
	
	public class PopupDialog{
		
		public void showPopup(final Activity act,String playerCount, String title, String subTitle
				,String yes, String no, String gameName){
			
			final Dialog dialogView = new Dialog(act);
			dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE); 
			// Not cancelable, so the back key and taps outside the box cannot close it; closing is
			// left to the listeners set on the two text buttons.
			dialogView.setCancelable(false);
			dialogView.setContentView(R.layout.popup_box);
			
			TextView title_tv = (TextView) dialogView.findViewById(R.id.tv_title);
			TextView subTitle_tv = (TextView) dialogView.findViewById(R.id.tv_sub_title);
			TextView cancle_tv = (TextView)dialogView.findViewById(R.id.tv_cancle);
			TextView yes_tv = (TextView) dialogView.findViewById(R.id.tv_yes);
			
			title_tv.setText(title);
			subTitle_tv.setText(subTitle);
			cancle_tv.setText(no);
			yes_tv.setText(yes);
			
			// The yes listener receives this PopupDialog, the player count string ("4", "2" or
			// "0") and the dialog itself.
			yes_tv.setOnClickListener(new PopupYesListener(this,playerCount,dialogView));
			
			cancle_tv.setOnClickListener(new PopupCancelListener(this,dialogView));
			
			dialogView.show();			
		}
		
	}
}
