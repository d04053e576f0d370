/*
 * Covers the settle-once rule of SettableFuture. Resolve feeds value callbacks and reject feeds
 * error callbacks. Listeners added after settling still run, and a second settle throws
 * UnsupportedOperationException.
 */
package app.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettableFutureTest {
    @Test
    public void listenersAddedBeforeAndAfterResolveGetTheValue() {
        SettableFuture<String> future = new SettableFuture<>();
        List<Object> values = new ArrayList<>();
        future.addListener(values::add, () -> values.add("error"));
        future.resolve("done");
        // This listener is added after resolve, yet it still receives "done", which gives two
        // entries.
        future.addListener(values::add, () -> values.add("error"));
        assertEquals(Arrays.asList("done", "done"), values);
    }

    @Test
    public void rejectRunsTheErrorCallback() {
        SettableFuture<String> future = new SettableFuture<>();
        List<Object> values = new ArrayList<>();
        future.addListener(values::add, () -> values.add("error"));
        future.reject();
        // Only the error callback ran, and no value was added.
        assertEquals(Arrays.asList("error"), values);
    }

    @Test
    public void aSecondSettleThrows() {
        SettableFuture<String> future = new SettableFuture<>();
        future.resolve("done");
        // A reject after resolve counts as a second settle.
        assertThrows(UnsupportedOperationException.class, future::reject);
    }
}
