/*
 * Holds a title, start and end AnimatableFloat values, an AnimatableTransform and an enabled flag,
 * all fixed at construction. As a ScreenFactory, create builds an ItemNode for a drawable and
 * parent layer, passing this factory so the node reads these values.
 */
package unnamed;

public class ItemFactory2 implements ScreenFactory {
  private final String title;
  
  private final AnimatableFloat startItem;
  
  private final AnimatableFloat endItem;
  
  private final AnimatableTransform badge;
  
  private final boolean enabled;
  
  public ItemFactory2(String title, AnimatableFloat startItem, AnimatableFloat endItem, AnimatableTransform badge, boolean enabled) {
    this.title = title;
    this.startItem = startItem;
    this.endItem = endItem;
    this.badge = badge;
    this.enabled = enabled;
  }
  
  public String getTitle() {
    return this.title;
  }
  
  public AnimatableFloat getEndItem() {
    return this.endItem;
  }
  
  public AnimatableTransform getBadge() {
    return this.badge;
  }
  
  public AnimatableFloat getStartItem() {
    return this.startItem;
  }
  
  @Override
  public DependencyNode create(LottieDrawable admin, BaseLayer parent) {
    return new ItemNode(admin, parent, this);
  }
  
  public boolean isEnabled() {
    return this.enabled;
  }
}
