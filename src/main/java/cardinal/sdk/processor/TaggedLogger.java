/*
 * Pairs the shared Logger2 with the tag "TaggedLogger", the class's simple name.
 */
package cardinal.sdk.processor;

import mobile.threeds.shared.core.util.Logger2;

public class TaggedLogger {
    public final String tag = TaggedLogger.class.getSimpleName();
    public final Logger2 log = Logger2.getInstance();
}
