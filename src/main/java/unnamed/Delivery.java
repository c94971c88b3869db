/*
 * Defines a Delivery contract that can be dispatched, processed and released. It also defines the
 * data it carries: named, versioned Blob payloads and a Response bundling a status, a message,
 * blob entries and a body. A Factory creates deliveries and exposes its instances. IdGenerator
 * produces sequential ids with an optional prefix.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Collections;
import java.util.List;

public interface Delivery {

    public static final class Blob {
        public final byte[] data;
        public final String name;
        public final int version;

        public Blob(String name, int version, byte[] value) {
            this.name = name;
            this.version = version;
            this.data = value;
        }
    }

    public static final class Response {
        public final byte[] body;
        public final List<Blob> entries;
        public final String message;
        public final int status;

        public Response(int status, String message, List<Blob> entries, byte[] body) {
            this.status = status;
            this.message = message;
            // A null list becomes an empty list. Otherwise callers get a read-only view, so
            // entries cannot be changed through this field.
            this.entries = entries == null ? Collections.emptyList() : Collections.unmodifiableList(entries);
            this.body = body;
        }
    }

    public interface Factory {
        Delivery create(int c, Response entry);

        SparseArray<Delivery> getInstances();
    }

    void dispatch(StreamInfo logContext, NoOpCallback callback, IdGenerator idGenerator);

    void process(FlvDataReader scriptTagPayloadReader, int flags) throws RequestException;

    void release();

    /**
     * currentId uses Integer.MIN_VALUE to mean that no id has been generated yet.
     */
    public static final class IdGenerator {
        private final String idPrefix;
        private String idString;
        private int currentId = Integer.MIN_VALUE;
        private final int firstId;
        private final int step;

        public IdGenerator(int firstId, int step) {
            this(Integer.MIN_VALUE, firstId, step);
        }

        public IdGenerator(int prefixId, int firstId, int step) {
            // A prefix of 3 gives "3/". Integer.MIN_VALUE means no prefix, so the id string is
            // just the number.
            this.idPrefix = prefixId != Integer.MIN_VALUE ? new StringBuilder(12).append(prefixId).append("/").toString() : "";
            this.firstId = firstId;
            this.step = step;
            this.idString = "";
        }

        /**
         * Guards both getters, so generateNewId must run at least once before either of them.
         */
        private void checkGenerated() {
            if (this.currentId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }

        public int getId() {
            checkGenerated();
            return this.currentId;
        }

        public String getIdString() {
            checkGenerated();
            return this.idString;
        }

        /**
         * The first call yields firstId; each later call adds step. With prefix 3, first 1 and
         * step 2, the ids run "3/1", "3/3", "3/5". Capacity 11 covers any int, sign included.
         */
        public void generateNewId() {
            int i = this.currentId;
            int i2 = i == Integer.MIN_VALUE ? this.firstId : i + this.step;
            this.currentId = i2;
            String valueOf = String.valueOf(this.idPrefix);
            this.idString = new StringBuilder(valueOf.length() + 11).append(valueOf).append(i2).toString();
        }
    }
}
