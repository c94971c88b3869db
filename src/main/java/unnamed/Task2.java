package unnamed;
import io.reactivex.Single;

/**
 * Single callback with no arguments and no result, so it can be implemented as a lambda.
 */
public interface Task2 {
    void execute();
}
