/*
 * Deployment environments the SDK can target, from sandbox to production.
 */
package sdk.config.enums;

public enum Environment {
    SANDBOX,
    QA,
    STAGING,
    PRODUCTION
}
