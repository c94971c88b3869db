/*
 * Describes one named, indexed shape path with animated path data and a hidden flag. create builds
 * a ShapeContent for a drawable and layer and passes this object to it, so the content reads its
 * settings from here. toString shows only the name and index.
 */
package unnamed;

public class ShapePath implements ScreenFactory {
   private final String name;
   /**
    * In the code here, index is read only by toString; it has no getter.
    */
   private final int index;
   private final PathKeyframeAnimation modifier;
   private final boolean hidden;

   public ShapePath(String name, int index, PathKeyframeAnimation modifier, boolean hidden) {
      this.name = name;
      this.index = index;
      this.modifier = modifier;
      this.hidden = hidden;
   }

   public PathKeyframeAnimation getModifier() {
      return this.modifier;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   public String getName() {
      return this.name;
   }

   @Override
   public DependencyNode create(LottieDrawable drawable, BaseLayer layer) {
      return new ShapeContent(drawable, layer, this);
   }

   @Override
   public String toString() {
      return "ShapePath{name=" + this.name + ", index=" + this.index + '}';
   }
}
