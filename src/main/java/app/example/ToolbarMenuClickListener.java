/*
 * Forwards action-menu item clicks to the toolbar's own menu-item click listener, reading that
 * field on each click so that later changes to it take effect.
 */
package app.example;

import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class ToolbarMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarMenuClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean onMenuItemClick(MenuItem item) {
        Toolbar.OnMenuItemClickListener listener = this.toolbar.mOnMenuItemClickListener;
        // Returns false, so the click counts as unhandled, when no listener is set; otherwise
        // returns the listener's result.
        return listener != null && listener.onMenuItemClick(item);
    }
}
