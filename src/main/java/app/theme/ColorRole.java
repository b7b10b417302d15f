/*
 * Two color roles, BACKGROUND and TEXT, with no fields or behavior beyond the enum constants.
 */
package app.theme;

public enum ColorRole {
    BACKGROUND, TEXT
}
