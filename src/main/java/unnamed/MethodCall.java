/*
 * Pairs a reflected Method with its arguments behind a read-only list view. toString prints the
 * declaring class, the method name and the arguments, such as "pkg.Type.run() [1, 2]".
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodCall {
	private final Method method;
	private final List<?> args;

	MethodCall(Method method, List<?> args){
		this.method = method;
		// This is a view, not a copy, so later changes to the caller's list still show here.
		this.args = Collections.unmodifiableList(args);
	}

	public Method getMethod(){
		return this.method;
	}

	@Override
	public String toString(){
		return String.format("%s.%s() %s", new Object[] {this.method.getDeclaringClass().getName(), this.method.getName(), this.args});
	}
}
