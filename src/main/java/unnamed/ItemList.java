/*
 * AutoValue holder of event batches; create wraps a list in BatchedLogRequestImpl, and
 * createBuilder returns a pretty-printing writer using the default format.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemList {
    public abstract List<EventBatch> getItems();

    public static ObjectWriter2 createBuilder() {
        return new ObjectWriterBuilder().setFormat(Format.DEFAULT).setPrettyPrinting(true).build();
    }

    public static ItemList create(List<EventBatch> items) {
        return new BatchedLogRequestImpl(items);
    }
}
