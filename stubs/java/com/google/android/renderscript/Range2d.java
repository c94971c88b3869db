/*
 * Stand-in for the RenderScript Intrinsics Replacement Toolkit's area of an image (see Toolkit):
 * columns startX until endX, rows startY until endY.
 */
package com.google.android.renderscript;

public final class Range2d {
    private final int startX;
    private final int endX;
    private final int startY;
    private final int endY;

    public Range2d(int startX, int endX, int startY, int endY) {
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    public int getStartX() {
        return startX;
    }

    public int getEndX() {
        return endX;
    }

    public int getStartY() {
        return startY;
    }

    public int getEndY() {
        return endY;
    }
}
