/*
 * Declares a frame-by-frame bitmap decoder over a ByteBuffer, with a cursor that advance moves and
 * resetCursor rewinds, plus an allocator for its buffers.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface FrameDecoder2 {
    int getCurrentFrameIndex();
    int getFrameCount();
    ByteBuffer getData();
    void advance();    // 移动到下一帧
    void setConfig(Bitmap.Config config);
    Bitmap getNextFrame();
    void resetCursor();    // 将帧移动到第一帧！
    int getWidth();
    int getHeight();
    void clear();

    /**
     * Each obtain method has a matching release method for handing the array or bitmap back.
     */
    interface BitmapAllocator {
        byte[] obtainByteArray(int size);
        int[] obtainIntArray(int size);

        Bitmap obtainBitmap(int width,int height,Bitmap.Config config);

        void releaseByteArray(byte[] bytes);
        void releaseIntArray(int[] array);
        void releaseBitmap(Bitmap bitmap);
    }
}
