/*
 * Rebuilds the chart offset matrix from the view port edges, mirroring it horizontally when
 * inverted.
 */
package unnamed;

public class FlippedChartTransformer extends ChartTransformer {
    public FlippedChartTransformer(ZoomState viewPortHandler) {
        super(viewPortHandler);
    }

    @Override
    public void prepareMatrixOffset(boolean inverted) {
        offsetMatrix.reset();
        if (!inverted) {
            // Moves the origin to the left content edge and the bottom content edge.
            offsetMatrix.postTranslate(viewPortHandler.getContentLeft(), viewPortHandler.getViewHeight() - viewPortHandler.getBottomOffset());
        } else {
            offsetMatrix.setTranslate(-(viewPortHandler.getViewWidth() - viewPortHandler.getRightOffset()), viewPortHandler.getViewHeight() - viewPortHandler.getBottomOffset());
            // Applied after the translation, so x maps to (viewWidth - rightOffset) - x: 0 lands
            // on the right content edge, and values grow leftward.
            offsetMatrix.postScale(-1.0f, 1.0f);
        }
    }
}
