/*
 * Abstract Kotlin function from Throwable to Unit, adding an abstract handle method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ErrorHandler3 implements Function1<Throwable, Unit> {

    public abstract void handle(Throwable th);
}
