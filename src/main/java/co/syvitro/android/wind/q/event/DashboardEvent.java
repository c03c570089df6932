/*
 * Carries a dashboard event type, plus either a user or a forced-configuration flag; fields a
 * constructor does not set keep their defaults, null user or false flag.
 */
package co.syvitro.android.wind.q.event;

import co.syvitro.android.wind.common.model.User;

public class DashboardEvent {

    public User user;
    public int type;
    public boolean forceConfiguration;

    public DashboardEvent(int type, User user) {
        this.type = type;
        this.user = user;
    }

    public DashboardEvent(int type) {

        this.type = type;
    }

    public DashboardEvent(int type, boolean forceConfiguration) {

        this.type = type;
        this.forceConfiguration = forceConfiguration;
    }
}
