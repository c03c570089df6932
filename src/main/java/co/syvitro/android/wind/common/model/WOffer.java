/*
 * Holds one offer's data as plain fields, with a getter and setter for each and no validation,
 * parsing or derived values. Setters store the given value as is and getters return it unchanged,
 * so nulls pass through untouched.
 */
package co.syvitro.android.wind.common.model;

/**
 *
 * Offer model.
 *
 */
public class WOffer extends WModel {
    /**
     * Both numeric identifiers are primitive longs, so an offer whose ids were never set reports
     * 0, not null, and 0 cannot be told apart from a missing id.
     */
    private long id;
    private String action;
    private String action_extra;
    private String action_title;
    private String analytics;
    private String deeplink;
    private String description;
    private String details;
    /**
     * Start and end are kept as raw strings. Nothing here parses them or checks that one comes
     * before the other, so callers must read the format themselves.
     */
    private String ended;
    private long external_id;
    private String started;
    private String terms;
    private String title;
    private String thank_message;
    private String thank_title;
    private String share_link;
    /**
     * The only field whose accessors do not follow its own name: getImageUrl and setImageUrl read
     * and write image_url, so renaming the field means updating both methods.
     */
    private String image_url;

    public String getAction() {
        return action;
    }

    public String getAction_extra() {
        return action_extra;
    }

    public String getAction_title() {
        return action_title;
    }

    public String getAnalytics() {
        return analytics;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public String getEnded() {
        return ended;
    }

    public long getExternal_id() {
        return external_id;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getStarted() {
        return started;
    }

    public String getTerms() {
        return terms;
    }

    public String getThank_message() {
        return thank_message;
    }

    public String getThank_title() {
        return thank_title;
    }

    public String getTitle() {
        return title;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAction_extra(String action_extra) {
        this.action_extra = action_extra;
    }

    public void setAction_title(String action_title) {
        this.action_title = action_title;
    }

    public void setAnalytics(String analytics) {
        this.analytics = analytics;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEnded(String ended) {
        this.ended = ended;
    }

    public void setExternal_id(long external_id) {
        this.external_id = external_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The camelCase parameter is stored in the snake_case field image_url; no other setter writes
     * this field.
     */
    public void setImageUrl(String imageUrl) {
        this.image_url = imageUrl;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setThank_message(String thank_message) {
        this.thank_message = thank_message;
    }

    public void setThank_title(String thank_title) {
        this.thank_title = thank_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
