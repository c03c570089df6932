package app.push;

/**
 * a simple analytics events object
 */
public enum AnalyticsPushEvent {
    /**
     * an analytics push opened event
     */
    ANALYTICS_PUSH_CAMPAIGN_OPEN,

    /**
     * an analytics push received event
     */
    ANALYTICS_PUSH_CAMPAIGN_RECEIVED,

    /**
     * an analytics push custom action event
     */
    ANALYTICS_PUSH_CAMPAIGN_CUSTOM_ACTION;
}
