/*
 * Carries what an empty-state or error screen shows: a type code, a title string id, either a
 * message string id or a ready message string, an image id and an optional action label id. init
 * maps a type code to default resources. It uses a non-empty remote message in place of the
 * resource message and wraps the exception in a WError. The getters then expose those values.
 */
package co.syvitro.android.wind.q.util;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class NoDataException extends Exception {

    public static final int TYPE_GENERIC = 0;

    public static final int TYPE_EMPTY_FAVORITES = 1;

    public static final int TYPE_EMPTY_OFFERS = 2;

    public static final int TYPE_EMPTY_INBOX = 3;

    public static final int TYPE_EMPTY_STATUS = 4;

    public static final int TYPE_EMPTY_STATUS_BUNDLES = 5;

    public static final int TYPE_FREE_ENTRANCE = 6;

    public static final int TYPE_EMPTY_SIEBEL_CAMPAIGNS = 7;

    /**
     * Ask the user to update the app
     */
    public static final int TYPE_APP_UPDATE = 8;


    public int type = TYPE_GENERIC;
    /**
     * Null means no action label; init sets one only for the two status types, free entrance and
     * app update.
     */
    public Integer actionTitle;
    public int title;
    /**
     * Only the String constructor sets this, leaving messageResId at 0. The resource-id
     * constructor leaves this null instead.
     */
    public String message;
    public int messageResId;
    public int imageResId;

    public NoDataException(int type, int titleResId, int messageResId, int imageResourceId, Integer actionTitle) {
        super();
        this.type = type;
        this.title = titleResId;
        this.imageResId = imageResourceId;
        this.actionTitle = actionTitle;
        this.messageResId = messageResId;
    }

    public NoDataException(int type, int titleResId, String noDataMessage, int imageResourceId, Integer actionTitle) {
        super();
        this.type = type;
        this.title = titleResId;
        this.imageResId = imageResourceId;
        this.actionTitle = actionTitle;
        this.message = noDataMessage;
    }

    public static WError init(int type) {
        return init(type, null);
    }

    public static WError init(int type, String remoteMessage) {
        // Turns an empty remote message into null, so the final check treats it as absent.
        remoteMessage = !UtilitiesHelper.isEmpty(remoteMessage) ? remoteMessage : null;
        int titleResId;
        int messageResId;
        // Default image, kept by the two status types and the campaigns type, which set no image
        // of their own.
        int imageResourceId = R.drawable.ic_empty_balance;
        Integer actionTitle = null;
        // Example: init(TYPE_EMPTY_STATUS) keeps the balance image, uses the status balance title
        // and subtitle, and adds the browse-bundles action.
        switch (type) {
            case TYPE_EMPTY_FAVORITES:
                titleResId = R.string.empty_favourite_bundles_title;
                messageResId = R.string.empty_favourite_bundles_subtitle;
                imageResourceId = R.drawable.ic_empty_nofavorites;
                break;
            case TYPE_EMPTY_OFFERS:
                titleResId = R.string.empty_offers_title;
                messageResId = R.string.empty_offers_subtitle;
                imageResourceId = R.drawable.ic_empty_offers;
                break;
            case TYPE_EMPTY_INBOX:
                titleResId = R.string.empty_inbox_title;
                messageResId = R.string.empty_inbox_subtitle;
                imageResourceId = R.drawable.ic_empty_inbox;
                break;
            case TYPE_EMPTY_STATUS:
                titleResId = R.string.empty_status_balance_title;
                messageResId = R.string.empty_status_balance_subtitle;
                actionTitle = R.string.browse_bundles;
                break;
            case TYPE_EMPTY_STATUS_BUNDLES:
                titleResId = R.string.empty_status_bundles_title;
                messageResId = R.string.empty_status_bundles_subtitle;
                actionTitle = R.string.browse_bundles;
                break;
            case TYPE_FREE_ENTRANCE:
                titleResId = R.string.empty_topup_user_title;
                messageResId = R.string.empty_topup_user_subtitle;
                imageResourceId = R.drawable.ic_empty_nouser;
                actionTitle = R.string.login;
                break;
            case TYPE_EMPTY_SIEBEL_CAMPAIGNS:
                titleResId = R.string.empty_siebel_campaigns_title;
                messageResId = R.string.empty_siebel_campaigns_subtitle;
                break;
            // Shares the generic title and message with the default branch but adds an update
            // action and its own image.
            case TYPE_APP_UPDATE:
                titleResId = R.string.error_generic_title;
                messageResId = R.string.error_generic_message;
                actionTitle = R.string.app_update_available;
                imageResourceId = R.drawable.ic_empty_update;
                break;
            // Reached by TYPE_GENERIC and by any code with no case of its own, so an unknown type
            // still yields the generic error resources.
            default:
                titleResId = R.string.error_generic_title;
                messageResId = R.string.error_generic_message;
                imageResourceId = R.drawable.ic_empty_error;
                break;
        }

        // A remote message only replaces the message resource; the type, title, image and action
        // are the same either way.
        if (!UtilitiesHelper.isEmpty(remoteMessage)) {
            return new WError(new NoDataException(type, titleResId, remoteMessage, imageResourceId, actionTitle));
        } else {
            return new WError(new NoDataException(type, titleResId, messageResId, imageResourceId, actionTitle));
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(Integer actionTitle) {
        this.actionTitle = actionTitle;
    }

    public int getTitle() {
        return this.title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getImageResId() {
        return this.imageResId;
    }

    public void setImageResId(int imageResourceid) {
        this.imageResId = imageResourceid;
    }

    /**
     * Holds 0 when the exception was built with a remote message, and there is no setter for it.
     */
    public int getMessageResId() {
        return this.messageResId;
    }

    /**
     * Null when the exception was built with a message resource id.
     */
    public String getRemoteMessage() {

        return this.message;
    }

    public void setRemoteMessage(String message) {
        this.message = message;
    }
}
