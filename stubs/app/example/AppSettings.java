// Stand-in for the analytics SDK's app settings: the package name is the app id; no gmpAppId,
// instance id or storage version is known.
package app.example;

public class AppSettings extends Component {
    public AppSettings(MeasurementCore core) {
        super(core);
    }

    public String getAppId() {
        return getContext().getPackageName();
    }

    public String getGmpAppId() {
        return null;
    }

    public String createAppInstanceId() {
        return null;
    }

    public int getStorageVersion() {
        return 0;
    }
}
