// Stand-in for the support library's toolbar: holds its menu item click listener.
package android.support.v7.widget;

import android.view.MenuItem;

public class Toolbar {
    public OnMenuItemClickListener mOnMenuItemClickListener;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
