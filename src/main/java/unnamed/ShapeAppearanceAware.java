/*
 * Implemented by objects that accept a ShapeAppearanceModel through a setter.
 */
package unnamed;

public interface ShapeAppearanceAware {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
