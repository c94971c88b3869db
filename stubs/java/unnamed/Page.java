// Stand-in for an image of the myTarget ad SDK (not served here): its address and size, and the bitmap once loaded.
// Nothing loads it here (see PageLoader), so the bitmap stays null.
package unnamed;

import android.graphics.Bitmap;

public final class Page {
    private final String url;
    private final int width;
    private final int height;
    private Bitmap bitmap;

    private Page(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public static Page create(String url, int width, int height) {
        return new Page(url, width, height);
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getImage() {
        return bitmap;
    }
}
