/*
 * Supplies items by calling the wrapped factory anew on each request, whatever position is passed.
 */
package unnamed;

public final class FactoryProvider implements ItemProvider2 {
    private final DataSource2.Factory factory;

    public FactoryProvider(DataSource2.Factory factory) {
        this.factory = factory;
    }

    @Override
    public DataSource2 getItem(int position) {
        return factory.createDataSource();
    }
}
