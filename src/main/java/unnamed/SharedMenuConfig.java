/*
 * Immutable value that bundles a Context, primary and secondary actions and a label. AutoValue
 * generates the class with equals, hashCode and toString, and create builds it.
 */
package unnamed;

import android.content.Context;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SharedMenuConfig {

    public abstract Context getContext();

    public abstract ActionSpec getPrimaryAction();

    public abstract ActionSpec getSecondaryAction();

    public abstract String getLabel();

    public static SharedMenuConfig create(final Context context,
                                          final ActionSpec primaryAction,
                                          final ActionSpec secondaryAction,
                                          final String label) {
        // AutoValue rejects null arguments here, since no property is marked nullable.
        return new AutoValue_SharedMenuConfig(context, primaryAction, secondaryAction, label);
    }
}
