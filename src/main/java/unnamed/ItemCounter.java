package unnamed;

/**
 * Has a single method, so a lambda can supply the count.
 */
public interface ItemCounter
{
    /**
     * Returns the number of items.
     * */
    int getCount();
}
