/*
 * Lists six logout-related choices as plain constants with no data.
 */
package unnamed;

public enum LogoutAction {
    LOGGED_OUT,
    LOGOUT,
    LATER,
    CANCEL,
    CANCEL_ROUTER,
    API
}
