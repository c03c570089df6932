/*
 * Three ordered security levels, from LOW through MEDIUM to HIGH.
 */
package sdk.core.security;

public enum SecurityLevel {
    LOW,
    MEDIUM,
    HIGH
}
