/*
 * Lists four profile fields: first name, last name, gender and birthday.
 */
package unnamed;

public enum ProfileField {
    FIRST_NAME,
    LAST_NAME,
    GENDER,
    BIRTHDAY
}
