/*
 * Defines callbacks for decoder lifecycle, format, position, stream size, error, dropped-frame and
 * rendered-frame events, plus EventDispatcher, which forwards each event to one listener on a
 * Handler's thread. Each dispatch method posts a lambda to the handler, and the lambda calls a
 * private notify method that invokes the listener, so callers on any thread reach the listener
 * only on the handler's thread, in posting order. The constructor keeps the handler only when a
 * listener is given, which is what lets the notify methods treat the listener as present.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

/**
 * 事件日志记录器。
 */
public interface EventLogger {

    /**
     * 当解码器初始化时调用。
     * @param decoderName 解码器名称。
     * @param eventTime 事件时间。
     * @param initializationDuration 初始化所需的时间。
     */
    void onDecoderInitialized(String decoderName, long eventTime, long initializationDuration);

    /**
     * 当解码器被启用时调用。
     * @param contentFormat 内容格式。
     */
    void onDecoderEnabled(BufferInfo contentFormat);

    /**
     * 格式变化时调用。
     * @param format 格式。
     */
    @Deprecated
    void onFormatChangedLegacy(Format format);

    /**
     * 格式变化时调用。
     * @param contentFormat 内容格式。
     * @param ownerId 所有者标识。
     */
    void onFormatChanged(Format contentFormat, MediaKey ownerId);

    /**
     * 当解码器被禁用时调用。
     * @param contentFormat 内容格式。
     */
    void onDecoderDisabled(BufferInfo contentFormat);

    /**
     * 当位置变化时调用。
     * @param playbackPosition 当前播放位置。
     * @param totalCount 总数量。
     */
    void onPositionChanged(long playbackPosition, int totalCount);

    /**
     * 流更新时调用。
     * @param videoSize 视频尺寸。
     */
    void onStreamUpdate(VideoSize videoSize);

    /**
     * 当有错误发生时调用。
     * @param ex 捕获的异常。
     */
    void onError(Exception ex);

    /**
     * 当解码器名称确定时调用。
     * @param decoderName 解码器名称。
     */
    void onDecoderName(String decoderName);

    /**
     * 当丢帧时调用。
     * @param droppedFrameCount 丢帧数。
     * @param eventTime 事件时间。
     */
    void onDroppedFrames(int droppedFrameCount, long eventTime);

    /**
     * 渲染帧完成时调用。
     * @param dataSource 渲染的输出对象。
     * @param eventTime 事件时间。
     */
    void onRenderedFrame(Object dataSource, long eventTime);

    /**
     * With a null listener every dispatch method becomes a no-op, apart from the ensureValid call
     * in dispatchDecoderDisabled, so a dispatcher can be built without a Handler when nobody
     * listens.
     */
    final class EventDispatcher {
        public EventDispatcher(Handler handler, EventLogger eventLogger) {
            this.handler = eventLogger != null ? Preconditions.checkNotNull(handler) : null;
            this.listener = eventLogger;
        }

        public void dispatchRenderedFrame(final Object outputObjectAccepted) {
            if (handler != null) {
                // The time is read on the calling thread before posting, so it marks when the
                // frame was reported rather than when the handler gets to run the callback.
                long currentTime = SystemClock.elapsedRealtime();
                handler.post(() -> {
                    notifyRenderedFrame(outputObjectAccepted, currentTime);
                });
            }
        }

        public void dispatchStreamUpdate(final VideoSize videoSize) {
            if (handler != null) {
                handler.post(() -> {
                    notifyStreamUpdate(videoSize);
                });
            }
        }

        public void dispatchDecoderName(final String decoderName) {
            if (handler != null) {
                handler.post(() -> {
                    notifyDecoderName(decoderName);
                });
            }
        }

        public void dispatchDecoderInitialized(final String decoderName, final long l, final long j) {
            if (handler != null) {
                handler.post(() -> {
                    notifyDecoderInitialized(decoderName, l, j);
                });
            }
        }

        public void dispatchDecoderEnabled(final BufferInfo bufferInfo) {
            if (handler != null) {
                handler.post(() -> {
                    notifyDecoderEnabled(bufferInfo);
                });
            }
        }

        /**
         * Unlike dispatchRenderedFrame, this method and the other time-carrying ones pass the
         * caller's values through unchanged.
         */
        public void dispatchDroppedFrames(final int i, final long j) {
            if (handler != null) {
                handler.post(() -> {
                    notifyDroppedFrames(i, j);
                });
            }
        }

        public void dispatchFormatChanged(final Format format, final MediaKey mediaKey) {
            if (handler != null) {
                handler.post(() -> {
                    notifyFormatChanged(format, mediaKey);
                });
            }
        }

        public void dispatchError(final Exception ex) {
            if (handler != null) {
                handler.post(() -> {
                    notifyError(ex);
                });
            }
        }

        public void dispatchDecoderDisabled(final BufferInfo bufferInfo) {
            // This call runs on the caller's thread even when no listener is set, and
            // notifyDecoderDisabled repeats it on the handler thread before the listener sees the
            // object.
            bufferInfo.ensureValid();
            if (handler != null) {
                handler.post(() -> {
                    notifyDecoderDisabled(bufferInfo);
                });
            }
        }

        public void dispatchPositionChanged(final long j, final int i) {
            if (handler != null) {
                handler.post(() -> {
                    notifyPositionChanged(j, i);
                });
            }
        }

        private void notifyRenderedFrame(Object settings, long millis) {
            // castNonNull is reached only from posted lambdas, which exist only when the handler,
            // and so the listener, was set at construction.
            NullChecks.castNonNull(listener).onRenderedFrame(settings, millis);
        }
        private void notifyStreamUpdate(VideoSize rulesAcceptedEvent) {
            NullChecks.castNonNull(listener).onStreamUpdate(rulesAcceptedEvent);
        }

        private void notifyDecoderName(String name) {
            NullChecks.castNonNull(listener).onDecoderName(name);
        }

        private void notifyDecoderInitialized(String name, long j, long j2) {
            NullChecks.castNonNull(listener).onDecoderInitialized(name, j, j2);
        }

        private void notifyDecoderEnabled(BufferInfo info) {
            NullChecks.castNonNull(listener).onDecoderEnabled(info);
        }

        private void notifyDroppedFrames(int i, long j) {
            NullChecks.castNonNull(listener).onDroppedFrames(i, j);
        }

        private void notifyFormatChanged(Format format, MediaKey media) {
            // Both the deprecated callback and the current one fire for every format change,
            // legacy first, so a listener implementing both gets two calls for one event.
            NullChecks.castNonNull(listener).onFormatChangedLegacy(format);
            NullChecks.castNonNull(listener).onFormatChanged(format, media);
        }

        private void notifyError(Exception videoFeedbackType) {
            NullChecks.castNonNull(listener).onError(videoFeedbackType);
        }

        private void notifyDecoderDisabled(BufferInfo info) {
            info.ensureValid();
            NullChecks.castNonNull(listener).onDecoderDisabled(info);
        }

        private void notifyPositionChanged(long j, int i) {
            NullChecks.castNonNull(listener).onPositionChanged(j, i);
        }
        /**
         * Both fields are fixed at construction, and the listener is the single receiver for all
         * posted events.
         */
        private final EventLogger listener;
        private final Handler handler;
    }
}
