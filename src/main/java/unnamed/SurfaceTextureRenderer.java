package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Draws the frames of a {@link SurfaceTexture} with GLES, applying orientation updates and shape
 * changes that are queued by frame timestamp.
 */
final class SurfaceTextureRenderer implements OutputFormatListener, FrameSink {

    // Atomic flags for rendering.
    private final AtomicBoolean frameAvailable = new AtomicBoolean();
    /**
     * Starts true so the first frame drawn begins from an identity transform; reset() arms it
     * again.
     */
    private final AtomicBoolean needsIdentity = new AtomicBoolean(true);

    // Timing queues.
    private final TimedQueue<Long> timestamps = new TimedQueue();
    private final TimedQueue<SphereShape> frames = new TimedQueue();

    // Rendering helpers.
    private final VideoDrawer drawer = new VideoDrawer();
    private final OrientationTracker orientationTracker = new OrientationTracker();

    // Rendering matrices.
    private final float[] transformMatrix = new float[16];
    private final float[] outputMatrix = new float[16];

    // Render data.
    private volatile int rotation = 0;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private byte[] sampleData;
    /**
     * Starts at -1, so the first sample usually counts as a change.
     */
    private int sampleRotation = -1;

    public SurfaceTextureRenderer() {}

    /**
     * Queues a new shape for the given timestamp when the sample data or the rotation changed.
     * A rotation of -1 falls back to the rotation set by {@link #setRotation}.
     */
    private void processSample(byte[] newSampleData, int newRotation, long timestampUs) {
        byte[] oldSampleData = sampleData;
        int oldSampleRotation = sampleRotation;
        sampleData = newSampleData;
        // A rotation of -1 means the sample gives none, so the value from setRotation is used
        // instead.
        sampleRotation = (newRotation == -1) ? rotation : newRotation;
        // Arrays.equals treats two null arrays as equal, so repeated null samples queue nothing.
        boolean changed = oldSampleRotation != sampleRotation
                || !Arrays.equals(oldSampleData, sampleData);
        if (!changed) {
            return;
        }
        SphereShape shape = null;
        if (sampleData != null) {
            shape = FrameDecoder.decode(sampleData, sampleRotation);
        }
        // A sphere is used when there is no data, decoding gives nothing, or the drawer cannot use
        // the decoded shape.
        if ((shape == null)
                || !VideoDrawer.isReady(shape)) {
            shape = SphereShape.createSphere(sampleRotation);
        }
        // Keyed by output time, so the shape takes effect only when a frame at that time is drawn.
        frames.add(timestampUs, shape);
    }

    /**
     * Indicates that a new frame is available.
     */
    private void onFrameAvailable(@SuppressWarnings("unused") SurfaceTexture unused) {
        // May run on a different thread from draw; the atomic flag passes the signal to the GL
        // thread.
        frameAvailable.set(true);
    }

    /**
     * Binds and draws the latest frame. Must be preceded by a call to {@link #createSurfaceTexture}.
     */
    public void draw(float[] mvpMatrix, boolean mvpMatrixInvalidated) {
        // Clear the colour buffer.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlUtils.checkGlError();

        // compareAndSet collapses several availability signals between draws into one texture
        // update.
        if (frameAvailable.compareAndSet(true, false)) {
            // Update the SurfaceTexture's external texture.
            Checks.checkNotNull(surfaceTexture).updateTexImage();
            GlUtils.checkGlError();
            // The reset happens once after construction or reset(); later frames build on the
            // tracked transform.
            if (needsIdentity.compareAndSet(true, false)) {
                // Start again from an identity matrix.
                Matrix.setIdentityM(transformMatrix, 0);
            }
            long frameTimestamp = surfaceTexture.getTimestamp();
            Long orientationTimeUs = timestamps.pollFor(frameTimestamp);
            // Apply the orientation queued for this frame.
            if (orientationTimeUs != null) {
                orientationTracker.update(transformMatrix, orientationTimeUs);
            }
            // Update the mesh.
            SphereShape shape = frames.pollLatest(frameTimestamp);
            if (shape != null) {
                drawer.setShape(shape);
            }
        }
        // Combine the given matrix with the transform matrix.
        Matrix.multiplyMM(outputMatrix, 0, mvpMatrix, 0, transformMatrix, 0);
        // Draw the texture with the combined matrix.
        drawer.drawFrame(textureId, outputMatrix, mvpMatrixInvalidated);
    }

    /**
     * Creates a texture to render the video to and the SurfaceTexture that feeds it.
     */
    public SurfaceTexture createSurfaceTexture() {
        // Set the clear colour.
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        GlUtils.checkGlError();
        // Init the geometry.
        drawer.init();
        GlUtils.checkGlError();
        // Generate a texture to render to.
        textureId = GlUtils.createTexture();
        // Create the SurfaceTexture that will feed this textureId.
        surfaceTexture = new SurfaceTexture(textureId);
        SurfaceTextureRenderer self = this;
        // Registered once here; frames arriving before the first draw only set the flag.
        surfaceTexture.setOnFrameAvailableListener(surfaceTexture -> self.onFrameAvailable(surfaceTexture));
        return surfaceTexture;
    }

    // OutputFormatListener and FrameSink methods.

    @Override
    public void reset() {
        timestamps.clear();
        orientationTracker.reset();
        // The next frame restarts from identity instead of the old transform.
        needsIdentity.set(true);
    }

    @Override
    public void updateMatrix(long timestamp, float[] matrix) {
        orientationTracker.apply(timestamp, matrix);
    }

    @Override
    public void onOutputFormat(long inputTimeUs, long outputTimeUs, Format format, MediaFormat mediaFormat) {
        // Maps output time to input time so draw can find the input time for each frame.
        timestamps.add(outputTimeUs, inputTimeUs);
        processSample(format.projectionData, format.stereoMode, outputTimeUs);
    }

    /**
     * Only affects samples processed after this call that give no rotation of their own.
     */
    public void setRotation(int rotation) {
              this.rotation = rotation;
    }
}
