// Stand-in for the analytics SDK's service host: gives its manager.
package app.example;

public class AppServiceHost {
    public Manager manager;

    public interface Manager {
        void ensureInitialized();

        DataStore getDataStore();
    }

    public interface DataStore {
        Object query(String packageName, String action, String flag);
    }
}
