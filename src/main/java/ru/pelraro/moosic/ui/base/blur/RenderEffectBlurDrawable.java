/*
 * Blurs with the platform's RenderEffect. Each draw re-records the source view into a RenderNode,
 * shifted by this view's screen position, and gives the node a blur effect. The node is then drawn
 * under the rounded clip, with the overlay and tint colors painted over it.
 */
package ru.pelraro.moosic.ui.base.blur;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;

import kotlin.jvm.internal.Intrinsics;

public final class RenderEffectBlurDrawable extends AbsBlurDrawable {
    private final RenderNode renderNode = new RenderNode("BlurNode");

    @Override
    public void updateRenderSize() {
      // The node spans the whole bounds, so the blur covers the entire background.
      renderNode.setPosition(0, 0, getWidth(), getHeight());
    }

    @Override
    public void drawBlur(Canvas canvas) {
        getRootView().getLocationOnScreen(getLocation());
        // The effect is rebuilt on every draw, so a changed blur radius shows on the next frame.
        renderNode.setRenderEffect(RenderEffect.createBlurEffect(getBlurRadius(), getBlurRadius(), Shader.TileMode.MIRROR));
        RecordingCanvas recordingCanvas = renderNode.beginRecording();
        Intrinsics.checkNotNullExpressionValue(recordingCanvas, "renderNode.beginRecording()");
        recordingCanvas.save();
        // For example, if the root sits at screen position (0, 400), the source is drawn 400 px
        // higher inside the node.
        recordingCanvas.translate(-getLocation()[0], -getLocation()[1]);
        getViewToBlur().draw(recordingCanvas);
        recordingCanvas.restore();
        renderNode.endRecording();

        canvas.save();
        canvas.clipPath(getClipPath());
        // Render nodes can only be drawn on a hardware-accelerated canvas.
        if (canvas.isHardwareAccelerated()) {
            canvas.drawRenderNode(renderNode);
        }
        // The overlay and tint are drawn even when the node is skipped on a software canvas.
        canvas.drawColor(getOverlayColor());
        canvas.drawColor(getTintColor());
        canvas.restore();
    }

}
