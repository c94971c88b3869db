package unnamed;

/**
 * BehaviorProcessor over any object. true means the object matches.
 */
public interface ObjectFilter {
    boolean matches(Object obj);
}
