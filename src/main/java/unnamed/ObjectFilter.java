package unnamed;
import io.reactivex.processors.BehaviorProcessor;

/**
 * BehaviorProcessor over any object. true means the object matches.
 */
public interface ObjectFilter {
    boolean matches(Object obj);
}
