/*
 * Immutable holder that passes a single WebViewHolder, stored in adStore, to its users.
 */
package app.example;

public final class AdStoreHolder {
    public final WebViewHolder adStore;

    public AdStoreHolder(WebViewHolder adStore) {
        this.adStore = adStore;
    }
}
