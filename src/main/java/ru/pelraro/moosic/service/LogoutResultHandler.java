package ru.pelraro.moosic.service;

import unnamed.UserSession;
import unnamed.cz5;
import unnamed.kp1;
import unnamed.qo2;

final class LogoutResultHandler extends qo2 implements kp1 {

	public static final LogoutResultHandler INSTANCE = new LogoutResultHandler();

	LogoutResultHandler() {
		super(1);
	}

	@Override
	public Object invoke(Object result) {
		// Unboxing a null result throws NullPointerException.
		handleResult((Boolean)result);
		return cz5.s;
	}

	/**
	 * Only a true result ends the local session. False leaves it as is.
	 */
	public final void handleResult(boolean success) {
		if (success) {
			UserSession.onLogout(UserSession.INSTANCE, null, null, 2, null);
		}
	}
}
