/*
 * Holds one provider object, set at construction and returned unchanged by getProvider.
 */
package app.example;

public class ProviderHolder {
    public final Object provider;

    public ProviderHolder(Object provider) {
        this.provider = provider;
    }

    public Object getProvider() {
        return provider;
    }
}
