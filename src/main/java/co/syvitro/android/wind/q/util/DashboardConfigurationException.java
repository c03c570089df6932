/*
 * Checked exception with only the implicit no-argument constructor.
 */
package co.syvitro.android.wind.q.util;

public class DashboardConfigurationException extends Exception {

}
