/*
 * Empty interface that declares no methods.
 */
package l.d.a.c.profile;

public interface ProfilingListener {
}
