package app.example;

import android.view.View;

import com.braroza.ludogame.MainActivity;

/**
 * Runs the main activity's more-apps flow on any click.
 */
public class MoreAppsListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreAppsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openMoreApps();
    }
}
