/*
 * Converts a Block; accepts reports which blocks a converter handles.
 */
package unnamed;

public interface Converter2 {

    Block convert(Block block);
    
    boolean accepts(Block block);
}
