/*
 * Transformer that calls finalizeItems on each section of the result and returns that same
 * ProcessorResult instance. The slot and context arguments are not used. Instances come only from
 * create.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FinalizingProcessor extends ContextualTransformer<ProcessorResult> {

    private FinalizingProcessor() {
    }

    @NonNull
    public static FinalizingProcessor create() {
        return new FinalizingProcessor();
    }

    @NonNull
    @Override
    public ProcessorResult transform(@NonNull final ProcessorResult input, @Nullable final AdSlot slot, @NonNull final Context context) {
        for (ItemGroup<SingleStringHolder> adata : input.getSections()) {
            adata.finalizeItems();
        }
        return input;
    }
}
