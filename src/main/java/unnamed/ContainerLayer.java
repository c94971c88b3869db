/*
 * Layer that renders its model's shapes by wrapping them in one ContentGroup, and hands drawing,
 * bounds and key-path lookup to that group. Blur and drop-shadow effects come from the layer's own
 * model first and fall back to a given composition layer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends BaseLayer {
    private final CompositionLayer fallbackLayer;
    private final ContentGroup contentGroup;

    ContainerLayer(LottieDrawable lottieDrawable, Layer layerModel, CompositionLayer fallbackLayer) {
        super(lottieDrawable, layerModel);
        this.fallbackLayer = fallbackLayer;
        ShapeGroup shapeGroup = new ShapeGroup("__container", layerModel.getShapes(), false);
        contentGroup = new ContentGroup(lottieDrawable, this, shapeGroup);
        contentGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    protected void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // Base bounds are computed first, then the shapes are measured against the inherited
        // boundsMatrix rather than the parentMatrix argument.
        contentGroup.getBounds(outBounds, boundsMatrix, applyParents);
    }

    @Override
    void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Matrix and alpha are passed through unchanged to the content group.
        contentGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public BlurEffect getBlurEffect() {
        BlurEffect blurEffect = super.getBlurEffect();
        // fallbackLayer is consulted only when this layer's own effect is null.
        return blurEffect != null ? blurEffect : fallbackLayer.getBlurEffect();
    }

    @Override
    public DropShadowEffect getDropShadowEffect() {
        DropShadowEffect dropShadow = super.getDropShadowEffect();
        return dropShadow != null ? dropShadow : fallbackLayer.getDropShadowEffect();
    }
}
