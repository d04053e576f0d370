// Stand-in for the analytics SDK's activity lifecycle hub.
package app.example;

public class ActivityLifecycleHub {
}
