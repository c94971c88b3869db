/*
 * Lists eight login modes; their declaration order fixes each ordinal.
 */
package unnamed;

public enum LoginMode {
    FAST_LOGIN, SILENT_LOGIN, INTERNAL, BY_LOGIN, BY_OAUTH, BY_PHONE, REGISTRATION, BUTTON
}
