// Stand-in for the analytics SDK's audience filters: no audience matches.
package app.example;

public class ConfigStore extends Component {
    public ConfigStore(MeasurementCore core) {
        super(core);
    }

    public FilterResult[] evaluateAudiences(String appId, RawEvent[] events, UserAttributeProto[] userAttributes) {
        return new FilterResult[0];
    }
}
