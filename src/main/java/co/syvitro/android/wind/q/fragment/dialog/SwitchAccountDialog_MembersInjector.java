/*
 * Sets the userHelper field of a SwitchAccountDialog from a Dagger provider, the only dependency
 * this injector supplies. The constructor and create only store the provider, so nothing is
 * fetched until injectMembers runs, which calls get() once for each instance it injects.
 */
package co.syvitro.android.wind.q.fragment.dialog;

import co.syvitro.android.wind.q.util.helper.UserHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchAccountDialog_MembersInjector implements MembersInjector<SwitchAccountDialog> {
  public final Provider<UserHelper> userHelperProvider;

  public SwitchAccountDialog_MembersInjector(Provider<UserHelper> userHelperProvider) {
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<SwitchAccountDialog> create(
      Provider<UserHelper> userHelperProvider) {
    return new SwitchAccountDialog_MembersInjector(userHelperProvider);
  }

  @Override
  public void injectMembers(SwitchAccountDialog instance) {
    injectUserHelper(instance, userHelperProvider.get());
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.fragment.dialog.SwitchAccountDialog.userHelper")
  public static void injectUserHelper(SwitchAccountDialog instance, UserHelper userHelper) {
    // Plain assignment overwrites any value already in the field and stores null if given null.
    instance.userHelper = userHelper;
  }
}
