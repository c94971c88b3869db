/*
 * Unchecked exception carrying only a message, with no cause attached.
 */
package unnamed;

final class ParserException extends RuntimeException {

    ParserException(String artist){
        super(artist);
    }
}
