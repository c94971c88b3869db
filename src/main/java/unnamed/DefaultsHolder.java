/*
 * Toggle built with null, false and null parent arguments, paired with a Default holder over
 * ToggleRegistry.INSTANCE, exposed once as DEFAULT.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultsHolder extends ToggleRegistry.Toggle {

    public static final Default DEFAULT = new Default(null);

    protected DefaultsHolder() {
        super(null, false, null);
    }

    public static final class Default extends ToggleRegistryHolder {
        private Default() {
            super(ToggleRegistry.INSTANCE);
        }

        public Default(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
