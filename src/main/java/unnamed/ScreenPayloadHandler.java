/*
 * Item tying a screen to a TypeAction payload; both are null-checked, then handed to init.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class ScreenPayloadHandler extends ScreenBasedItem<TypeAction> {

    public ScreenPayloadHandler(Screen screen, TypeAction payload) {
        super();
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(payload, "payload");

        init(screen, payload);
    }
}
