/*
 * Dagger factory for UserHelper that delegates every get() to the static UserModule.userHelper().
 * The factory itself caches nothing; the Reusable scope metadata lets the component reuse results.
 */
package co.syvitro.android.wind.q.util.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_UserHelperFactory implements Factory<UserHelper> {
  @Override
  public UserHelper get() {
    return userHelper();
  }

  public static UserModule_UserHelperFactory create() {
    // One shared factory, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static UserHelper userHelper() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UserModule.userHelper());
  }

  public static final class InstanceHolder {
    public static final UserModule_UserHelperFactory INSTANCE = new UserModule_UserHelperFactory();
  }
}
