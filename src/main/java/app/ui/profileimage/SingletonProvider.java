/*
 * Supplies a new UserSessionManager on each get call, through one shared Holder instance.
 */
package app.ui.profileimage;

public final class SingletonProvider implements r.a.a {
  @Override
  public Object get() {
    return new UserSessionManager();
  }

  public static final class Holder {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
  }
}
