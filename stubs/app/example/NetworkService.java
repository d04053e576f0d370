// Stand-in for the analytics SDK's network access: never connected, so no upload is started.
package app.example;

public class NetworkService extends Component {
    public NetworkService(MeasurementCore core) {
        super(core);
    }

    public boolean isNetworkConnected() {
        return false;
    }
}
