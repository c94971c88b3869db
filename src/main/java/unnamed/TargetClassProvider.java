/*
 * A DeclarationContainer that also reports the Class it targets.
 */
package unnamed;

public interface TargetClassProvider extends DeclarationContainer {
	Class<?> getTargetClass();
}
