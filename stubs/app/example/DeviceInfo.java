// Stand-in for the SDKs' device details, held by GlobalServices and by the analytics core: no time
// zone offset or locale is known.
package app.example;

import android.content.Context;

public class DeviceInfo extends Component {
    public DeviceInfo() {
        super(null);
    }

    public DeviceInfo(MeasurementCore core) {
        super(core);
    }

    public boolean isAndroidIdCollectionDisabled(Context context) {
        return false;
    }

    public long getTimeZoneOffset() {
        return 0L;
    }

    public String getLocale() {
        return null;
    }
}
