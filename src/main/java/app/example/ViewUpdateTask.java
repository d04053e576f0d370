/*
 * A deferred step that calls ViewHelper.updateView with the stored owner, view and listener and a
 * count one less than it was built with; for example, a task built with 3 passes 2.
 */
package app.example;

import android.view.View;

public final class ViewUpdateTask implements Runnable {
    public int remaining;
    public View view;
    public ViewListener listener;
    public ViewHelper owner;

    public ViewUpdateTask(ViewHelper owner, View view, ViewListener listener, int remaining) {
        this.owner = owner;
        this.view = view;
        this.listener = listener;
        this.remaining = remaining;
    }

    @Override
    public void run() {
        ViewHelper.updateView(owner, view, listener, remaining - 1);
    }
}
