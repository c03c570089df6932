/*
 * Another ErrorBase subtype, likewise adding no fields or behaviour.
 */
package app.error.base;

public class ValidationError extends ErrorBase {
}
