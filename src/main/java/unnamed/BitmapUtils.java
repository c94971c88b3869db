/*
 * Static helpers for bitmaps and drawables: saving to PNG, decoding a file at a reduced sample
 * size, cropping and scaling, crossfading an ImageView, averaging colors, and clipping images to a
 * centered square. decodeSampledBitmap reads only the image bounds first, then asks
 * calculateInSampleSize for a power-of-two factor. That method caps sizes by the GPU texture limit
 * from getMaxTextureSize. The limit is queried once and cached in a static field shared by all
 * callers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLES10;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import ru.pelraro.moosic.ui.utils.CrossfadeAnimation;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public class BitmapUtils {

    /**
     * Cached GL maximum texture size; 0 means not yet queried, and getMaxTextureSize fills it on
     * the first call.
     */
    private static int maxTextureSize;

    public static void saveBitmap(Bitmap bitmap, File file, int quality) throws IOException {
        OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
        try {
            // PNG is lossless, so Android ignores the quality argument for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
            outputStream.flush();
        } finally {
            // Runs in finally so the file stream is closed even when compress or flush throws.
            outputStream.close();
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The first pass decodes only the dimensions into outWidth and outHeight, without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        // The second pass decodes the pixels with the chosen sample size. BitmapFactory returns
        // null here if the file cannot be decoded.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void setImageWithFade(ImageView imageView, Drawable newDrawable, int duration) {
        Drawable oldDrawable = imageView.getDrawable();
        // A view with no drawable fades in from transparent.
        if (oldDrawable == null) {
            oldDrawable = new ColorDrawable(Color.TRANSPARENT);
        } else if (oldDrawable instanceof CrossfadeDrawable) {
            oldDrawable = ((CrossfadeDrawable) oldDrawable).getBase();
        }
        CrossfadeDrawable crossfadeDrawable = new CrossfadeDrawable();
        crossfadeDrawable.setBase(oldDrawable);
        crossfadeDrawable.setOverlay(newDrawable);
        imageView.setImageDrawable(crossfadeDrawable);
        CrossfadeAnimation animation = new CrossfadeAnimation(0f, crossfadeDrawable);
        animation.setDuration(duration);
        imageView.startAnimation(animation);
    }

    public static Bitmap scaleBitmap(Bitmap source, int reqWidth, int reqHeight, boolean inCenter) {
        int srcHeight = source.getHeight();
        int srcWidth = source.getWidth();
        float scale;
        Matrix matrix;
        int xOrigin;
        int yOrigin;
        if (inCenter) {
            // True when the source is taller than the requested aspect ratio. For example, a
            // 1000x2000 source asked for 100x100 gives cropHeight 1000, yOrigin 500 and scale 0.1,
            // so the middle 1000x1000 square becomes 100x100.
            if (srcHeight * reqWidth > srcWidth * reqHeight) {
                int cropHeight = srcWidth * reqHeight / reqWidth;
                xOrigin = 0;
                yOrigin = (srcHeight - cropHeight) / 2;
                srcHeight = cropHeight;

                // Uses the full source width because only the height was cropped in this branch.
                scale = (float) reqWidth / source.getWidth();
            } else {
                // Wider sources crop the width instead: 2000x1000 asked for 100x100 gives
                // cropWidth 1000, xOrigin 500 and scale 100/1000.
                int cropWidth = srcHeight * reqWidth / reqHeight;
                xOrigin = (srcWidth - cropWidth) / 2;
                yOrigin = 0;
                srcWidth = cropWidth;

                scale = (float) reqHeight / source.getHeight();
            }

            matrix = new Matrix();
            matrix.postScale(scale, scale);
        } else {
            float xScale = (float) reqWidth / source.getWidth();
            float yScale = (float) reqHeight / source.getHeight();
            // Without cropping, the whole image is scaled by the larger ratio so it covers both
            // requested sides. For example, 200x100 asked for 100x100 uses 1.0 and stays 200x100.
            float maxScale = Math.max(xScale, yScale);

            matrix = new Matrix();
            matrix.postScale(maxScale, maxScale);

            xOrigin = 0;
            yOrigin = 0;
        }

        return Bitmap.createBitmap(source, xOrigin, yOrigin,
                srcWidth, srcHeight, matrix, false);
    }

    public static Drawable getDrawableById(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static boolean isDark(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Dark means the HSV value (brightness) is below one half.
        return hsv[2] < 0.5;
    }

    public static int calculateInSampleSize(int srcWidth, int srcHeight, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        int maxTextureSize = getMaxTextureSize();

        // Unspecified requested size
        if (reqWidth == 0) {
            reqWidth = maxTextureSize;
        // Whatever size requested
        } else if (reqWidth < 0) {
            reqWidth = Integer.MAX_VALUE;
        }

        if (reqHeight == 0) {
            reqHeight = maxTextureSize;
        } else if (reqHeight < 0) {
            reqHeight = Integer.MAX_VALUE;
        }

        // Sampling happens only when the source exceeds the request in at least one dimension;
        // otherwise the result stays 1.
        if (srcWidth > reqWidth || srcHeight > reqHeight) {
            // First halves until both sides fit the texture limit, so the decoded bitmap can be
            // drawn.
            while ((srcWidth > maxTextureSize) || (srcHeight > maxTextureSize)) {
                srcWidth /= 2;
                srcHeight /= 2;

                inSampleSize *= 2;
            }
            // Then keeps halving while the halved size still meets the request. For example,
            // 4000x3000 asked for 1000x1000 with a 4096 limit halves to 2000x1500 (factor 2), then
            // 1000x750 is too small, so it returns 2.
            while (true) {
                srcWidth /= 2;
                srcHeight /= 2;

                if(srcWidth < reqWidth || srcHeight < reqHeight) {
                    break;
                }
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap drawableToBitmap(Drawable src, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        Rect srcRect = new Rect(0, 0, width, height);
        // Bounds cover the whole new bitmap, so the drawable is stretched to width x height.
        src.setBounds(srcRect);
        src.draw(canvas);

        return bitmap;
    }

    public static Rect computeCenterCropRect(int srcWidth, int srcHeight, int reqWidth, int reqHeight) {
        Rect dst = new Rect();

        float xRatio = (float) reqWidth / (float) srcWidth;
        float yRatio = (float) reqHeight / (float) srcHeight;

        float scale;
        // Picks the side that needs the larger scale so the result covers the whole request.
        // Overflow gives edges outside the area: a 200x100 source asked for 100x100 scales by 1
        // and gets left -50, right 150.
        if (xRatio > yRatio) {
            scale = xRatio * (float) srcHeight;

            dst.left = 0;
            dst.right = reqWidth;

            dst.top = (int) ((reqHeight - scale) / 2);
            dst.bottom = (int) (dst.top + scale);
        } else {
            scale = yRatio * (float) srcWidth;

            dst.top = 0;
            dst.bottom = reqHeight;

            dst.left = (int) ((reqWidth - scale) / 2);
            dst.right = (int) (dst.left + scale);
        }

        return dst;
    }

    public static int getAverageColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Copies every pixel into one int array, so memory grows with width times height.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // long sums keep large bitmaps from overflowing channel totals.
        long a = 0, r = 0, g = 0, b = 0;
        for (int pixel : pixels) {
            a += Color.alpha(pixel);
            r += Color.red(pixel);
            g += Color.green(pixel);
            b += Color.blue(pixel);
        }
        // Guards the division when the pixel array is empty.
        int count = Math.max(pixels.length, 1);
        return Color.argb((int) (a / count), (int) (r / count), (int) (g / count), (int) (b / count));
    }

    public static Drawable toSquareDrawable(Drawable drawable) {
        int dw, dh; //draw width, draw height
        int x = 0, y = 0;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Takes a centered square with the shorter side. For example, 300x200 gives the rect
        // (50,0,250,200).
        if (height > width) {
            x = 0;
            y = (height - width) / 2;

            dw = width;
            dh = width;
        } else {
            x = (width - height) / 2;
            y = 0;

            dw = height;
            dh = height;
        }

        Rect rect = new Rect(x, y, x + dw, y + dh);
        // The square region is clipped by ClippedDrawable and then wrapped in CircleDrawable.
        return new CircleDrawable(new ClippedDrawable(drawable, rect));
    }

    public static int getMaxTextureSize() {
        // Safe minimum default size
        final int IMAGE_MAX_BITMAP_DIMENSION = 2048;

        // Queries the GPU only while the cache is 0; later calls return the cached value.
        if (maxTextureSize == 0) {
            int[] maxSize = new int[1];

            GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
            maxTextureSize = maxSize[0];
            // If the GLES10 query left 0, it tries the current EGL context, then falls back to
            // 2048.
            if (maxTextureSize == 0) {
                EGL10 egl = (EGL10) EGLContext.getEGL();

                ((GL10) egl.eglGetCurrentContext().getGL()).glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
                maxTextureSize = maxSize[0];
                if (maxTextureSize == 0) {
                    maxTextureSize = IMAGE_MAX_BITMAP_DIMENSION;
                }
            }
        }

        return maxTextureSize;
    }

    public static Bitmap toSquareBitmap(Context context, Bitmap bitmap) {
        Drawable squareDrawble = toSquareDrawable(new BitmapDrawable(context.getResources(), bitmap));
        // The output keeps the input's width and height, and the squared drawable is drawn across
        // those full bounds.
        Bitmap squaredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        squareDrawble.setBounds(0, 0, squaredBitmap.getWidth(), squaredBitmap.getHeight());

        Canvas canvas = new Canvas(squaredBitmap);
        squareDrawble.draw(canvas);

        return squaredBitmap;
    }
}
