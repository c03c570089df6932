/*
 * Immutable pair of an error code and a message, exposed through ErrorDescriptor so it can be
 * passed to log.error.
 */
package cardinal.sdk.processor;

import sdk.core.result.ErrorDescriptor;

public class ProcessorError implements ErrorDescriptor {
    public final int errorCode;
    public final String message;

    public ProcessorError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String getDescription() {
        return message;
    }

    @Override
    public int getErrorCode() {
        return errorCode;
    }
}
