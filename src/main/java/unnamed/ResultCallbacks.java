/*
 * Callback-style requests whose results arrive through a three-argument function taking two
 * integers plus a String or an EventWallPostKey; the WithId variants take an extra int, and cancel
 * is a separate call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface ResultCallbacks {

    void requestResults(Function3<? super Integer, ? super Integer, ? super String, Unit> callback);

    void requestItems(Function3<? super Integer, ? super Integer, ? super EventWallPostKey, Unit> callback);

    void requestResultsWithId(int nextId, Function3<? super Integer, ? super Integer, ? super String, Unit> callback);

    void requestItemsWithId(int nextId, Function3<? super Integer, ? super Integer, ? super EventWallPostKey, Unit> callback);

    void cancel();
}
