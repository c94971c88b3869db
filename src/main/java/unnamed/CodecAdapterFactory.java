/*
 * Chooses the MediaCodec adapter. The asynchronous adapter is used when apiMode and the SDK level
 * allow it; otherwise the default factory is used.
 */
package unnamed;

import java.io.IOException;

public final class CodecAdapterFactory implements CodecAdapter.CodecFactory {

    private boolean forceSynchronous;
    private int apiMode;
    private boolean asyncQueueing;

    public CodecAdapterFactory() {
        this.apiMode = 0;
        this.asyncQueueing = true;
    }

    @Override
    public CodecAdapter createCodec(CodecAdapter.Configuration2 configuration) throws IOException {
        // apiMode 1 enables the async path from SDK 23, and apiMode 0 only from SDK 31. Any other
        // apiMode always takes the synchronous factory.
        if ((apiMode == 1 && MathUtils.sdkInt >= 23) || (apiMode == 0 && MathUtils.sdkInt >= 31)) {
            // The track type comes from the format, is passed to the async factory and is named in
            // the log line.
            int trackType = MediaTypes.trackTypeOf(configuration.drmSession.format);

            AppLogger.info(
                    "DMCodecAdapterFactory",
                    "Creating an asynchronous MediaCodec adapter for track type " + MathUtils.trackTypeName(trackType));
            return new AsyncCodecAdapter.Factory(trackType, forceSynchronous, asyncQueueing).createCodec(configuration);
        }
        return new MediaCodecAdapter2.Factory().createCodec(configuration);
    }
}
