package app.example;

import android.view.View;

import com.braroza.ludogame.LudoMainSubActivity;

/**
 * Runs the more-apps flow from the player-count screen on any click.
 */
public class SubMoreAppsClickListener implements View.OnClickListener {
    public final LudoMainSubActivity activity;

    public SubMoreAppsClickListener(LudoMainSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CoinManager.openMoreApps(this.activity);
    }
}
