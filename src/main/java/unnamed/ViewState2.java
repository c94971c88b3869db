package unnamed;

/**
 * All fields are private with getters only. Unless assigned within this class, they keep their
 * defaults of 0, null and false.
 */
public final class ViewState2 extends SettingsItem {

    private int index;
    private Function12<Integer, Unit> indexListener;
    private ResultInvoker<Integer> indexProvider;
    private boolean visible;
    private String label;

    public final int getIndex() {
        return this.index;
    }

    public final Function12<Integer, Unit> getIndexListener() {
        return this.indexListener;
    }

    public final ResultInvoker<Integer> getIndexProvider() {
        return this.indexProvider;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Protected, and passes 0 to the SettingsItem constructor.
     */
    protected ViewState2() {
        super(0);
    }
}
