/*
 * The three login steps; their ordinal values follow declaration order, starting at zero.
 */
package app.login;

public enum LoginStep {
  USERNAME, CODE_INIT, CODE
}
