/*
 * Callback for size changes and scroll changes, each reported as an integer pair.
 */
package unnamed;

public interface SizeChangeListener {
   void onSizeChanged(int width, int height);

   void onScrollChanged(int x, int y);
}
