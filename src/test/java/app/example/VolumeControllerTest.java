/*
 * Setting a volume of -1 must make getVolume report 1.0.
 */
package app.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VolumeControllerTest {
    @Test
    public void unsetVolumeReadsFull() {
        VolumeController controller = new VolumeController();
        controller.setVolume(-1f);
        // A delta of 0 demands exactly 1.0.
        assertEquals(1.0f, controller.getVolume(), 0f);
    }
}
