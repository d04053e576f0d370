// Stand-in for the analytics SDK's event database: stores nothing and finds nothing. Its SQL
// database is an empty one in memory, so given SQL fails with SQLiteException.
package app.example;

import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class DatabaseHelper extends Component {
    private SQLiteDatabase database;

    public DatabaseHelper(MeasurementCore core) {
        super(core);
    }

    public SQLiteDatabase getWritableDatabase() {
        if (this.database == null) {
            this.database = SQLiteDatabase.create(null);
        }
        return this.database;
    }

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }

    public void pruneOldData() {
    }

    public AppRecord getApp(String appId) {
        return null;
    }

    public void saveApp(AppRecord appRecord) {
    }

    public String getNextQueuedAppId() {
        return null;
    }

    public String getAppIdForConfigFetch(long configFetchedBefore) {
        return null;
    }

    public long getMaxQueueRowId() {
        return 0L;
    }

    public List<Pair<EventMetadata, Long>> getQueuedBundles(String appId, int maxBundles, int maxBatchSize) {
        return Collections.emptyList();
    }

    public void queueBundle(EventMetadata metadata, boolean realtime) {
    }

    public boolean hasRawEvents() {
        return false;
    }

    public boolean hasRealtimeRawEvents() {
        return false;
    }

    public boolean hasRealtimeQueuedBundles() {
        return false;
    }

    public long getLastRawEventTime() {
        return 0L;
    }

    public long getLastQueuedBundleTime() {
        return 0L;
    }

    public long saveRawEventMetadata(EventMetadata metadata) throws IOException {
        return 0L;
    }

    public boolean saveRawEvent(EventRecord eventRecord, long metadataRowId, boolean realtime) {
        return false;
    }

    public void deleteRawEvents(List<Long> rowIds) {
    }

    public long deleteExcessRawEvents(String appId) {
        return 0L;
    }

    public EventCounts getDailyCounts(long day, String appId, boolean countEvent, boolean countPublic, boolean countConversion, boolean countError, boolean countRealtime) {
        return new EventCounts();
    }

    public EventAggregate getEventAggregate(String appId, String name) {
        return null;
    }

    public void saveEventAggregate(EventAggregate aggregate) {
    }

    public long getEventNameCount(String appId) {
        return 0L;
    }

    public long getCounter(String appId, String name) {
        return -1L;
    }

    public UserAttribute getUserAttribute(String appId, String name) {
        return null;
    }

    public List<UserAttribute> getUserAttributes(String appId) {
        return Collections.emptyList();
    }

    public boolean setUserAttribute(UserAttribute userAttribute) {
        return false;
    }

    public void deleteUserAttribute(String appId, String name) {
    }

    public ConditionalProperty getConditionalProperty(String appId, String name) {
        return null;
    }

    public List<ConditionalProperty> queryConditionalProperties(String selection, String[] selectionArgs) {
        return Collections.emptyList();
    }

    public boolean saveConditionalProperty(ConditionalProperty conditionalProperty) {
        return false;
    }

    public void deleteConditionalProperty(String appId, String name) {
    }
}
