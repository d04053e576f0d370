// Stand-in for the analytics SDK's log formatter: names are logged as they are, records as their
// string form.
package app.example;

public class NameFormatter extends Component {
    public NameFormatter(MeasurementCore core) {
        super(core);
    }

    public String formatEventName(String name) {
        return name;
    }

    public String formatUserProperty(String name) {
        return name;
    }

    public String formatEvent(Event event) {
        return String.valueOf(event);
    }

    public String formatEventRecord(EventRecord eventRecord) {
        return String.valueOf(eventRecord);
    }

    public String formatBatch(UploadBatch batch) {
        return String.valueOf(batch);
    }
}
