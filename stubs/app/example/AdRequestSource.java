// Stand-in for the ad SDK's source of ad service requests.
package app.example;

import org.json.JSONObject;

public interface AdRequestSource {
    RequestClient<JSONObject, JSONObject> getSdkConstantsRequest();

    RequestClient<JSONObject, JSONObject> getAdDictionaryRequest();
}
