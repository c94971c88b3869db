/*
 * Declares an unchecked exception type that has only the default constructor.
 */
package unnamed;

public class ClientException extends RuntimeException {
}
