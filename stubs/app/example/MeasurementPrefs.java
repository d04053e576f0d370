// Stand-in for the analytics SDK's stored preferences: values live in memory only, and nothing is
// stored per app.
package app.example;

import android.util.Pair;

public class MeasurementPrefs extends Component {
    public final LongPref firstOpenTime = new LongPref();
    public final LongPref dayOffset = new LongPref();
    public final LongPref lastUploadTime = new LongPref();
    public final LongPref lastUploadAttemptTime = new LongPref();
    public final LongPref lastBackoffTime = new LongPref();
    public final StringPref cachedIdPref = new StringPref();

    public MeasurementPrefs(MeasurementCore core) {
        super(core);
    }

    public Pair<String, Boolean> getAdIdInfo(String appId) {
        return null;
    }

    public String getIdentifierHash(String appId) {
        return "";
    }

    public boolean isMeasurementEnabled(boolean enabledByDefault) {
        return enabledByDefault;
    }

    public String getStoredGmpAppId() {
        return null;
    }

    public void setStoredGmpAppId(String gmpAppId) {
    }

    public void resetPrefs() {
    }

    public String getPreviousOsVersion() {
        return null;
    }

    public static final class LongPref {
        private long value;

        public long get() {
            return this.value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class StringPref {
        private String value;

        public String getValue() {
            return this.value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
