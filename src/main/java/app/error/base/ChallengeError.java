/*
 * Subtype of ErrorBase that adds no fields or behaviour.
 */
package app.error.base;

public class ChallengeError extends ErrorBase {
}
