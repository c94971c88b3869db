package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * {@link RequestBody} с возможностью отслеживания процесса записи.
 *
 * @property requestBody Тело запроса
 * @property listener Листенер для отслеживания процесса
 */
public final class ProgressRequestBody extends RequestBody {

    /**
     * Интервал обновления прогресса (160 мс.)
     */
    private static final long THROTTLE_INTERVAL_MS = TimeUnit.MILLISECONDS.toMillis(160);

    private final RequestBody requestBody;

    private final ProgressListener listener;

    /**
     * Time of the last report. It starts at 0, so the first write is always reported.
     */
    private long lastNotifyTimeMs;

    /**
     * Основной конструктор.
     */
    public ProgressRequestBody(
            RequestBody requestBody,
            ProgressListener listener
    ) {
        super();
        Intrinsics.checkNotNullParameter(requestBody, "requestBody");
        this.requestBody = requestBody;
        this.listener = listener;
    }

    /**
     * Оповестить о прогрессе
     */
    private void reportProgress(long bytesWritten, long contentLength) {
        // если слушателя нет - ничего не делать
        if (listener == null) {
            return;
        }
        // если интервал обновления не вышел - ничего не делать
        if (System.currentTimeMillis() - lastNotifyTimeMs < THROTTLE_INTERVAL_MS) {
            return;
        }
        // множитель для перехода к масштабированным значениям (шкала до 1000)
        float scale = 1000.0F / (float) contentLength;

        // уведомление о прогрессе
        listener.onProgress(
                (int) (bytesWritten * scale),
                (int) (contentLength * scale)
        );

        // Values go out on a 0..1000 scale: 500_000 of 2_000_000 bytes gives scale 0.0005 and
        // reports (250, 1000). The time is stamped after the listener returns.
        lastNotifyTimeMs = System.currentTimeMillis();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // Every chunk the wrapped body writes passes through ProgressForwardingSink, which counts
        // it before reporting.
        BufferedSink progressSink = AssertionUtil.buffer(new ProgressForwardingSink(sink));

        requestBody.writeTo(progressSink);

        // Flush so bytes still held in the wrapping buffer reach sink before writeTo returns.
        progressSink.flush();
    }

    // region Companion

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // endregion
    
    // region Inner
    
    /**
     * Sink, отслеживающий процесс.
     *
     * @property bytesWritten Кол-во записанных байтов
     * @property contentLength Размер контента
     */
    private final class ProgressForwardingSink extends ForwardingSink {

        private long bytesWritten;

        /**
         * -1 means the length has not been fetched yet.
         */
        private long contentLength = -1L;

        /**
         * Основной конструктор.
         */
        public ProgressForwardingSink(Sink delegate) {
            super(delegate);
            Intrinsics.checkNotNullParameter(delegate, "delegate");
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            Intrinsics.checkNotNullParameter(source, "source");
            super.write(source, byteCount);

            bytesWritten += byteCount;

            // The length is fetched on the first write and cached. It is fetched again only while
            // it stays negative.
            if (contentLength < 0) {
                contentLength = ProgressRequestBody.this.contentLength();
            }

            // оповещение об изменении прогресса
            if (contentLength < 0) {
                // With an unknown length, progress is reported as 0 out of 1, which is 0 on the
                // 0..1000 scale.
                reportProgress(0, 1);
            } else {
                reportProgress(bytesWritten, contentLength);
            }
        }

    }

    // endregion

}
