// Stand-in for the analytics SDK's event rules: names and values all pass, no error is reported and
// no app is in debug mode. Parameter, permission and time helpers do their small work.
package app.example;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.security.SecureRandom;
import java.util.Arrays;

public class EventHelper extends Component {
    public EventHelper(MeasurementCore core) {
        super(core);
    }

    public static boolean canProcessEvent(Event event, AppInfo appInfo) {
        return true;
    }

    public static boolean isRealtimeEventName(String name) {
        return false;
    }

    public static boolean isPublicEvent(String name) {
        return false;
    }

    /**
     * The value of the first param with this name, or null.
     */
    public static Object getParamValue(RawEvent event, String name) {
        for (EventParam param : event.params) {
            if (name.equals(param.name)) {
                return param.longValue != null ? param.longValue : param.stringValue != null ? param.stringValue : param.doubleValue;
            }
        }
        return null;
    }

    /**
     * Sets a Long, String or Double value on the first param with this name, appending one when
     * none has it.
     */
    public static EventParam[] setParam(EventParam[] params, String name, Object value) {
        EventParam param = null;
        for (EventParam existing : params) {
            if (name.equals(existing.name)) {
                param = existing;
                break;
            }
        }
        if (param == null) {
            param = new EventParam();
            param.name = name;
            params = Arrays.copyOf(params, params.length + 1);
            params[params.length - 1] = param;
        }
        param.longValue = value instanceof Long ? (Long) value : null;
        param.stringValue = value instanceof String ? (String) value : null;
        param.doubleValue = value instanceof Double ? (Double) value : null;
        return params;
    }

    public static String truncate(String text, int maxLength, boolean ellipsis) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return ellipsis ? text.substring(0, maxLength) + "..." : text.substring(0, maxLength);
    }

    public boolean isDebugModeApp(String appId) {
        return false;
    }

    public boolean isDebugFlagSet(String appId) {
        return false;
    }

    public boolean isPreviewFlagSet(String appId) {
        return false;
    }

    public SecureRandom getSecureRandom() {
        return new SecureRandom();
    }

    public byte[] serializeBatch(UploadBatch batch) {
        return new byte[0];
    }

    /**
     * True once more than interval ms lie between time and now.
     */
    public boolean isExpired(long time, long interval) {
        return Math.abs(this.measurementCore.getClock().currentTimeMillis() - time) > interval;
    }

    public void reportError(String appId, int errorCode, String paramName, String value, int length) {
    }

    public int validateUserPropertyName(String name) {
        return 0;
    }

    public int validateUserPropertyValue(String name, Object value) {
        return 0;
    }

    public Object normalizeUserPropertyValue(String name, Object value) {
        return value;
    }

    public void putParam(Bundle params, String name, Object value) {
        if (value instanceof Long) {
            params.putLong(name, (Long) value);
        } else if (value instanceof String) {
            params.putString(name, (String) value);
        } else if (value instanceof Double) {
            params.putDouble(name, (Double) value);
        }
    }

    public void setUserAttributeValue(UserAttributeProto attribute, Object value) {
        attribute.longValue = value instanceof Long ? (Long) value : null;
        attribute.stringValue = value instanceof String ? (String) value : null;
        attribute.doubleValue = value instanceof Double ? (Double) value : null;
    }

    public Event createEvent(String name, Bundle params, String origin, long timestamp, boolean checkName, boolean checkParams) {
        return new Event(name, new BundleHolder(params), origin, timestamp);
    }

    public long computePackageHash(Context context, String packageName) {
        return 0L;
    }

    public boolean hasPermission(String permission) {
        return getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkGmpAppId(String gmpAppId) {
        return false;
    }
}
