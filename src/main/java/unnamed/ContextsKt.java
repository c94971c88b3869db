/*
 * Walks a Context's chain of ContextWrapper base contexts and returns the first Activity found.
 * Returns null once it reaches a context that is neither an Activity nor a wrapper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextsKt {
	public static final Activity findActivity(Context context) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		// Unwraps ContextWrapper layers until an Activity or a non-wrapper context is reached
		while (true) {
			boolean isActivity = context instanceof Activity;
			if (isActivity || !(context instanceof ContextWrapper)) {
				return isActivity ? (Activity) context : null;
			}
			// Each step goes one wrapper layer deeper.
			context = ((ContextWrapper) context).getBaseContext();
			Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
		}
	}
}
