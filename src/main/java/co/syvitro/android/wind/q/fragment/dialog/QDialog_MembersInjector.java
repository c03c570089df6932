/*
 * Fills the service and userHelper fields of a QDialog from two Dagger providers, so the dialog
 * gets its Requests and UserHelper dependencies after it is constructed. The constructor and
 * create only store the providers. Each injectMembers call fetches from both, setting service
 * first and then userHelper.
 */
package co.syvitro.android.wind.q.fragment.dialog;

import co.syvitro.android.wind.common.io.network.Requests;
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
public final class QDialog_MembersInjector implements MembersInjector<QDialog> {
  public final Provider<Requests> serviceProvider;

  public final Provider<UserHelper> userHelperProvider;

  public QDialog_MembersInjector(Provider<Requests> serviceProvider,
      Provider<UserHelper> userHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<QDialog> create(Provider<Requests> serviceProvider,
      Provider<UserHelper> userHelperProvider) {
    return new QDialog_MembersInjector(serviceProvider, userHelperProvider);
  }

  @Override
  public void injectMembers(QDialog instance) {
    // Each call asks the providers again, so whether dialogs share one Requests or UserHelper
    // depends on the provider's binding scope, not on this class.
    injectService(instance, serviceProvider.get());
    injectUserHelper(instance, userHelperProvider.get());
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.fragment.dialog.QDialog.service")
  public static void injectService(QDialog instance, Requests service) {
    // The field must be non-private and visible from this package for this assignment to compile.
    instance.service = service;
  }

  @InjectedFieldSignature("co.syvitro.android.wind.q.fragment.dialog.QDialog.userHelper")
  public static void injectUserHelper(QDialog instance, UserHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
