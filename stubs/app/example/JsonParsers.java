// Stand-in for the ad SDK's request payload parsers, named only.
package app.example;

import org.json.JSONObject;

public final class JsonParsers {
    public static final Parser<JSONObject> JSON_OBJECT = new Parser<>();

    public static final class Parser<T> {
    }
}
