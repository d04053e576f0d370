/*
 * Exercises MeasurementCore under a Robolectric application. It writes the storage version to a
 * temporary file's channel and reads it back, checks that markAsUploader sets storageLock, and
 * checks that hasParamValue needs both a matching name and a matching long value.
 */
package app.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementCoreTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void storageVersionReadsBackWhatWasWritten() throws Exception {
        MeasurementCore core = new MeasurementCore(new InitOptions(RuntimeEnvironment.getApplication()));
        // Try-with-resources closes the channel and its file after the checks.
        try (FileChannel channel = new RandomAccessFile(folder.newFile(), "rw").getChannel()) {
            // A new, empty file reads as version 0.
            assertEquals(0, core.readStorageVersion(channel));
            // The write must report success with true before the value is read back.
            assertTrue(core.writeStorageVersion(0x01020304, channel));
            // Reads back through the same open channel.
            assertEquals(0x01020304, core.readStorageVersion(channel));
        }
    }

    @Test
    public void firstMarkAsUploaderTakesTheStorageLock() {
        MeasurementCore core = new MeasurementCore(new InitOptions(RuntimeEnvironment.getApplication()));
        core.markAsUploader();
        assertNotNull(core.storageLock);
    }

    @Test
    public void hasParamValueNeedsNameAndValueToMatch() {
        EventParam param = new EventParam();
        param.name = "_dbg";
        param.longValue = 1L;
        RawEvent event = new RawEvent();
        event.params = new EventParam[]{param};
        assertTrue(MeasurementCore.hasParamValue(event, "_dbg", 1L));
        // Same name with another value gives no match.
        assertFalse(MeasurementCore.hasParamValue(event, "_dbg", 2L));
        // Same value under another name gives no match.
        assertFalse(MeasurementCore.hasParamValue(event, "_r", 1L));
    }
}
