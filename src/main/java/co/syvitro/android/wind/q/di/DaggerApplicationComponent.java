/*
 * Builds and holds the object graph for the application. A caller gets a builder, supplies the
 * Application and a StorageModule, and build() returns a component whose inject methods fill the
 * fields of activities, fragments, dialogs, view models, widget updaters, workers and helpers.
 * initialize() creates the six providers once, and every injection method reads from those same
 * providers, so injected targets share the cached database, executors, API clients and user
 * helper. Nothing behind a provider is created until that provider is first read. The Application
 * is stored and passed straight through.
 */
package co.syvitro.android.wind.q.di;

import android.app.Application;

import co.syvitro.android.wind.common.AppExecutors;
import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.WApplication_MembersInjector;
import co.syvitro.android.wind.common.configuration.ConfigManager;
import co.syvitro.android.wind.common.configuration.ConfigManager_MembersInjector;
import co.syvitro.android.wind.common.database.WDatabase;
import co.syvitro.android.wind.common.io.network.NetworkResponseInjector;
import co.syvitro.android.wind.common.io.network.NetworkResponseInjector_MembersInjector;
import co.syvitro.android.wind.common.io.network.Requests;
import co.syvitro.android.wind.common.io.network.SessionInterceptor;
import co.syvitro.android.wind.common.io.network.SessionInterceptor_MembersInjector;
import co.syvitro.android.wind.common.io.network.config.TrbRequests;
import co.syvitro.android.wind.q.activity.BaseActivity;
import co.syvitro.android.wind.q.activity.BaseActivity_MembersInjector;
import co.syvitro.android.wind.q.appwidget.WidgetUpdateJob;
import co.syvitro.android.wind.q.appwidget.WidgetUpdateJob_MembersInjector;
import co.syvitro.android.wind.q.appwidget.service.StatusLargeRemoteViewsFactory;
import co.syvitro.android.wind.q.appwidget.service.StatusLargeRemoteViewsFactory_MembersInjector;
import co.syvitro.android.wind.q.appwidget.service.StatusLargeUpdate;
import co.syvitro.android.wind.q.appwidget.service.StatusLargeUpdate_MembersInjector;
import co.syvitro.android.wind.q.appwidget.service.StatusMediumUpdate;
import co.syvitro.android.wind.q.appwidget.service.StatusMediumUpdate_MembersInjector;
import co.syvitro.android.wind.q.appwidget.service.StatusSmallUpdate;
import co.syvitro.android.wind.q.appwidget.service.StatusSmallUpdate_MembersInjector;
import co.syvitro.android.wind.q.fragment.BaseFragment;
import co.syvitro.android.wind.q.fragment.BaseFragment_MembersInjector;
import co.syvitro.android.wind.q.fragment.dialog.QDialog;
import co.syvitro.android.wind.q.fragment.dialog.QDialog_MembersInjector;
import co.syvitro.android.wind.q.fragment.dialog.SwitchAccountDialog;
import co.syvitro.android.wind.q.fragment.dialog.SwitchAccountDialog_MembersInjector;
import co.syvitro.android.wind.q.util.helper.UserHelper;
import co.syvitro.android.wind.q.util.helper.UserHelper_MembersInjector;
import co.syvitro.android.wind.q.util.helper.UserModule;
import co.syvitro.android.wind.q.util.helper.UserModule_UserHelperFactory;
import co.syvitro.android.wind.q.vm.BaseViewModel;
import co.syvitro.android.wind.q.vm.BaseViewModel_MembersInjector;
import co.syvitro.android.wind.q.work.SpeedTestWorker;
import co.syvitro.android.wind.q.work.SpeedTestWorker_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import retrofit2.Retrofit;

/**
 * Entry point for building the component; it keeps no state of its own and exposes only builder().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerApplicationComponent {
  // Returns a fresh builder on each call, so nothing is shared between builders.
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Collects the two inputs that build() requires. Each setter returns this, so calls can be
  // chained in any order before build().
  public static final class Builder implements ApplicationComponent.Builder {
    /**
     * Required input; it stays null until storageModule(...) is called, and build() fails if it is
     * still null.
     */
    public StorageModule storageModule;

    /**
     * Required input; it stays null until application(...) is called, and build() fails if it is
     * still null.
     */
    public Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // Passing null throws here, at the call, rather than later at build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * The argument is null-checked and then discarded. The network factories call NetworkModule's
     * providing methods statically, so an instance would change nothing.
     */
    @Deprecated
    @Override
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Discarded after the null check, as with networkModule: TrbNetworkModule's providing method
     * is static.
     */
    @Deprecated
    @Override
    public Builder trbNetworkModule(TrbNetworkModule trbNetworkModule) {
      Preconditions.checkNotNull(trbNetworkModule);
      return this;
    }

    @Override
    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    /**
     * UserModule_UserHelperFactory.create() takes no module, so this argument has no effect beyond
     * the null check.
     */
    @Deprecated
    @Override
    public Builder userModule(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException, naming the class, if application or
      // storageModule was never set. The deprecated module setters are not required.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(storageModule, StorageModule.class);
      return new ApplicationComponentImpl(storageModule, application);
    }
  }

  // Owns the scoped providers. Each build() call makes a new instance, so two separately built
  // components do not share a database or executors.
  public static final class ApplicationComponentImpl implements ApplicationComponent {
    public final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Provider of TrbRequests from TrbNetworkModule; it is read only when a BaseViewModel is
     * injected.
     */
    public Provider<TrbRequests> provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider;

    /**
     * Database provider, read by almost every injection method below.
     */
    public Provider<WDatabase> provideDatabaseProvider;

    /**
     * Executors provider; it is the only one wrapped in DoubleCheck.
     */
    public Provider<AppExecutors> providesAppExecutorsProvider;

    /**
     * Retrofit provider; it is never injected directly and is consumed only by the Requests
     * provider below.
     */
    public Provider<Retrofit> provideRetrofitProvider;

    /**
     * Provider of the Requests service, built from Retrofit. Despite the similar name, it is
     * distinct from the TrbRequests provider above.
     */
    public Provider<Requests> provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider2;

    /**
     * Supplies the UserHelper instance that activities, fragments, dialogs and workers receive.
     */
    public Provider<UserHelper> userHelperProvider;

    /**
     * Injected as is, without a provider wrapper.
     */
    public final Application application;

    private ApplicationComponentImpl(StorageModule storageModuleParam,
        Application applicationParam) {
      this.application = applicationParam;
      // Must run before any inject call, because every inject method dereferences the provider
      // fields that initialize assigns.
      initialize(storageModuleParam, applicationParam);
    }

    @SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
    public final void initialize(final StorageModule storageModuleParam,
        final Application applicationParam) {
      // SingleCheck caches the first value it returns and reuses it afterwards. Two threads
      // reading it for the first time at once may both call the factory, which the Reusable scope
      // on these factories permits.
      this.provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider = SingleCheck.provider(TrbNetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory.create());
      this.provideDatabaseProvider = SingleCheck.provider(StorageModule_ProvideDatabaseFactory.create(storageModuleParam));
      // DoubleCheck locks on the first read so the executors are created exactly once, matching
      // the Singleton scope on their factory.
      this.providesAppExecutorsProvider = DoubleCheck.provider(StorageModule_ProvidesAppExecutorsFactory.create(storageModuleParam));
      this.provideRetrofitProvider = SingleCheck.provider(NetworkModule_ProvideRetrofitFactory.create());
      // Must stay after the Retrofit assignment. The factory stores the value
      // provideRetrofitProvider holds at this moment, so moving this line up would store null and
      // the first get() would throw NullPointerException.
      this.provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider2 = SingleCheck.provider(NetworkModule_ProvideApi$co_syvitro_android_wind_q__89__productionReleaseFactory.create(provideRetrofitProvider));
      // The UserHelper factory needs no module instance, so no StorageModule is passed.
      this.userHelperProvider = SingleCheck.provider(UserModule_UserHelperFactory.create());
    }

    /**
     * Each public inject overload forwards to the matching injectX method. Java picks the overload
     * by the argument's static type, so a subclass passed as BaseFragment receives only
     * BaseFragment's fields.
     */
    @Override
    public void inject(BaseViewModel baseViewModel) {
      injectBaseViewModel(baseViewModel);
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    @Override
    public void inject(QDialog qDialog) {
      injectQDialog(qDialog);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(UserHelper userHelper) {
      injectUserHelper(userHelper);
    }

    @Override
    public void inject(ConfigManager configManager) {
      injectConfigManager(configManager);
    }

    @Override
    public void inject(StatusLargeRemoteViewsFactory statusLargeRemoteViewsFactory) {
      injectStatusLargeRemoteViewsFactory(statusLargeRemoteViewsFactory);
    }

    @Override
    public void inject(StatusLargeUpdate statusLargeUpdate) {
      injectStatusLargeUpdate(statusLargeUpdate);
    }

    @Override
    public void inject(StatusMediumUpdate statusMediumUpdate) {
      injectStatusMediumUpdate(statusMediumUpdate);
    }

    @Override
    public void inject(StatusSmallUpdate statusSmallUpdate) {
      injectStatusSmallUpdate(statusSmallUpdate);
    }

    @Override
    public void inject(SessionInterceptor sessionInterceptor) {
      injectSessionInterceptor(sessionInterceptor);
    }

    @Override
    public void inject(SwitchAccountDialog switchAccountDialog) {
      injectSwitchAccountDialog(switchAccountDialog);
    }

    @Override
    public void inject(WidgetUpdateJob widgetUpdateJob) {
      injectWidgetUpdateJob(widgetUpdateJob);
    }

    @Override
    public void inject(WApplication wApplication) {
      injectWApplication(wApplication);
    }

    @Override
    public void inject(NetworkResponseInjector networkResponseInjector) {
      injectNetworkResponseInjector(networkResponseInjector);
    }

    @Override
    public void inject(SpeedTestWorker speedTestWorker) {
      injectSpeedTestWorker(speedTestWorker);
    }

    /**
     * Sets six fields: one from each provider except Retrofit, plus the application. Example: the
     * first view model injected causes each provider it reads to build its object. A BaseFragment
     * injected afterwards receives the same database, executors and user helper instances from the
     * caches.
     */
    @CanIgnoreReturnValue
    public final BaseViewModel injectBaseViewModel(BaseViewModel instance) {
      // This is the only read of the TrbRequests provider, so TrbRequests is never created unless
      // a view model is injected.
      BaseViewModel_MembersInjector.injectConfigApi(instance, provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider.get());
      BaseViewModel_MembersInjector.injectApplication(instance, application);
      BaseViewModel_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      BaseViewModel_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      // The first read of this provider also reads the Retrofit provider, which creates Retrofit.
      BaseViewModel_MembersInjector.injectService(instance, provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider2.get());
      BaseViewModel_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      return instance;
    }

    /**
     * Fragments get no network service, only the database, executors and user helper.
     */
    @CanIgnoreReturnValue
    public final BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      BaseFragment_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      BaseFragment_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      return instance;
    }

    /**
     * Dialogs receive only the Requests service and the user helper.
     */
    @CanIgnoreReturnValue
    public final QDialog injectQDialog(QDialog instance) {
      QDialog_MembersInjector.injectService(instance, provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider2.get());
      QDialog_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      BaseActivity_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      BaseActivity_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      return instance;
    }

    /**
     * Fills only the database and executors on a UserHelper supplied by the caller.
     */
    @CanIgnoreReturnValue
    public final UserHelper injectUserHelper(UserHelper instance) {
      UserHelper_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      UserHelper_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      return instance;
    }

    /**
     * The Application itself is passed as the config manager's context.
     */
    @CanIgnoreReturnValue
    public final ConfigManager injectConfigManager(ConfigManager instance) {
      ConfigManager_MembersInjector.injectContext(instance, application);
      ConfigManager_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final StatusLargeRemoteViewsFactory injectStatusLargeRemoteViewsFactory(
        StatusLargeRemoteViewsFactory instance) {
      StatusLargeRemoteViewsFactory_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      StatusLargeRemoteViewsFactory_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final StatusLargeUpdate injectStatusLargeUpdate(StatusLargeUpdate instance) {
      StatusLargeUpdate_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      StatusLargeUpdate_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final StatusMediumUpdate injectStatusMediumUpdate(StatusMediumUpdate instance) {
      StatusMediumUpdate_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      StatusMediumUpdate_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final StatusSmallUpdate injectStatusSmallUpdate(StatusSmallUpdate instance) {
      StatusSmallUpdate_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      StatusSmallUpdate_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      return instance;
    }

    /**
     * Receives five values, every dependency here except TrbRequests. The first call may therefore
     * create Retrofit, the service, the database, the executors and the user helper.
     */
    @CanIgnoreReturnValue
    public final SessionInterceptor injectSessionInterceptor(SessionInterceptor instance) {
      SessionInterceptor_MembersInjector.injectService(instance, provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider2.get());
      SessionInterceptor_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      SessionInterceptor_MembersInjector.injectApplication(instance, application);
      SessionInterceptor_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      SessionInterceptor_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SwitchAccountDialog injectSwitchAccountDialog(SwitchAccountDialog instance) {
      SwitchAccountDialog_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final WidgetUpdateJob injectWidgetUpdateJob(WidgetUpdateJob instance) {
      WidgetUpdateJob_MembersInjector.injectService(instance, provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider2.get());
      WidgetUpdateJob_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      WidgetUpdateJob_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      return instance;
    }

    /**
     * Sets three fields in the order executors, user helper, database; each is the cached value
     * shared with every other target.
     */
    @CanIgnoreReturnValue
    public final WApplication injectWApplication(WApplication instance) {
      WApplication_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      WApplication_MembersInjector.injectUserHelper(instance, userHelperProvider.get());
      WApplication_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final NetworkResponseInjector injectNetworkResponseInjector(
        NetworkResponseInjector instance) {
      NetworkResponseInjector_MembersInjector.injectApplication(instance, application);
      NetworkResponseInjector_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      NetworkResponseInjector_MembersInjector.injectAppExecutors(instance, providesAppExecutorsProvider.get());
      return instance;
    }

    /**
     * The worker gets just the database and the Requests service, with no executors or user
     * helper.
     */
    @CanIgnoreReturnValue
    public final SpeedTestWorker injectSpeedTestWorker(SpeedTestWorker instance) {
      SpeedTestWorker_MembersInjector.injectDatabase(instance, provideDatabaseProvider.get());
      SpeedTestWorker_MembersInjector.injectService(instance, provideApi$co_syvitro_android_wind_q__89__productionReleaseProvider2.get());
      return instance;
    }
  }
}
