/*
 * Checks the equalizer graph's transform both ways, first with the level axis upright and then
 * flipped by the offset flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The equalizer graph's values-to-pixels transform: bands 0..9 by level -12..12 dB into the content rect. */
@RunWith(RobolectricTestRunner.class)
public class ChartTransformerTest {
    private static void assertPoint(float x, float y, PointD point) {
        assertEquals(x, point.x, 0.01);
        assertEquals(y, point.y, 0.01);
    }

    @Test
    public void valuesMapIntoTheContentRectAndBack() {
        ZoomState viewPort = new ZoomState();
        viewPort.setViewSize(200f, 100f);
        viewPort.setContentRect(10f, 5f, 10f, 15f);
        ChartTransformer transformer = new ChartTransformer(viewPort);
        // With the 200 by 100 view inset 10, 5, 10, 15, the content spans x 10..190 and y 5..85.
        // That gives 20 px per band over 9 bands and 80/24 px per dB.
        transformer.prepareMatrixValue(0f, 9f, 24f, -12f);

        transformer.prepareMatrixOffset(false);
        assertPoint(10f, 85f, transformer.getPixelForValues(0f, -12f));
        assertPoint(190f, 5f, transformer.getPixelForValues(9f, 12f));
        // Back from (100, 45): (100 - 10) / 20 = 4.5 bands, and (85 - 45) / (80/24) - 12 = 0 dB.
        assertPoint(4.5f, 0f, transformer.getValuesByTouchPoint(100f, 45f));

        // Flipped, -12 dB meets the top edge and 12 dB meets the bottom.
        transformer.prepareMatrixOffset(true);
        assertPoint(10f, 5f, transformer.getPixelForValues(0f, -12f));
        assertPoint(190f, 85f, transformer.getPixelForValues(9f, 12f));
    }
}
