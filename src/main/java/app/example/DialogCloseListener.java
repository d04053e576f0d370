/*
 * Base class for several popup button listeners. The dialog is fixed at construction and dismissed
 * on every click.
 */
package app.example;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its popup on any click.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
