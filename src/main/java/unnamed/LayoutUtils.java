/*
 * Offers a static resize method whose body does nothing with its arguments.
 */
package unnamed;

public final class LayoutUtils {
   public static void resize(Renderer layout, float width, float height) throws RenderException {
   }
}
