/*
 * Opens the coin screen: each click on the attached view starts CoinGetActivity from the
 * LudoMainActivity given at construction.
 */
package app.example;

import android.content.Intent;
import android.view.View;

import com.braroza.ludogame.CoinGetActivity;
import com.braroza.ludogame.LudoMainActivity;

public class CoinGetClickListener implements View.OnClickListener {
    public final LudoMainActivity activity;

    public CoinGetClickListener(LudoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The stored activity is both the Intent's context and the launcher, so a null activity
        // throws here.
        this.activity.startActivity(new Intent(this.activity, CoinGetActivity.class));
    }
}
