/*
 * A settings item holding an index, an index callback, an index supplier, a visibility flag and a
 * label, readable only through getters. Nothing here assigns them, so a new instance reports 0,
 * null, null, false and null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewState2 extends SettingsItem {

    private int index;
    private Function1<Integer, Unit> indexListener;
    private Function0<Integer> indexProvider;
    private boolean visible;
    private String label;

    public final int getIndex() {
        return this.index;
    }

    public final Function1<Integer, Unit> getIndexListener() {
        return this.indexListener;
    }

    public final Function0<Integer> getIndexProvider() {
        return this.indexProvider;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final String getLabel() {
        return this.label;
    }

    protected ViewState2() {
        super(0);
    }
}
