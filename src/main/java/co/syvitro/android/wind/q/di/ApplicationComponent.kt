/*
 * Defines the singleton-scoped Dagger graph that supplies the app's shared objects, built from the
 * trb network, storage, network and user modules. The Builder binds the running Application and
 * takes the module objects, and build() returns the component. The component must exist before any
 * inject call, because callers such as BaseFragment reach it through
 * WApplication.applicationComponent while they are being constructed. Each inject method fills the
 * @Inject fields of the object passed to it.
 */
package co.syvitro.android.wind.q.di

import android.app.Application

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.ConfigManager
import co.syvitro.android.wind.common.io.network.NetworkResponseInjector
import co.syvitro.android.wind.common.io.network.SessionInterceptor
import co.syvitro.android.wind.q.activity.BaseActivity
import co.syvitro.android.wind.q.appwidget.WidgetUpdateJob
import co.syvitro.android.wind.q.appwidget.service.StatusLargeRemoteViewsFactory
import co.syvitro.android.wind.q.appwidget.service.StatusLargeUpdate
import co.syvitro.android.wind.q.appwidget.service.StatusMediumUpdate
import co.syvitro.android.wind.q.appwidget.service.StatusSmallUpdate
import co.syvitro.android.wind.q.fragment.BaseFragment
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.fragment.dialog.SwitchAccountDialog
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.android.wind.q.util.helper.UserModule
import co.syvitro.android.wind.q.vm.BaseViewModel
import co.syvitro.android.wind.q.work.SpeedTestWorker

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Component(modules = [
  TrbNetworkModule::class,
  StorageModule::class,
  NetworkModule::class,
  UserModule::class
])
@Singleton
interface ApplicationComponent {
  /** Factory for building ApplicationComponents.  */
  @Component.Builder
  interface Builder {
    /**
     * The Application passed here becomes a binding of its own, so any provider in the four
     * modules can take it as a parameter.
     */
    @BindsInstance
    fun application(application: Application): Builder

    fun trbNetworkModule(networkModule: TrbNetworkModule): Builder
    fun storageModule(storageModule: StorageModule): Builder
    fun networkModule(networkModule: NetworkModule): Builder
    fun userModule(userModule: UserModule): Builder
    fun build(): ApplicationComponent
  }

  fun inject(wApplication: WApplication)
  fun inject(configManager: ConfigManager)
  fun inject(networkResponseInjector: NetworkResponseInjector)
  fun inject(sessionInterceptor: SessionInterceptor)
  fun inject(baseActivity: BaseActivity)
  fun inject(widgetUpdateJob: WidgetUpdateJob)
  fun inject(statusLargeRemoteViewsFactory: StatusLargeRemoteViewsFactory)
  fun inject(statusLargeUpdate: StatusLargeUpdate)
  fun inject(statusMediumUpdate: StatusMediumUpdate)
  fun inject(statusSmallUpdate: StatusSmallUpdate)
  fun inject(baseFragment: BaseFragment)
  fun inject(qDialog: QDialog)
  fun inject(switchAccountDialog: SwitchAccountDialog)
  fun inject(userHelper: UserHelper)
  fun inject(viewModel: BaseViewModel)
  fun inject(speedTestWorker: SpeedTestWorker)
}
