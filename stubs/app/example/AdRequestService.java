// Stand-in for the ad SDK's ad request service interface.
package app.example;

public interface AdRequestService {
    AdResponseParcel handleAdRequest(AdRequestInfo requestInfo);

    void handleAdRequestAsync(AdRequestInfo requestInfo, IAdResponseListener listener);

    void handleStreamingRequest(StreamingRequestParcel request, INonagonStreamingResponseListener listener);
}
