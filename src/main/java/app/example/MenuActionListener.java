/*
 * Callback pair that receives a menu host and item, either on an item change or on a click.
 */
package app.example;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemChanged(MenuHost menuHost, MenuItem menuItem);

    void onMenuItemClicked(MenuHost menuHost, MenuItem menuItem);
}
