/*
 * Abstract base that joins ErrorHandlerBase with the Tagged interface and adds no members of its
 * own.
 */
package unnamed;

public abstract class AbstractAccountBase extends ErrorHandlerBase implements Tagged {
}
