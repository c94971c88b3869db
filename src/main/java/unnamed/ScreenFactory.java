/*
 * Builds a ContentPiece from an animation host and a render layer.
 */
package unnamed;

public interface ScreenFactory {

    ContentPiece create(AnimationHost drawable, RenderLayer layer);

}
