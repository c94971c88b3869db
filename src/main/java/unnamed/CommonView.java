/*
 * Marker interface that adds nothing to ContentView except a distinct type.
 */
package unnamed;

public interface CommonView extends ContentView {}
