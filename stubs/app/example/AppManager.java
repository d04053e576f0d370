// Stand-in for the analytics SDK's manager: gives its logger.
package app.example;

public interface AppManager {
    Logger getLogger();
}
