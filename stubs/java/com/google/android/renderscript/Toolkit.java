/*
 * Stand-in for the RenderScript Intrinsics Replacement Toolkit (published as source only, no
 * registry serves it): the one call the app makes, blur, done as a box blur over the pixels.
 */
package com.google.android.renderscript;

import android.graphics.Bitmap;

public final class Toolkit {
    public static final Toolkit INSTANCE = new Toolkit();

    private Toolkit() {
    }

    /** A blurred copy of input, each pixel the mean of the (2 radius + 1) square around it; restriction, when given, limits the blur to that area. */
    public Bitmap blur(Bitmap input, int radius, Range2d restriction) {
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        int startX = restriction == null ? 0 : restriction.getStartX();
        int endX = restriction == null ? width : restriction.getEndX();
        int startY = restriction == null ? 0 : restriction.getStartY();
        int endY = restriction == null ? height : restriction.getEndY();
        int[] rows = pass(pixels, width, height, radius, startX, endX, startY, endY, true);
        int[] result = pass(rows, width, height, radius, startX, endX, startY, endY, false);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(result, 0, width, 0, 0, width, height);
        return output;
    }

    /** Kotlin's default arguments: bit 2 a radius of 5, bit 4 no restriction. */
    public static Bitmap blur$default(Toolkit toolkit, Bitmap input, int radius, Range2d restriction, int mask, Object unused) {
        return toolkit.blur(input, (mask & 2) != 0 ? 5 : radius, (mask & 4) != 0 ? null : restriction);
    }

    private static int[] pass(int[] source, int width, int height, int radius, int startX, int endX, int startY, int endY, boolean horizontal) {
        int[] target = source.clone();
        for (int y = startY; y < endY; y++) {
            for (int x = startX; x < endX; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int d = -radius; d <= radius; d++) {
                    int sx = horizontal ? x + d : x;
                    int sy = horizontal ? y : y + d;
                    if (sx < startX || sx >= endX || sy < startY || sy >= endY) {
                        continue;
                    }
                    int p = source[sy * width + sx];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                target[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return target;
    }
}
