/*
 * Gives the coin screen's ad listeners their shared handling. Subclasses show the loaded ad and
 * choose which callback rewards. This class closes the wait dialog, adds coins and reports the
 * outcome in a popup. A failed load shows a "No ad" popup.
 */
package app.example;

import com.braroza.ludogame.CoinGetActivity;

/**
 * Shared part of the coin screen's ad listeners: closes the progress dialog, adds the reward and
 * tells the outcome in a popup.
 */
public abstract class CoinAdListener implements AdEventListener {
    public final CoinGetActivity activity;

    public CoinAdListener(CoinGetActivity activity) {
        this.activity = activity;
    }

    public final void closeProgress() {
        CoinManager.dismissWaitDialog(this.activity.progressDialog);
    }

    /**
     * Saves the coins first, then reads the stored balance back, so the counter shows the saved
     * total. For example, a balance of 10 and a reward of 5 set the text to "15" and the popup
     * count to "5".
     */
    public final void reward(int coins) {
        CoinManager.addCoins(this.activity, coins);
        this.activity.coinsText.setText("" + CoinManager.getCoins(this.activity));
        showPopup("" + coins, "+" + coins + " Coins", "You got " + coins + " coins.");
    }

    public final void showPopup(String coinCount, String title, String message) {
        // Builds a fresh helper on each call and replaces the activity's previous one.
        this.activity.popupHelper = this.activity.new CoinPopupHelper();
        this.activity.popupHelper.showPopup(this.activity, coinCount, title, message, "", "Ok");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Closes the wait dialog before showing the popup, and adds no coins.
        closeProgress();
        showPopup("0", "No ad", "No ad is available now. Please try again later.");
    }

    @Override
    public void onAppEvent(AppEventData appEventData) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onVideoEnd() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
