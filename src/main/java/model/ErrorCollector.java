/*
 * Accumulates validation failures: each failed check marks the collector invalid and appends its
 * message to a comma-separated string.
 */
package model;

import java.io.Serializable;

import app.util.helpers.AppHelpers;

public class ErrorCollector implements Serializable {
    public String errors;
    public boolean valid = true;

    public ErrorCollector() {
        this.errors = "";
    }

    // Appends to the comma-separated error list
    public void addError(String str) {
        if (!this.errors.equals("")) {
            this.errors = AppHelpers.appendThree(new StringBuilder(), this.errors, ",", str);
        } else {
            this.errors = str;
        }
    }

    /**
     * Can only clear the valid flag; once it is false, nothing in this class sets it back to true.
     */
    public void validate(boolean z2) {
        if (z2) {
            return;
        }
        this.valid = false;
    }

    public void checkAndAdd(boolean z2, String str) {
        if (z2) {
            return;
        }
        validate(false);
        addError(str);
    }
}
