/*
 * Names four start-up stages, including login and whether interaction became available.
 */
package unnamed;

public enum StartupEvent {
    LOGIN,
    APP_START,
    INTERACTIVE_AVAILABLE,
    INTERACTIVE_UNAVAILABLE
    ;
}
