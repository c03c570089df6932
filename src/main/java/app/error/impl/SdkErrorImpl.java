/*
 * Pairs an integer error code with a description behind the ErrorDescriptor interface; both are
 * set once in the constructor and returned unchanged by the getters.
 */
package app.error.impl;

import sdk.core.result.ErrorDescriptor;

public class SdkErrorImpl implements ErrorDescriptor {
    public final String description;
    public final int errorCode;

    public SdkErrorImpl(int i2, String str) {
        this.errorCode = i2;
        this.description = str;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }
}
