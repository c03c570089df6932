package app.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * What the push kit remembers of the notifications it showed in this process: the campaign ids
 * already shown, and per user the tags of that user's notifications, so they can be cancelled when
 * the user logs out.
 */
public final class NotificationCanceller {

    /**
     * Campaign ids of the notifications shown, so a repeated push is not shown twice.
     */
    public static final Set<String> tags = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Notification tags by user id.
     */
    public static final TagMap tagMap = new TagMap();

    private NotificationCanceller() {
    }

    /**
     * Holder of the notification tags of each user.
     */
    public static final class TagMap {
        public final HashMap<String, LinkedList<String>> map = new HashMap<>();
    }
}
