/*
 * Holds the text, alignment and text size for a chart's description label, taking the rest of its
 * styling from ChartLabelStyle; a new instance starts with placeholder text, right alignment and
 * an 8 dp size.
 */
package unnamed;

import android.graphics.Paint;

public class ChartDescription extends ChartLabelStyle {

    private String description = "Description Label";

    private Paint.Align alignment = Paint.Align.RIGHT;

    ///////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS / INIT
    ///////////////////////////////////////////////////////////////////////////

    public ChartDescription() {
        // Replaces the inherited textSize with the pixel value that DpUtils returns for 8 dp.
        textSize = DpUtils.convertDpToPixel(8f);
    }

    ///////////////////////////////////////////////////////////////////////////
    // GETTERS
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Returns the text alignment used for the description text.
     */
    public Paint.Align getAlignment() {
        return alignment;
    }

    private ChartLayout layout;

    public ChartLayout getLayout() {
        return layout;
    }

    /**
     * Returns the description text.
     */
    public String getDescription() {
        return description;
    }
}
