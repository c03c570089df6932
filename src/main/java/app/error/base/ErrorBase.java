/*
 * Empty base type for errors passed to ChallengeCallback.onEvent.
 */
package app.error.base;

public class ErrorBase {
}
