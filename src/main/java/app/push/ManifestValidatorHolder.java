/*
 * Shares one ManifestValidator subclass instance through INSTANCE, which is created when the class
 * loads.
 */
package app.push;

import co.syvitro.opal.sdk.util.helper.ManifestValidator;

/**
 * manifest validator holder
 */
public final class ManifestValidatorHolder extends ManifestValidator {

    public static final ManifestValidatorHolder INSTANCE = new ManifestValidatorHolder();
}
