/*
 * Uses Robolectric's fake clock to check a 1000 ms interval. The first acquire passes, one at 999
 * ms fails, and one at 1000 ms passes.
 */
package app.example;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimedGateTest {
    @Test
    public void refusesWithinTheIntervalAndAllowsAfterIt() {
        TimedGate gate = new TimedGate(1000L);
        assertTrue(gate.tryAcquire());
        // ShadowSystemClock moves the clock that Robolectric reports, so the test does not wait in
        // real time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999L));
        assertFalse(gate.tryAcquire());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1L));
        assertTrue(gate.tryAcquire());
    }
}
