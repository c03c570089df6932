/*
 * Supplies the app's AppExecutors; each get call constructs a new instance.
 */
package app.di;

import app.threading.AppExecutors;

public final class ServiceFactory implements r.a.a {
  public final AppModule module;

  public ServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new AppExecutors();
  }
}
