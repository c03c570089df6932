/*
 * Whether challenge screens use native views, HTML, or both kinds.
 */
package sdk.config.enums;

public enum UiMode {
    NATIVE,
    HTML,
    BOTH
}
