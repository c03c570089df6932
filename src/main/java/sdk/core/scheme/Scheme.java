/*
 * Enumerates the two scheme constants the SDK uses.
 */
package sdk.core.scheme;

public enum Scheme {
    EMVCO,
    CARDINAL
}
