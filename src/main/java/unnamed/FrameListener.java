/*
 * Callback interface for incoming stream frames (headers, data, requests and resets), each keyed
 * by stream id. NO_OP returns true from every boolean callback and ignores resets. It discards
 * data by skipping the given byte count from the source, so the source still advances past each
 * payload.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface FrameListener {

    Companion Companion = new Companion(null);

    FrameListener NO_OP = new Companion.NoOpFrameListener();

    boolean onHeaders(int streamId, List<Header> responseHeaders, boolean inFinished);

    boolean onData(int streamId, ItemSource source, int count, boolean inFinished) throws IOException;

    boolean onRequest(int streamId, List<Header> requestHeaders);

    void onReset(int streamId, ErrorCode errorCode);

    final class Companion {

        private Companion() {
        }

        /**
         * The marker constructor is the Kotlin synthetic form that builds the Companion field.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        private static final class NoOpFrameListener implements FrameListener {
            public NoOpFrameListener() {
            }

            @Override // unnamed.FrameListener
            public boolean onHeaders(int streamId, List<Header> responseHeaders, boolean inFinished) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override // unnamed.FrameListener
            public boolean onData(int streamId, ItemSource source, int count, boolean inFinished) throws IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                // Skipping rather than reading moves the source past this payload without
                // buffering it.
                source.skip(count);
                return true;
            }

            @Override // unnamed.FrameListener
            public boolean onRequest(int streamId, List<Header> requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override // unnamed.FrameListener
            public void onReset(int streamId, ErrorCode errorCode) {
                // Resets are ignored; only the non-null check runs.
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }
        }
    }
}
