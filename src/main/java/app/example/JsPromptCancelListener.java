/*
 * Cancels a pending JavaScript prompt result when its dialog is cancelled, so the page's waiting
 * prompt call gets an answer instead of staying open.
 */
package app.example;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelListener implements DialogInterface.OnCancelListener {

    public JsPromptResult result;

    public JsPromptCancelListener(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.result.cancel();
    }
}
