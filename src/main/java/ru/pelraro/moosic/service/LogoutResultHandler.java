/*
 * Singleton one-argument Kotlin function: invoking it with Boolean true calls UserSession.onLogout
 * with UserSession.INSTANCE and null arguments, false does nothing, and each call returns Unit.
 */
package ru.pelraro.moosic.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.UserSession;

final class LogoutResultHandler extends Lambda implements Function1 {

	public static final LogoutResultHandler INSTANCE = new LogoutResultHandler();

	LogoutResultHandler() {
		super(1);
	}

	@Override
	public Object invoke(Object result) {
		handleResult((Boolean)result);
		return Unit.INSTANCE;
	}

	public final void handleResult(boolean success) {
		if (success) {
			UserSession.onLogout(UserSession.INSTANCE, null, null, 2, null);
		}
	}
}
