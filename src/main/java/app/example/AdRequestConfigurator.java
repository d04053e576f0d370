/*
 * Builds two request clients at construction, each taking and returning a JSON object, and hands
 * them out through the AdRequestSource getters. Each client comes from its own builder, obtained
 * from the global path resolver with the same context and config. One client targets the
 * ad-dictionary method name and the other the SDK-constants method name.
 */
package app.example;

import android.content.Context;

import org.json.JSONObject;

@Keep
public final class AdRequestConfigurator implements AdRequestSource {

    /**
     * These fields are public and mutable, and the getters return whatever is currently assigned
     * here.
     */
    public RequestClient<JSONObject, JSONObject> adDictionaryRequest;
    public RequestClient<JSONObject, JSONObject> sdkConstantsRequest;

    @Override
    public RequestClient<JSONObject, JSONObject> getSdkConstantsRequest() { return sdkConstantsRequest; }
    @Override
    public RequestClient<JSONObject, JSONObject> getAdDictionaryRequest() { return adDictionaryRequest; }

    public AdRequestConfigurator(Context context) {
        RequestBuilder requestBuilder = GlobalServices.getPathResolver().createBuilder(context, ConfigProvider.getConfig());
        this.adDictionaryRequest = requestBuilder.create("google.afma.request.getAdDictionary", JsonParsers.JSON_OBJECT, JsonParsers.JSON_OBJECT);

        RequestBuilder requestBuilder2 = GlobalServices.getPathResolver().createBuilder(context, ConfigProvider.getConfig());
        this.sdkConstantsRequest = requestBuilder2.create("google.afma.sdkConstants.getSdkConstants", JsonParsers.JSON_OBJECT, JsonParsers.JSON_OBJECT);
    }
}
