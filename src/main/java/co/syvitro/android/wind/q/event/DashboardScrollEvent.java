/*
 * Event type with no fields or methods, so only its class distinguishes it.
 */
package co.syvitro.android.wind.q.event;

public class DashboardScrollEvent {
}
