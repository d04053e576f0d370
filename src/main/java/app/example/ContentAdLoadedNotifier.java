/*
 * Runnable that delivers a loaded content ad to the ad loader's listener. It reads the listener
 * when it runs, skips delivery if none is set, and logs a RemoteException from the call instead of
 * rethrowing it.
 */
package app.example;

import android.os.RemoteException;

public final class ContentAdLoadedNotifier implements Runnable {
    public ContentAdLoadTask task;
    public ContentAd contentAd;

    public ContentAdLoadedNotifier(ContentAdLoadTask task, ContentAd contentAd) {
        this.task = task;
        this.contentAd = contentAd;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            if (this.task.adLoader.contentAdListener != null) {
                this.task.adLoader.contentAdListener.onContentAdLoaded(this.contentAd);
            }
        } catch (RemoteException e) {
            AdLogger.warn("Could not call OnContentAdLoadedListener.onContentAdLoaded().", e);
        }
    }
}
