// Stand-in for the support library's action menu view: its item click listener contract.
package android.support.v7.widget;

import android.view.MenuItem;

public class ActionMenuView {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
