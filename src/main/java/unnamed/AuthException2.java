package unnamed;

/**
 * Authentication error type. Every constructor only passes its arguments on to BaseException.
 */
public final class AuthException2 extends BaseException {

	/**
	 * Конструктор
	 *
	 * @param message - сообщение, описывающее ошибку
	 */
	public AuthException2(final String message) {
		super(message);
	}

	/**
	 * Конструктор
	 *
	 * @param message - сообщение
	 * @param cause   - вызвавшая ошибку причина
	 */
	public AuthException2(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Конструктор
	 *
	 * @param cause - вызвавшая ошибку причина
	 */
	public AuthException2(Throwable cause) {
		super(cause);
	}
}
