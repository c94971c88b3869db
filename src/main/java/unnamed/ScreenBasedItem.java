/*
 * Supplies an ActionEvent built from a screen and a payload, set through the constructor or init.
 * createItem resolves both and returns null if either resolves to null; otherwise it wraps them
 * with the current active flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenBasedItem <Type extends ScreenAction.Payload> extends ItemProvider<ActionEvent> {
  private Screen screen;
  private Type payload;
  /**
   * The no-argument form leaves screen and payload null until init is called.
   */
  public ScreenBasedItem() {
    super(false, false, null, 7, null);
  }
  public ScreenBasedItem(Screen screen, Type payload) {
    super(false, false, null, 7, null);
    Intrinsics.checkNotNullParameter(screen, "screen");
    Intrinsics.checkNotNullParameter(payload, "payload");
    init(screen, payload);
  }
  protected void setScreen(Screen screen) {
    this.screen = screen;
  }
  protected Screen getScreen() {
    return screen;
  }
  protected Type getPayload() {
    return payload;
  }
  /**
   * Returns this, so an instance can be reset and used in one expression.
   */
  public final ScreenBasedItem<Type> init(Screen screen, Type payload) {
    Intrinsics.checkNotNullParameter(screen, "screen");
    Intrinsics.checkNotNullParameter(payload, "payload");
    setScreen(screen);
    setPayload(payload);
    return this;
  }
  protected void setPayload(Type payload) {
    this.payload = payload;
  }
  @Override
  protected ActionEvent createItem() {
    // Both values go through resolve, and a null from either ends creation with null instead of an
    // event.
    Screen screen = resolve(getScreen());
    if (screen == null) {
      return null;
    }
    ScreenAction.Payload data = resolve(getPayload());
    if (data == null) {
      return null;
    }
    return new ActionEvent(screen, data, isActive());
  }
}
