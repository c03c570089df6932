package app.push;

/**
 * Splits the action of a push campaign into its parts. The action reads
 * "[name::]scheme:value", e.g. "tel:2101234567", "url:https://example.com/offer" or
 * "Offers::OPkey:bundles": scheme says what to do (tel, sms, url, map, google_play, the app's own
 * "OP" scheme ...), value what to do it with, and the optional name is logged as the campaign's
 * custom action. isParsed tells the caller whether the action was carried out.
 */
public final class DeepLinkParser {

    private static final String NAME_SEPARATOR = "::";

    public final String action;
    public final String scheme;
    public final String value;
    public boolean isParsed;

    public DeepLinkParser(String text) {
        String rest = text.trim();
        String name = null;
        int nameEnd = rest.indexOf(NAME_SEPARATOR);
        int schemeEnd = rest.indexOf(':');
        // A "::" ahead of the first single ':' ends the name
        if (nameEnd >= 0 && nameEnd == schemeEnd) {
            name = rest.substring(0, nameEnd);
            rest = rest.substring(nameEnd + NAME_SEPARATOR.length());
            schemeEnd = rest.indexOf(':');
        }
        this.action = name == null || name.isEmpty() ? null : name;
        if (schemeEnd > 0) {
            this.scheme = rest.substring(0, schemeEnd);
            this.value = rest.substring(schemeEnd + 1);
        } else {
            this.scheme = null;
            this.value = rest.isEmpty() ? null : rest;
        }
    }
}
