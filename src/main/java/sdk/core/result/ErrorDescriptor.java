/*
 * Exposes an error's numeric code and description; SdkErrorImpl implements it.
 */
package sdk.core.result;

public interface ErrorDescriptor {
    String getDescription();

    int getErrorCode();
}
