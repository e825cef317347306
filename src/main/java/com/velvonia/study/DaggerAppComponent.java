/*
 * Wires the app's object graph with Dagger's Android support. The root component keeps app-wide
 * singletons built from AppModule and DataModule. It also keeps a map from each of 21 activity
 * classes to a provider of that activity's subcomponent factory. Injecting the application object
 * hands it two DispatchingAndroidInjector instances built from that map, plus the shared services.
 * Each activity is then injected through a new subcomponent, which adds its own API, repository
 * and view-model providers and, where the activity hosts fragments, a larger class map with
 * fragment factories. Subcomponents are inner classes, so they read the root's singleton providers
 * directly.
 */
package com.velvonia.study;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.android.base.dagger.ViewModelFactory;
import com.android.base.rx.SchedulerProvider;
import com.android.network.service.ServiceFactory;
import com.velvonia.book.AddBookActivity;
import com.velvonia.book.AddBookDetailActivity;
import com.velvonia.book.AddBookDetailFragment;
import com.velvonia.book.AddBookFragment;
import com.velvonia.book.AddBookFragment_MembersInjector;
import com.velvonia.book.BookActivity;
import com.velvonia.book.BookFragment;
import com.velvonia.book.BookFragment_MembersInjector;
import com.velvonia.book.BookNavigator;
import com.velvonia.book.BookNavigator_Factory;
import com.velvonia.book.BookViewModel;
import com.velvonia.book.BookViewModel_Factory;
import com.velvonia.book.HistoryCourseActivity;
import com.velvonia.book.ReadHomeActivity;
import com.velvonia.book.data.BookApi;
import com.velvonia.book.data.BookRepository;
import com.velvonia.book.data.BookRepository_Factory;
import com.velvonia.book.injection.BookInternalModule_ContributeAddBookDetailFragmentInjector;
import com.velvonia.book.injection.BookInternalModule_ContributeAddBookFragmentInjector;
import com.velvonia.book.injection.BookInternalModule_ContributeBookFragmentInjector;
import com.velvonia.book.injection.BookInternalModule_ProvideBookApiFactory;
import com.velvonia.book.injection.BookModule_ContributeAddBookDetailInjector;
import com.velvonia.book.injection.BookModule_ContributeAddBookInjector;
import com.velvonia.book.injection.BookModule_ContributeBookInjector;
import com.velvonia.book.injection.BookModule_ContributeHisBookInjector;
import com.velvonia.book.injection.BookModule_ContributeReadInjector;
import com.velvonia.book.injection.ReadInternalModule_ContributePdfFragmentInjector;
import com.velvonia.book.injection.ReadInternalModule_ProvideBookApiFactory;
import com.velvonia.book.read.PdfReadFragment;
import com.velvonia.home.injection.HomeInternalModule_ContributeIndexFragmentInjector;
import com.velvonia.home.injection.HomeInternalModule_ContributeMainFragmentInjector;
import com.velvonia.home.injection.HomeInternalModule_ContributeMineFragmentInjector;
import com.velvonia.home.injection.HomeModule_ContributeAccountInjector;
import com.velvonia.home.main.HomeFragment;
import com.velvonia.home.main.MainActivity;
import com.velvonia.home.main.MainFragment;
import com.velvonia.home.main.MineFragment;
import com.velvonia.sdk.base.AppContext_MembersInjector;
import com.velvonia.sdk.base.app.InjectorAppBaseActivity_MembersInjector;
import com.velvonia.sdk.base.app.InjectorBaseFragment_MembersInjector;
import com.velvonia.sdk.base.data.app.AppDataSource;
import com.velvonia.sdk.base.data.app.AppRepository;
import com.velvonia.sdk.base.data.app.AppRepository_Factory;
import com.velvonia.sdk.base.data.app.ErrorHandler;
import com.velvonia.sdk.base.data.cache.StorageManager;
import com.velvonia.sdk.base.di.AppModule;
import com.velvonia.sdk.base.di.AppModule_GetAppContextFactory;
import com.velvonia.sdk.base.di.AppModule_ProvideAppRouterFactory;
import com.velvonia.sdk.base.di.AppModule_ProvideSchedulerProviderFactory;
import com.velvonia.sdk.base.di.DataModule;
import com.velvonia.sdk.base.di.DataModule_ProvideErrorHandler$module_base_productReleaseFactory;
import com.velvonia.sdk.base.di.DataModule_ProvideOkHttpClient$module_base_productReleaseFactory;
import com.velvonia.sdk.base.di.DataModule_ProvideServiceFactory$module_base_productReleaseFactory;
import com.velvonia.sdk.base.di.DataModule_ProvideStorageManager$module_base_productReleaseFactory;
import com.velvonia.sdk.base.di.DataModule_ProvideUserDataSource$module_base_productReleaseFactory;
import com.velvonia.sdk.base.router.AppRouter;
import com.melvinor.language.about.AboutUsActivity;
import com.melvinor.language.accountinfo.AccountInfoActivity;
import com.melvinor.language.accountinfo.AccountInfoActivity_MembersInjector;
import com.melvinor.language.accountinfo.AccountInfoViewModel;
import com.melvinor.language.accountinfo.AccountInfoViewModel_Factory;
import com.melvinor.language.bindmobile.BindMobileActivity;
import com.melvinor.language.bindmobile.BindMobileActivity_MembersInjector;
import com.melvinor.language.bindmobile.BindMobileViewModel;
import com.melvinor.language.bindmobile.BindMobileViewModel_Factory;
import com.melvinor.language.bindyj.BindYjActivity;
import com.melvinor.language.bindyj.BindYjActivity_MembersInjector;
import com.melvinor.language.bindyj.BindYjViewModel;
import com.melvinor.language.bindyj.BindYjViewModel_Factory;
import com.melvinor.language.cancelaccount.CancelAccountActivity;
import com.melvinor.language.cancelaccount.CancelAccountActivity_MembersInjector;
import com.melvinor.language.cancelaccount.CancelAccountViewModel;
import com.melvinor.language.cancelaccount.CancelAccountViewModel_Factory;
import com.melvinor.language.changephone.ChangeNumConfirmActivity;
import com.melvinor.language.changephone.ChangeNumConfirmActivity_MembersInjector;
import com.melvinor.language.changephone.ChangePhoneNumActivity;
import com.melvinor.language.changephone.ChangePhoneNumActivity_MembersInjector;
import com.melvinor.language.changephone.ChangePhoneNumViewModel;
import com.melvinor.language.changephone.ChangePhoneNumViewModel_Factory;
import com.melvinor.language.changeusername.ChangeUserNameActivity;
import com.melvinor.language.changeusername.ChangeUserNameActivity_MembersInjector;
import com.melvinor.language.changeusername.ChangeUserNameViewModel;
import com.melvinor.language.changeusername.ChangeUserNameViewModel_Factory;
import com.melvinor.language.changeyj.ChangeYjBindActivity;
import com.melvinor.language.changeyj.ChangeYjBindActivity_MembersInjector;
import com.melvinor.language.changeyj.ChangeYjBindViewModel;
import com.melvinor.language.changeyj.ChangeYjBindViewModel_Factory;
import com.melvinor.language.data.MainApi;
import com.melvinor.language.data.MainRepository;
import com.melvinor.language.data.MainRepository_Factory;
import com.melvinor.language.help.HelpCenterActivity;
import com.melvinor.language.injection.AccountInfoInternalModule_ProvideAccountInfoApiFactory;
import com.melvinor.language.injection.BindMobileInternalModule_ProvideBindMobileApiFactory;
import com.melvinor.language.injection.BindYjInternalModule_ProvideBindYjApiFactory;
import com.melvinor.language.injection.CancelAccountInternalModule_ProvideCancelAccountApiFactory;
import com.melvinor.language.injection.ChangePhoneNumInternalModule_ProvideChangeNumApiFactory;
import com.melvinor.language.injection.ChangeUserNameInternalModule_ProvideChangeNameApiFactory;
import com.melvinor.language.injection.ChangeYjBindInternalModule_ProvideYjBindApiFactory;
import com.melvinor.language.injection.LoginInternalModule_ContributeLoginFragmentInjector;
import com.melvinor.language.injection.LoginInternalModule_ProvideLoginApiFactory;
import com.melvinor.language.injection.MainModule_ContributeAboutUsInjector;
import com.melvinor.language.injection.MainModule_ContributeAccountInfoInjector;
import com.melvinor.language.injection.MainModule_ContributeBindMobileInjector;
import com.melvinor.language.injection.MainModule_ContributeBindYjInjector;
import com.melvinor.language.injection.MainModule_ContributeCancelAccountInjector;
import com.melvinor.language.injection.MainModule_ContributeChangeNumConfirmInjector;
import com.melvinor.language.injection.MainModule_ContributeChangeNumInjector;
import com.melvinor.language.injection.MainModule_ContributeChangeUserNameInjector;
import com.melvinor.language.injection.MainModule_ContributeHelpCenterInjector;
import com.melvinor.language.injection.MainModule_ContributeLoginInjector;
import com.melvinor.language.injection.MainModule_ContributeMobileLoginInjector;
import com.melvinor.language.injection.MainModule_ContributeProtectEyeInjector;
import com.melvinor.language.injection.MainModule_ContributeSettingInjector;
import com.melvinor.language.injection.MainModule_ContributeSplashInjector;
import com.melvinor.language.injection.MainModule_ContributeYjBindInjector;
import com.melvinor.language.injection.MobileLoginInternalModule_ProvideMobileLoginApiFactory;
import com.melvinor.language.injection.SettingInternalModule_ProvideSettingApiFactory;
import com.melvinor.language.login.LoginActivity;
import com.melvinor.language.login.LoginFragment;
import com.melvinor.language.login.LoginViewModel;
import com.melvinor.language.login.LoginViewModel_Factory;
import com.melvinor.language.mobilelogin.MobileLoginActivity;
import com.melvinor.language.mobilelogin.MobileLoginActivity_MembersInjector;
import com.melvinor.language.mobilelogin.MobileLoginViewModel;
import com.melvinor.language.mobilelogin.MobileLoginViewModel_Factory;
import com.melvinor.language.protecteye.ProtectEyeActivity;
import com.melvinor.language.setting.SettingActivity;
import com.melvinor.language.setting.SettingActivity_MembersInjector;
import com.melvinor.language.setting.SettingViewModel;
import com.melvinor.language.setting.SettingViewModel_Factory;
import com.melvinor.language.splash.SplashActivity;
import com.melvinor.language.splash.SplashActivity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root component object. The constructor is private, so the only way to get one is
 * builder().build(). Every factory and subcomponent class below is a non-static inner class, so
 * each one reads this instance's provider fields. Two root components built separately therefore
 * never share a singleton, even when both are built with the same DataModule.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because getAppDataSource() calls this module's provide method again on
   * each application injection. Every other module use happens only once, inside initialize().
   */
  private final DataModule dataModule;

  /**
   * Each activity factory provider field from here to splashActivitySubcomponentFactoryProvider is
   * an anonymous Provider assigned in initialize(). Each get() returns a newly constructed
   * factory, and nothing is cached. The same 21 fields are the values of every class map in the
   * root and in each subcomponent, so any of these activities resolves from any level.
   */
  private Provider<BookModule_ContributeAddBookDetailInjector.AddBookDetailActivitySubcomponent.Factory> addBookDetailActivitySubcomponentFactoryProvider;

  private Provider<BookModule_ContributeAddBookInjector.AddBookActivitySubcomponent.Factory> addBookActivitySubcomponentFactoryProvider;

  private Provider<BookModule_ContributeHisBookInjector.HistoryCourseActivitySubcomponent.Factory> historyCourseActivitySubcomponentFactoryProvider;

  private Provider<BookModule_ContributeReadInjector.ReadHomeActivitySubcomponent.Factory> readHomeActivitySubcomponentFactoryProvider;

  private Provider<BookModule_ContributeBookInjector.BookActivitySubcomponent.Factory> bookActivitySubcomponentFactoryProvider;

  /**
   * Serves MainActivity, whose subcomponent also builds factories for six fragments, among them
   * the three book fragments that the Book, HistoryCourse, AddBook and AddBookDetail subcomponents
   * register as well.
   */
  private Provider<HomeModule_ContributeAccountInjector.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeCancelAccountInjector.CancelAccountActivitySubcomponent.Factory> cancelAccountActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeBindMobileInjector.BindMobileActivitySubcomponent.Factory> bindMobileActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeYjBindInjector.ChangeYjBindActivitySubcomponent.Factory> changeYjBindActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeChangeNumConfirmInjector.ChangeNumConfirmActivitySubcomponent.Factory> changeNumConfirmActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeChangeNumInjector.ChangePhoneNumActivitySubcomponent.Factory> changePhoneNumActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeChangeUserNameInjector.ChangeUserNameActivitySubcomponent.Factory> changeUserNameActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeSettingInjector.SettingActivitySubcomponent.Factory> settingActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeProtectEyeInjector.ProtectEyeActivitySubcomponent.Factory> protectEyeActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeAccountInfoInjector.AccountInfoActivitySubcomponent.Factory> accountInfoActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeHelpCenterInjector.HelpCenterActivitySubcomponent.Factory> helpCenterActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeAboutUsInjector.AboutUsActivitySubcomponent.Factory> aboutUsActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeBindYjInjector.BindYjActivitySubcomponent.Factory> bindYjActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeMobileLoginInjector.MobileLoginActivitySubcomponent.Factory> mobileLoginActivitySubcomponentFactoryProvider;

  /**
   * Serves LoginActivity, whose subcomponent is the only one in this component that adds
   * LoginFragment to its class map.
   */
  private Provider<MainModule_ContributeLoginInjector.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<MainModule_ContributeSplashInjector.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  /**
   * Application Context from AppModule, wrapped in DoubleCheck in initialize(). AppModule is asked
   * at most once, on the first get(), and every later get() returns that cached object for as long
   * as this component lives.
   */
  private Provider<Context> getAppContextProvider;

  /**
   * Cached ServiceFactory from DataModule. Besides being injected into the application object, it
   * feeds AppRepository and every per-activity API provider (login, setting, book, read and the
   * rest). All MainApi and BookApi instances in this graph are therefore built from one
   * ServiceFactory.
   */
  private Provider<ServiceFactory> provideServiceFactory$module_base_productReleaseProvider;

  /**
   * Cached SchedulerProvider from AppModule. AppRepository's factory reads it and the application
   * object receives it, so both hold the same instance.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Single AppRepository for the whole component, built on first get() from the context, service
   * factory and scheduler providers. StorageManager and each AppDataSource are derived from it, so
   * whichever of them is requested first also triggers those three upstream singletons.
   */
  private Provider<AppRepository> appRepositoryProvider;

  /**
   * Cached ErrorHandler from DataModule. The application object and every fragment that goes
   * through InjectorBaseFragment_MembersInjector receive this same instance.
   */
  private Provider<ErrorHandler> provideErrorHandler$module_base_productReleaseProvider;

  /**
   * Cached AppRouter from AppModule. It is injected into the application, into several activities
   * and into every base fragment. It is also the only input of each BookNavigator provider, so all
   * navigators wrap one router.
   */
  private Provider<AppRouter> provideAppRouterProvider;

  /**
   * Cached StorageManager, built by DataModule from the shared AppRepository provider. Its first
   * get() builds AppRepository if nothing earlier has.
   */
  private Provider<StorageManager> provideStorageManager$module_base_productReleaseProvider;

  /**
   * Cached OkHttpClient from DataModule. In this component it is injected only into the
   * application object.
   */
  private Provider<OkHttpClient> provideOkHttpClient$module_base_productReleaseProvider;

  /**
   * AppDataSource provider without DoubleCheck. Each get() asks DataModule again with the cached
   * AppRepository, so nothing in this component holds on to the result. Every MainRepository and
   * BookRepository factory in the subcomponents takes this provider as its second input.
   */
  private Provider<AppDataSource> provideUserDataSource$module_base_productReleaseProvider;

  /**
   * Construction goes through Builder.build(), which guarantees a non-null AppModule and supplies
   * a default DataModule. All wiring happens in initialize() before the constructor returns, so a
   * returned component can be injected immediately.
   */
  private DaggerAppComponent(AppModule appModuleParam, DataModule dataModuleParam) {
    this.dataModule = dataModuleParam;
    initialize(appModuleParam, dataModuleParam);
  }

  /**
   * Returns an independent Builder with neither module set; each call starts from scratch.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Activity classes mapped to the factories of their subcomponents
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Builds a fresh map on every call, with capacity 21 matching the 21 put calls. Each value is
    // cast to the raw Provider type because each field is typed by its own subcomponent factory,
    // not by AndroidInjector.Factory. For example, a lookup of SettingActivity.class returns
    // settingActivitySubcomponentFactoryProvider, whose get() yields a new
    // SettingActivitySubcomponentFactory. Only activity classes are keys here, so no fragment can
    // be resolved through this map.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(21).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MobileLoginActivity.class, (Provider) mobileLoginActivitySubcomponentFactoryProvider).put(BindYjActivity.class, (Provider) bindYjActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(HelpCenterActivity.class, (Provider) helpCenterActivitySubcomponentFactoryProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentFactoryProvider).put(ProtectEyeActivity.class, (Provider) protectEyeActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(ChangeUserNameActivity.class, (Provider) changeUserNameActivitySubcomponentFactoryProvider).put(ChangePhoneNumActivity.class, (Provider) changePhoneNumActivitySubcomponentFactoryProvider).put(ChangeNumConfirmActivity.class, (Provider) changeNumConfirmActivitySubcomponentFactoryProvider).put(ChangeYjBindActivity.class, (Provider) changeYjBindActivitySubcomponentFactoryProvider).put(BindMobileActivity.class, (Provider) bindMobileActivitySubcomponentFactoryProvider).put(CancelAccountActivity.class, (Provider) cancelAccountActivitySubcomponentFactoryProvider).put(com.velvonia.home.main.MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(BookActivity.class, (Provider) bookActivitySubcomponentFactoryProvider).put(ReadHomeActivity.class, (Provider) readHomeActivitySubcomponentFactoryProvider).put(HistoryCourseActivity.class, (Provider) historyCourseActivitySubcomponentFactoryProvider).put(AddBookActivity.class, (Provider) addBookActivitySubcomponentFactoryProvider).put(AddBookDetailActivity.class, (Provider) addBookDetailActivitySubcomponentFactoryProvider).build();
  }

  /**
   * Pairs the class map with an empty string-keyed map, so the returned injector can find an
   * Activity's factory only by its class. A new map and a new injector are built per call; the
   * application object keeps whichever one it was given.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Built from the same activity-only map as the Activity injector, so at root level no Fragment
   * class has a factory. Subcomponents that do not define their own version of this method
   * (Splash, MobileLogin, Setting and the other account screens) hand this injector to their
   * activity. Login, Main, Book, ReadHome, HistoryCourse, AddBook and AddBookDetail shadow it with
   * maps that add fragments.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Calls the DataModule provide method directly instead of going through
   * provideUserDataSource$module_base_productReleaseProvider. Both routes hand DataModule the same
   * cached AppRepository. On the first injection, the appRepositoryProvider.get() here builds the
   * repository and, through it, the context, service factory and scheduler singletons.
   */
  private AppDataSource getAppDataSource() {
    return DataModule_ProvideUserDataSource$module_base_productReleaseFactory.provideUserDataSource$module_base_productRelease(dataModule, appRepositoryProvider.get());
  }

  /**
   * Assignment order is required. Factory calls such as AppRepository_Factory.create copy the
   * provider references they receive at that moment, so every provider must be assigned before any
   * create call that takes it. Moving the appRepositoryProvider assignment below the
   * StorageManager line, for instance, would hand null to the StorageManager factory. The 21
   * anonymous activity factory providers can come first because none of them reads another field
   * until its get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final DataModule dataModuleParam) {
    // Uses an anonymous Provider rather than a stored factory, so every get() constructs a new
    // SplashActivitySubcomponentFactory. That factory holds nothing but its implicit reference to
    // this component, so creating one per lookup keeps no extra state.
    this.splashActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeSplashInjector.SplashActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeSplashInjector.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };;
    // The factory returned here leads to a subcomponent with its own fragment class map.
    // LoginFragment is registered only there, so it can be resolved only through a LoginActivity's
    // injector.
    this.loginActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeLoginInjector.LoginActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeLoginInjector.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };;
    // MobileLoginActivity's subcomponent adds a view-model chain but no fragment map, so that
    // activity receives the root's activity-only fragment injector.
    this.mobileLoginActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeMobileLoginInjector.MobileLoginActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeMobileLoginInjector.MobileLoginActivitySubcomponent.Factory get() {
        return new MobileLoginActivitySubcomponentFactory();
      }
    };;
    this.bindYjActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeBindYjInjector.BindYjActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeBindYjInjector.BindYjActivitySubcomponent.Factory get() {
        return new BindYjActivitySubcomponentFactory();
      }
    };;
    // The AboutUs factory here, and the HelpCenter and ProtectEye factories after it, produce
    // subcomponents with no providers of their own that inject only the fragment injector.
    this.aboutUsActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeAboutUsInjector.AboutUsActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeAboutUsInjector.AboutUsActivitySubcomponent.Factory get() {
        return new AboutUsActivitySubcomponentFactory();
      }
    };;
    this.helpCenterActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeHelpCenterInjector.HelpCenterActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeHelpCenterInjector.HelpCenterActivitySubcomponent.Factory get() {
        return new HelpCenterActivitySubcomponentFactory();
      }
    };;
    this.accountInfoActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeAccountInfoInjector.AccountInfoActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeAccountInfoInjector.AccountInfoActivitySubcomponent.Factory get() {
        return new AccountInfoActivitySubcomponentFactory();
      }
    };;
    this.protectEyeActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeProtectEyeInjector.ProtectEyeActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeProtectEyeInjector.ProtectEyeActivitySubcomponent.Factory get() {
        return new ProtectEyeActivitySubcomponentFactory();
      }
    };;
    this.settingActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeSettingInjector.SettingActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeSettingInjector.SettingActivitySubcomponent.Factory get() {
        return new SettingActivitySubcomponentFactory();
      }
    };;
    this.changeUserNameActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeChangeUserNameInjector.ChangeUserNameActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeChangeUserNameInjector.ChangeUserNameActivitySubcomponent.Factory get() {
        return new ChangeUserNameActivitySubcomponentFactory();
      }
    };;
    // ChangePhoneNumActivity's subcomponent injects a router but no ViewModelFactory. The
    // ChangeNumConfirmActivity provider assigned next leads to the subcomponent that carries
    // ChangePhoneNumViewModel.
    this.changePhoneNumActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeChangeNumInjector.ChangePhoneNumActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeChangeNumInjector.ChangePhoneNumActivitySubcomponent.Factory get() {
        return new ChangePhoneNumActivitySubcomponentFactory();
      }
    };;
    this.changeNumConfirmActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeChangeNumConfirmInjector.ChangeNumConfirmActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeChangeNumConfirmInjector.ChangeNumConfirmActivitySubcomponent.Factory get() {
        return new ChangeNumConfirmActivitySubcomponentFactory();
      }
    };;
    this.changeYjBindActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeYjBindInjector.ChangeYjBindActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeYjBindInjector.ChangeYjBindActivitySubcomponent.Factory get() {
        return new ChangeYjBindActivitySubcomponentFactory();
      }
    };;
    this.bindMobileActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeBindMobileInjector.BindMobileActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeBindMobileInjector.BindMobileActivitySubcomponent.Factory get() {
        return new BindMobileActivitySubcomponentFactory();
      }
    };;
    this.cancelAccountActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeCancelAccountInjector.CancelAccountActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeCancelAccountInjector.CancelAccountActivitySubcomponent.Factory get() {
        return new CancelAccountActivitySubcomponentFactory();
      }
    };;
    // The MainActivity subcomponent reached through this factory creates six fragment factories, a
    // book view-model chain and its own cached BookNavigator.
    this.mainActivitySubcomponentFactoryProvider = new Provider<HomeModule_ContributeAccountInjector.MainActivitySubcomponent.Factory>() {
      @Override
      public HomeModule_ContributeAccountInjector.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };;
    // The Book, HistoryCourse, AddBook and AddBookDetail factories assigned from here each lead to
    // a subcomponent with the same three book fragments and the same BookApi source. Each of those
    // subcomponents also has its own cached BookRepository and BookNavigator.
    this.bookActivitySubcomponentFactoryProvider = new Provider<BookModule_ContributeBookInjector.BookActivitySubcomponent.Factory>() {
      @Override
      public BookModule_ContributeBookInjector.BookActivitySubcomponent.Factory get() {
        return new BookActivitySubcomponentFactory();
      }
    };;
    // ReadHomeActivity's subcomponent differs from the other book screens. It registers only
    // PdfReadFragment, takes its BookApi from ReadInternalModule instead of BookInternalModule,
    // and has no BookNavigator.
    this.readHomeActivitySubcomponentFactoryProvider = new Provider<BookModule_ContributeReadInjector.ReadHomeActivitySubcomponent.Factory>() {
      @Override
      public BookModule_ContributeReadInjector.ReadHomeActivitySubcomponent.Factory get() {
        return new ReadHomeActivitySubcomponentFactory();
      }
    };;
    this.historyCourseActivitySubcomponentFactoryProvider = new Provider<BookModule_ContributeHisBookInjector.HistoryCourseActivitySubcomponent.Factory>() {
      @Override
      public BookModule_ContributeHisBookInjector.HistoryCourseActivitySubcomponent.Factory get() {
        return new HistoryCourseActivitySubcomponentFactory();
      }
    };;
    this.addBookActivitySubcomponentFactoryProvider = new Provider<BookModule_ContributeAddBookInjector.AddBookActivitySubcomponent.Factory>() {
      @Override
      public BookModule_ContributeAddBookInjector.AddBookActivitySubcomponent.Factory get() {
        return new AddBookActivitySubcomponentFactory();
      }
    };;
    this.addBookDetailActivitySubcomponentFactoryProvider = new Provider<BookModule_ContributeAddBookDetailInjector.AddBookDetailActivitySubcomponent.Factory>() {
      @Override
      public BookModule_ContributeAddBookDetailInjector.AddBookDetailActivitySubcomponent.Factory get() {
        return new AddBookDetailActivitySubcomponentFactory();
      }
    };;
    // DoubleCheck defers the AppModule call until the first get(), then caches the result for the
    // component's lifetime. No application object is created while initialize() runs.
    this.getAppContextProvider = DoubleCheck.provider(AppModule_GetAppContextFactory.create(appModuleParam));
    // Assigned before appRepositoryProvider because AppRepository_Factory.create copies this
    // reference. The activity subcomponents read this field later, when each of them runs its own
    // initialize().
    this.provideServiceFactory$module_base_productReleaseProvider = DoubleCheck.provider(DataModule_ProvideServiceFactory$module_base_productReleaseFactory.create(dataModuleParam));
    // Also an input to AppRepository, so it too must be assigned before the repository line.
    this.provideSchedulerProvider = DoubleCheck.provider(AppModule_ProvideSchedulerProviderFactory.create(appModuleParam));
    // Takes the three providers above as inputs, which is why it must follow them. The DoubleCheck
    // wrapper makes StorageManager, the application's AppDataSource and every AppDataSource
    // fetched by the subcomponent repositories share one AppRepository.
    this.appRepositoryProvider = DoubleCheck.provider(AppRepository_Factory.create(getAppContextProvider, provideServiceFactory$module_base_productReleaseProvider, provideSchedulerProvider));
    // The error handler depends only on DataModule, so no create call constrains where it sits in
    // this sequence.
    this.provideErrorHandler$module_base_productReleaseProvider = DoubleCheck.provider(DataModule_ProvideErrorHandler$module_base_productReleaseFactory.create(dataModuleParam));
    // The router depends only on AppModule. It must exist before any book subcomponent is
    // initialized, because those pass it to BookNavigator_Factory.create. That always holds, since
    // subcomponents are built only after this constructor returns.
    this.provideAppRouterProvider = DoubleCheck.provider(AppModule_ProvideAppRouterFactory.create(appModuleParam));
    // Needs appRepositoryProvider already assigned because the factory stores that reference. The
    // cached StorageManager therefore shares the component's single AppRepository.
    this.provideStorageManager$module_base_productReleaseProvider = DoubleCheck.provider(DataModule_ProvideStorageManager$module_base_productReleaseFactory.create(dataModuleParam, appRepositoryProvider));
    // Cached OkHttpClient built from DataModule alone.
    this.provideOkHttpClient$module_base_productReleaseProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClient$module_base_productReleaseFactory.create(dataModuleParam));
    // Unlike the lines above, this provider is not wrapped in DoubleCheck, so each get() from a
    // repository factory asks DataModule again. The AppRepository argument is still the cached
    // one, because the stored appRepositoryProvider is the DoubleCheck instance.
    this.provideUserDataSource$module_base_productReleaseProvider = DataModule_ProvideUserDataSource$module_base_productReleaseFactory.create(dataModuleParam, appRepositoryProvider);
  }

  /**
   * Injects the application object. YSAppContext has no import, so it is a class in this same
   * package. The instance returned by injectYSAppContext is discarded.
   */
  @Override
  public void inject(YSAppContext appContext) {
    injectYSAppContext(appContext);
  }

  /**
   * Sets nine members in a fixed order, and the two dispatching injectors build nothing app-wide.
   * At the AppDataSource step, the first appRepositoryProvider.get() builds AppRepository, pulling
   * in the context, service factory and scheduler singletons. When the ServiceFactory and
   * SchedulerProvider steps run, their get() calls return those same cached objects. A second
   * inject on the same component builds new dispatching injectors and a new AppDataSource request
   * but reuses every DoubleCheck singleton.
   */
  private YSAppContext injectYSAppContext(YSAppContext instance) {
    // The Activity injector covers exactly the 21 map keys. Any other Activity class has no
    // factory in it.
    AppContext_MembersInjector.injectDispatchingActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    // This Fragment injector uses the same activity-only map, so no Fragment class resolves
    // through it. Fragment factories exist only in the maps of the Login, Main, Book, ReadHome,
    // HistoryCourse, AddBook and AddBookDetail subcomponents.
    AppContext_MembersInjector.injectDispatchingFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    AppContext_MembersInjector.injectMAppDataSource(instance, getAppDataSource());
    AppContext_MembersInjector.injectMErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
    AppContext_MembersInjector.injectMServiceFactory(instance, provideServiceFactory$module_base_productReleaseProvider.get());
    AppContext_MembersInjector.injectMAppRouter(instance, provideAppRouterProvider.get());
    // By this point the AppDataSource step has already built AppRepository, so StorageManager's
    // first get() wraps that same repository.
    AppContext_MembersInjector.injectMStorageManager(instance, provideStorageManager$module_base_productReleaseProvider.get());
    AppContext_MembersInjector.injectMSchedulerProvider(instance, provideSchedulerProvider.get());
    AppContext_MembersInjector.injectMOkHttpClient(instance, provideOkHttpClient$module_base_productReleaseProvider.get());
    // Returned only for chaining; inject(YSAppContext) ignores the value.
    return instance;
  }

  /**
   * Collects the two modules. AppModule is mandatory, while DataModule falls back to a default
   * instance created in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull instead of waiting for build(). A second call
     * replaces the earlier module.
     */
    public Builder appModule(AppModule appModuleParam) {
      this.appModule = Preconditions.<AppModule>checkNotNull(appModuleParam);
      return this;
    }

    /**
     * Optional. Passing null fails immediately, but never calling this method lets build()
     * construct a DataModule with its no-argument constructor.
     */
    public Builder dataModule(DataModule dataModuleParam) {
      this.dataModule = Preconditions.<DataModule>checkNotNull(dataModuleParam);
      return this;
    }

    /**
     * Each build() creates a separate component with its own singletons. The default DataModule is
     * written into the builder field, so a second build() on the same Builder reuses that
     * DataModule object while still creating fresh singletons.
     */
    public AppComponent build() {
      // Fails when appModule() was never called, before any component object is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new DaggerAppComponent(appModule, dataModule);
    }
  }

  /**
   * Each create() rejects a null activity and then returns a new SplashActivitySubcomponentImpl,
   * so no subcomponent is shared between two activity instances.
   */
  private final class SplashActivitySubcomponentFactory implements MainModule_ContributeSplashInjector.SplashActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeSplashInjector.SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Holds no per-activity state: the constructor ignores the activity and there is no
   * initialize(), so every dependency comes from the root fields.
   */
  private final class SplashActivitySubcomponentImpl implements MainModule_ContributeSplashInjector.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity splashActivity) {
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * SplashActivity first gets the root-level fragment injector, whose map holds activity classes
     * only, and then the shared AppRouter singleton.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
      return instance;
    }
  }

  /**
   * Rejects a null LoginActivity, then builds a new subcomponent whose initialize() creates fresh
   * API, repository and view-model providers. Two create calls therefore never share a
   * MainRepository.
   */
  private final class LoginActivitySubcomponentFactory implements MainModule_ContributeLoginInjector.LoginActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeLoginInjector.LoginActivitySubcomponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Scopes the login chain to one subcomponent instance. Its DoubleCheck repository lives as long
   * as this object, and LoginFragment's subcomponent is an inner class of it. Fragments reached
   * through the same activity injector therefore see the same repository.
   */
  private final class LoginActivitySubcomponentImpl implements MainModule_ContributeLoginInjector.LoginActivitySubcomponent {
    /**
     * Anonymous provider set in initialize(). Each get() returns a new
     * LoginFragmentSubcomponentFactory bound to this login subcomponent rather than to the root.
     */
    private Provider<LoginInternalModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    /**
     * Unscoped: each get() asks LoginInternalModule for a MainApi built from the root
     * ServiceFactory.
     */
    private Provider<MainApi> provideLoginApiProvider;

    /**
     * DoubleCheck-wrapped, so there is one MainRepository per login subcomponent however many view
     * models are created.
     */
    private Provider<MainRepository> mainRepositoryProvider;

    /**
     * Unscoped view-model provider. Each get() creates a new LoginViewModel over the shared
     * repository.
     */
    private Provider<LoginViewModel> loginViewModelProvider;

    private LoginActivitySubcomponentImpl(LoginActivity loginActivity) {
      initialize(loginActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Capacity 22 is the root's 21 activity entries plus LoginFragment. The activity entries
      // still point at the root fields, reached through the enclosing instance, while
      // LoginFragment maps to this subcomponent's own factory provider.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MobileLoginActivity.class, (Provider) mobileLoginActivitySubcomponentFactoryProvider).put(BindYjActivity.class, (Provider) bindYjActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(HelpCenterActivity.class, (Provider) helpCenterActivitySubcomponentFactoryProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentFactoryProvider).put(ProtectEyeActivity.class, (Provider) protectEyeActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(ChangeUserNameActivity.class, (Provider) changeUserNameActivitySubcomponentFactoryProvider).put(ChangePhoneNumActivity.class, (Provider) changePhoneNumActivitySubcomponentFactoryProvider).put(ChangeNumConfirmActivity.class, (Provider) changeNumConfirmActivitySubcomponentFactoryProvider).put(ChangeYjBindActivity.class, (Provider) changeYjBindActivitySubcomponentFactoryProvider).put(BindMobileActivity.class, (Provider) bindMobileActivitySubcomponentFactoryProvider).put(CancelAccountActivity.class, (Provider) cancelAccountActivitySubcomponentFactoryProvider).put(com.velvonia.home.main.MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(BookActivity.class, (Provider) bookActivitySubcomponentFactoryProvider).put(ReadHomeActivity.class, (Provider) readHomeActivitySubcomponentFactoryProvider).put(HistoryCourseActivity.class, (Provider) historyCourseActivitySubcomponentFactoryProvider).put(AddBookActivity.class, (Provider) addBookActivitySubcomponentFactoryProvider).put(AddBookDetailActivity.class, (Provider) addBookDetailActivitySubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Shadows the root method of the same name. injectLoginActivity therefore resolves to this
     * version, and LoginActivity receives an injector that can resolve LoginFragment.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The API provider must be assigned before the repository line, and the repository before the
     * view model, because each create call copies the reference it is given. The fragment factory
     * provider reads nothing until its get() runs, so its position is free.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivity loginActivity) {
      this.loginFragmentSubcomponentFactoryProvider = new Provider<LoginInternalModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent.Factory>() {
        @Override
        public LoginInternalModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent.Factory get() {
          return new LoginFragmentSubcomponentFactory();
        }
      };;
      // Uses the root ServiceFactory provider, which is already assigned because the root
      // initialize() finished inside the component's constructor.
      this.provideLoginApiProvider = LoginInternalModule_ProvideLoginApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      // Pairs this subcomponent's MainApi with the root AppDataSource provider. DoubleCheck limits
      // the repository to one instance per login subcomponent.
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideLoginApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectLoginActivity(arg0);
    }

    /**
     * LoginActivity itself receives only the fragment injector. The ViewModelFactory, router and
     * error handler go to LoginFragment when that fragment is injected through this subcomponent.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Built anew on each get() of loginFragmentSubcomponentFactoryProvider. It rejects a null
     * fragment and returns a new subcomponent each time.
     */
    private final class LoginFragmentSubcomponentFactory implements LoginInternalModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent.Factory {
      @Override
      public LoginInternalModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent create(LoginFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new LoginFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Stateless: the constructor ignores the fragment, and injection pulls everything from the
     * enclosing login subcomponent and the root.
     */
    private final class LoginFragmentSubcomponentImpl implements LoginInternalModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent {
      private LoginFragmentSubcomponentImpl(LoginFragment loginFragment) {
      }

      @Override
      public void inject(LoginFragment arg0) {
        injectLoginFragment(arg0);
      }

      /**
       * getViewModelFactory() here resolves to the enclosing LoginActivitySubcomponentImpl, so the
       * fragment's factory knows only LoginViewModel. The router and error handler are the root
       * singletons, reached two levels out.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        return instance;
      }
    }

    /**
     * Single-entry map. A lookup for LoginViewModel.class finds loginViewModelProvider; any other
     * ViewModel class finds no entry.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LoginViewModel.class, (Provider) loginViewModelProvider);
    }

    /**
     * Makes a new ViewModelFactory per call, but each one wraps the same underlying provider and
     * therefore the same MainRepository.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Same pattern as the other activity factories: a null check, then one new subcomponent per
   * create call.
   */
  private final class MobileLoginActivitySubcomponentFactory implements MainModule_ContributeMobileLoginInjector.MobileLoginActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeMobileLoginInjector.MobileLoginActivitySubcomponent create(MobileLoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MobileLoginActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Adds a MainApi, MainRepository and MobileLoginViewModel chain but no fragment factories, so it
   * defines no class map or fragment injector of its own.
   */
  private final class MobileLoginActivitySubcomponentImpl implements MainModule_ContributeMobileLoginInjector.MobileLoginActivitySubcomponent {
    private Provider<MainApi> provideMobileLoginApiProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<MobileLoginViewModel> mobileLoginViewModelProvider;

    private MobileLoginActivitySubcomponentImpl(MobileLoginActivity mobileLoginActivity) {
      initialize(mobileLoginActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MobileLoginActivity mobileLoginActivity) {
      // Same order rule as the login chain: the API comes first, then the repository that copies
      // the API provider, then the view model that copies the repository provider.
      this.provideMobileLoginApiProvider = MobileLoginInternalModule_ProvideMobileLoginApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideMobileLoginApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.mobileLoginViewModelProvider = MobileLoginViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(MobileLoginActivity arg0) {
      injectMobileLoginActivity(arg0);
    }

    /**
     * No getDispatchingAndroidInjectorOfFragment() is defined in this class, so this call reaches
     * the root version, whose map holds activity classes only. The activity then receives a
     * ViewModelFactory for MobileLoginViewModel and the shared router.
     */
    private MobileLoginActivity injectMobileLoginActivity(MobileLoginActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      MobileLoginActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      MobileLoginActivity_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
      return instance;
    }

    /**
     * Only MobileLoginViewModel.class has an entry, and the map is recreated on every call.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MobileLoginViewModel.class, (Provider) mobileLoginViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Rejects null and builds a new BindYj subcomponent, and with it a new MainRepository, on each
   * create.
   */
  private final class BindYjActivitySubcomponentFactory implements MainModule_ContributeBindYjInjector.BindYjActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeBindYjInjector.BindYjActivitySubcomponent create(BindYjActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BindYjActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Provides BindYjViewModel through BindYjInternalModule's MainApi. Unlike most account screens,
   * its activity injection sets no AppRouter.
   */
  private final class BindYjActivitySubcomponentImpl implements MainModule_ContributeBindYjInjector.BindYjActivitySubcomponent {
    private Provider<MainApi> provideBindYjApiProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<BindYjViewModel> bindYjViewModelProvider;

    private BindYjActivitySubcomponentImpl(BindYjActivity bindYjActivity) {
      initialize(bindYjActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindYjActivity bindYjActivity) {
      // Created from the root ServiceFactory before the repository line copies this provider.
      this.provideBindYjApiProvider = BindYjInternalModule_ProvideBindYjApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideBindYjApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.bindYjViewModelProvider = BindYjViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(BindYjActivity arg0) {
      injectBindYjActivity(arg0);
    }

    /**
     * Injects the root fragment injector and a ViewModelFactory that holds only BindYjViewModel.
     */
    private BindYjActivity injectBindYjActivity(BindYjActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BindYjActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BindYjViewModel.class, (Provider) bindYjViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Returns a new AboutUsActivitySubcomponentImpl for each create, after checking that the
   * activity is not null.
   */
  private final class AboutUsActivitySubcomponentFactory implements MainModule_ContributeAboutUsInjector.AboutUsActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeAboutUsInjector.AboutUsActivitySubcomponent create(AboutUsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutUsActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * No providers and no initialize(); the constructor ignores the activity.
   */
  private final class AboutUsActivitySubcomponentImpl implements MainModule_ContributeAboutUsInjector.AboutUsActivitySubcomponent {
    private AboutUsActivitySubcomponentImpl(AboutUsActivity aboutUsActivity) {
    }

    @Override
    public void inject(AboutUsActivity arg0) {
      injectAboutUsActivity(arg0);
    }

    /**
     * Sets only the base-activity fragment injector, which uses the root's activity-only map.
     */
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class HelpCenterActivitySubcomponentFactory implements MainModule_ContributeHelpCenterInjector.HelpCenterActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeHelpCenterInjector.HelpCenterActivitySubcomponent create(HelpCenterActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpCenterActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same shape as the AboutUs subcomponent: no fields, and injection sets only the fragment
   * injector.
   */
  private final class HelpCenterActivitySubcomponentImpl implements MainModule_ContributeHelpCenterInjector.HelpCenterActivitySubcomponent {
    private HelpCenterActivitySubcomponentImpl(HelpCenterActivity helpCenterActivity) {
    }

    @Override
    public void inject(HelpCenterActivity arg0) {
      injectHelpCenterActivity(arg0);
    }

    /**
     * The root fragment injector is the only member set on HelpCenterActivity.
     */
    private HelpCenterActivity injectHelpCenterActivity(HelpCenterActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private final class AccountInfoActivitySubcomponentFactory implements MainModule_ContributeAccountInfoInjector.AccountInfoActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeAccountInfoInjector.AccountInfoActivitySubcomponent create(AccountInfoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountInfoActivitySubcomponentImpl(arg0);
    }
  }

  private final class AccountInfoActivitySubcomponentImpl implements MainModule_ContributeAccountInfoInjector.AccountInfoActivitySubcomponent {
    private Provider<MainApi> provideAccountInfoApiProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<AccountInfoViewModel> accountInfoViewModelProvider;

    private AccountInfoActivitySubcomponentImpl(AccountInfoActivity accountInfoActivity) {
      initialize(accountInfoActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AccountInfoActivity accountInfoActivity) {
      this.provideAccountInfoApiProvider = AccountInfoInternalModule_ProvideAccountInfoApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideAccountInfoApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.accountInfoViewModelProvider = AccountInfoViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(AccountInfoActivity arg0) {
      injectAccountInfoActivity(arg0);
    }

    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      AccountInfoActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      AccountInfoActivity_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(AccountInfoViewModel.class, (Provider) accountInfoViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class ProtectEyeActivitySubcomponentFactory implements MainModule_ContributeProtectEyeInjector.ProtectEyeActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeProtectEyeInjector.ProtectEyeActivitySubcomponent create(ProtectEyeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProtectEyeActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Like the AboutUs and HelpCenter subcomponents, this one carries no providers of its own.
   */
  private final class ProtectEyeActivitySubcomponentImpl implements MainModule_ContributeProtectEyeInjector.ProtectEyeActivitySubcomponent {
    private ProtectEyeActivitySubcomponentImpl(ProtectEyeActivity protectEyeActivity) {
    }

    @Override
    public void inject(ProtectEyeActivity arg0) {
      injectProtectEyeActivity(arg0);
    }

    /**
     * ProtectEyeActivity receives only the root-level fragment injector.
     */
    private ProtectEyeActivity injectProtectEyeActivity(ProtectEyeActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * A null SettingActivity is rejected before any subcomponent or provider is built.
   */
  private final class SettingActivitySubcomponentFactory implements MainModule_ContributeSettingInjector.SettingActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeSettingInjector.SettingActivitySubcomponent create(SettingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Setting chain with its own MainApi from SettingInternalModule. Its MainRepository is separate
   * from the one in every other activity subcomponent, even though all of them use the same
   * AppDataSource provider.
   */
  private final class SettingActivitySubcomponentImpl implements MainModule_ContributeSettingInjector.SettingActivitySubcomponent {
    private Provider<MainApi> provideSettingApiProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private SettingActivitySubcomponentImpl(SettingActivity settingActivity) {
      initialize(settingActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingActivity settingActivity) {
      // Must precede the repository line, which copies this API provider.
      this.provideSettingApiProvider = SettingInternalModule_ProvideSettingApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideSettingApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.settingViewModelProvider = SettingViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(SettingActivity arg0) {
      injectSettingActivity(arg0);
    }

    /**
     * Injects the root fragment injector, a ViewModelFactory that knows only SettingViewModel, and
     * the shared AppRouter.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      SettingActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      SettingActivity_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SettingViewModel.class, (Provider) settingViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Builds a new ChangeUserName subcomponent per create after a null check.
   */
  private final class ChangeUserNameActivitySubcomponentFactory implements MainModule_ContributeChangeUserNameInjector.ChangeUserNameActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeChangeUserNameInjector.ChangeUserNameActivitySubcomponent create(ChangeUserNameActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangeUserNameActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same pattern as the setting subcomponent, with ChangeUserNameInternalModule supplying the
   * MainApi and ChangeUserNameViewModel as the only view model.
   */
  private final class ChangeUserNameActivitySubcomponentImpl implements MainModule_ContributeChangeUserNameInjector.ChangeUserNameActivitySubcomponent {
    private Provider<MainApi> provideChangeNameApiProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<ChangeUserNameViewModel> changeUserNameViewModelProvider;

    private ChangeUserNameActivitySubcomponentImpl(ChangeUserNameActivity changeUserNameActivity) {
      initialize(changeUserNameActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeUserNameActivity changeUserNameActivity) {
      // Assigned first so that the MainRepository factory on the next line receives a non-null API
      // provider.
      this.provideChangeNameApiProvider = ChangeUserNameInternalModule_ProvideChangeNameApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideChangeNameApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.changeUserNameViewModelProvider = ChangeUserNameViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(ChangeUserNameActivity arg0) {
      injectChangeUserNameActivity(arg0);
    }

    /**
     * Receives the root fragment injector, a ChangeUserNameViewModel factory and the shared
     * router.
     */
    private ChangeUserNameActivity injectChangeUserNameActivity(ChangeUserNameActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ChangeUserNameActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ChangeUserNameActivity_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ChangeUserNameViewModel.class, (Provider) changeUserNameViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class ChangePhoneNumActivitySubcomponentFactory implements MainModule_ContributeChangeNumInjector.ChangePhoneNumActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeChangeNumInjector.ChangePhoneNumActivitySubcomponent create(ChangePhoneNumActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangePhoneNumActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * No providers at all. ChangePhoneNumActivity gets no ViewModelFactory, only the fragment
   * injector and the router.
   */
  private final class ChangePhoneNumActivitySubcomponentImpl implements MainModule_ContributeChangeNumInjector.ChangePhoneNumActivitySubcomponent {
    private ChangePhoneNumActivitySubcomponentImpl(ChangePhoneNumActivity changePhoneNumActivity) {
    }

    @Override
    public void inject(ChangePhoneNumActivity arg0) {
      injectChangePhoneNumActivity(arg0);
    }

    /**
     * The router is the root singleton, so this activity and every other screen that takes a
     * router hold the same AppRouter.
     */
    private ChangePhoneNumActivity injectChangePhoneNumActivity(ChangePhoneNumActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ChangePhoneNumActivity_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
      return instance;
    }
  }

  private final class ChangeNumConfirmActivitySubcomponentFactory implements MainModule_ContributeChangeNumConfirmInjector.ChangeNumConfirmActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeChangeNumConfirmInjector.ChangeNumConfirmActivitySubcomponent create(ChangeNumConfirmActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangeNumConfirmActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Serves ChangeNumConfirmActivity but takes its MainApi from ChangePhoneNumInternalModule and
   * exposes ChangePhoneNumViewModel. In this component, the confirm screen is the one that holds
   * that view model, while ChangePhoneNumActivity has none.
   */
  private final class ChangeNumConfirmActivitySubcomponentImpl implements MainModule_ContributeChangeNumConfirmInjector.ChangeNumConfirmActivitySubcomponent {
    private Provider<MainApi> provideChangeNumApiProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<ChangePhoneNumViewModel> changePhoneNumViewModelProvider;

    /**
     * The parameter is named changePhoneNumActivity, but its type is ChangeNumConfirmActivity. It
     * is passed to initialize(), which ignores it.
     */
    private ChangeNumConfirmActivitySubcomponentImpl(ChangeNumConfirmActivity changePhoneNumActivity) {
      initialize(changePhoneNumActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeNumConfirmActivity changePhoneNumActivity) {
      // Reuses ChangePhoneNumInternalModule's API provider factory, built from the root
      // ServiceFactory.
      this.provideChangeNumApiProvider = ChangePhoneNumInternalModule_ProvideChangeNumApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideChangeNumApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.changePhoneNumViewModelProvider = ChangePhoneNumViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(ChangeNumConfirmActivity arg0) {
      injectChangeNumConfirmActivity(arg0);
    }

    private ChangeNumConfirmActivity injectChangeNumConfirmActivity(ChangeNumConfirmActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ChangeNumConfirmActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ChangeNumConfirmActivity_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
      return instance;
    }

    /**
     * A lookup for ChangePhoneNumViewModel.class succeeds; any other class finds no entry.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ChangePhoneNumViewModel.class, (Provider) changePhoneNumViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class ChangeYjBindActivitySubcomponentFactory implements MainModule_ContributeYjBindInjector.ChangeYjBindActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeYjBindInjector.ChangeYjBindActivitySubcomponent create(ChangeYjBindActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangeYjBindActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * MainApi from ChangeYjBindInternalModule and ChangeYjBindViewModel as the only view model.
   * Injection mirrors the setting screen.
   */
  private final class ChangeYjBindActivitySubcomponentImpl implements MainModule_ContributeYjBindInjector.ChangeYjBindActivitySubcomponent {
    private Provider<MainApi> provideYjBindApiProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<ChangeYjBindViewModel> changeYjBindViewModelProvider;

    private ChangeYjBindActivitySubcomponentImpl(ChangeYjBindActivity changeYjBindActivity) {
      initialize(changeYjBindActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ChangeYjBindActivity changeYjBindActivity) {
      // API provider first, since the repository factory on the next line copies this reference.
      this.provideYjBindApiProvider = ChangeYjBindInternalModule_ProvideYjBindApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideYjBindApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.changeYjBindViewModelProvider = ChangeYjBindViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(ChangeYjBindActivity arg0) {
      injectChangeYjBindActivity(arg0);
    }

    /**
     * The activity receives the root fragment injector, a ChangeYjBindViewModel factory and the
     * shared router.
     */
    private ChangeYjBindActivity injectChangeYjBindActivity(ChangeYjBindActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      ChangeYjBindActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ChangeYjBindActivity_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ChangeYjBindViewModel.class, (Provider) changeYjBindViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class BindMobileActivitySubcomponentFactory implements MainModule_ContributeBindMobileInjector.BindMobileActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeBindMobileInjector.BindMobileActivitySubcomponent create(BindMobileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BindMobileActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Bind-mobile chain built from BindMobileInternalModule. Each subcomponent instance caches its
   * own MainRepository.
   */
  private final class BindMobileActivitySubcomponentImpl implements MainModule_ContributeBindMobileInjector.BindMobileActivitySubcomponent {
    private Provider<MainApi> provideBindMobileApiProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<BindMobileViewModel> bindMobileViewModelProvider;

    private BindMobileActivitySubcomponentImpl(BindMobileActivity bindMobileActivity) {
      initialize(bindMobileActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BindMobileActivity bindMobileActivity) {
      // Reads the root ServiceFactory provider, which was set when the component was constructed.
      this.provideBindMobileApiProvider = BindMobileInternalModule_ProvideBindMobileApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideBindMobileApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.bindMobileViewModelProvider = BindMobileViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(BindMobileActivity arg0) {
      injectBindMobileActivity(arg0);
    }

    /**
     * Injects the root fragment injector, a ViewModelFactory limited to BindMobileViewModel, and
     * the shared router.
     */
    private BindMobileActivity injectBindMobileActivity(BindMobileActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BindMobileActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      BindMobileActivity_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BindMobileViewModel.class, (Provider) bindMobileViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class CancelAccountActivitySubcomponentFactory implements MainModule_ContributeCancelAccountInjector.CancelAccountActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeCancelAccountInjector.CancelAccountActivitySubcomponent create(CancelAccountActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CancelAccountActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Cancel-account chain. Like BindYj, it injects a ViewModelFactory but no AppRouter.
   */
  private final class CancelAccountActivitySubcomponentImpl implements MainModule_ContributeCancelAccountInjector.CancelAccountActivitySubcomponent {
    private Provider<MainApi> provideCancelAccountApiProvider;

    private Provider<MainRepository> mainRepositoryProvider;

    private Provider<CancelAccountViewModel> cancelAccountViewModelProvider;

    private CancelAccountActivitySubcomponentImpl(CancelAccountActivity cancelAccountActivity) {
      initialize(cancelAccountActivity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CancelAccountActivity cancelAccountActivity) {
      this.provideCancelAccountApiProvider = CancelAccountInternalModule_ProvideCancelAccountApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.mainRepositoryProvider = DoubleCheck.provider(MainRepository_Factory.create(provideCancelAccountApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.cancelAccountViewModelProvider = CancelAccountViewModel_Factory.create(mainRepositoryProvider);
    }

    @Override
    public void inject(CancelAccountActivity arg0) {
      injectCancelAccountActivity(arg0);
    }

    /**
     * CancelAccountActivity gets the root fragment injector and a factory that knows only
     * CancelAccountViewModel.
     */
    private CancelAccountActivity injectCancelAccountActivity(CancelAccountActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      CancelAccountActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(CancelAccountViewModel.class, (Provider) cancelAccountViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Takes the activity as com.velvonia.home.main.MainActivity, the same class imported at the top.
   * It rejects null and returns a new subcomponent.
   */
  private final class MainActivitySubcomponentFactory implements HomeModule_ContributeAccountInjector.MainActivitySubcomponent.Factory {
    @Override
    public HomeModule_ContributeAccountInjector.MainActivitySubcomponent create(com.velvonia.home.main.MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Largest subcomponent: factories for MainFragment, HomeFragment, MineFragment and the three
   * book fragments, plus a book chain of BookApi, cached BookRepository, unscoped BookViewModel
   * and a cached BookNavigator. The fragment subcomponents are inner classes of it, so book
   * fragments injected through one MainActivity share one BookRepository, and the two that take a
   * navigator share one BookNavigator.
   */
  private final class MainActivitySubcomponentImpl implements HomeModule_ContributeAccountInjector.MainActivitySubcomponent {
    private Provider<HomeInternalModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

    private Provider<HomeInternalModule_ContributeIndexFragmentInjector.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<HomeInternalModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Factory> mineFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory> bookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory> addBookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory> addBookDetailFragmentSubcomponentFactoryProvider;

    /**
     * DoubleCheck-wrapped in initialize(). It is built once from the root AppRouter on the first
     * book-fragment injection under this activity.
     */
    private Provider<BookNavigator> bookNavigatorProvider;

    /**
     * Unscoped BookApi from BookInternalModule, built with the root ServiceFactory.
     */
    private Provider<BookApi> provideBookApiProvider;

    private Provider<BookRepository> bookRepositoryProvider;

    /**
     * Unscoped; each get() builds a new BookViewModel over this subcomponent's single
     * BookRepository.
     */
    private Provider<BookViewModel> bookViewModelProvider;

    private MainActivitySubcomponentImpl(com.velvonia.home.main.MainActivity mainActivity) {
      initialize(mainActivity);
    }

    /**
     * Capacity 27 is the 21 activities plus MainFragment, HomeFragment, MineFragment, BookFragment,
     * AddBookFragment and AddBookDetailFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The BookFragment, AddBookFragment and AddBookDetailFragment keys point to this
      // subcomponent's providers. A book fragment injected under MainActivity therefore uses
      // MainActivity's BookRepository and BookNavigator, not those of a BookActivity subcomponent.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(27).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MobileLoginActivity.class, (Provider) mobileLoginActivitySubcomponentFactoryProvider).put(BindYjActivity.class, (Provider) bindYjActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(HelpCenterActivity.class, (Provider) helpCenterActivitySubcomponentFactoryProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentFactoryProvider).put(ProtectEyeActivity.class, (Provider) protectEyeActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(ChangeUserNameActivity.class, (Provider) changeUserNameActivitySubcomponentFactoryProvider).put(ChangePhoneNumActivity.class, (Provider) changePhoneNumActivitySubcomponentFactoryProvider).put(ChangeNumConfirmActivity.class, (Provider) changeNumConfirmActivitySubcomponentFactoryProvider).put(ChangeYjBindActivity.class, (Provider) changeYjBindActivitySubcomponentFactoryProvider).put(BindMobileActivity.class, (Provider) bindMobileActivitySubcomponentFactoryProvider).put(CancelAccountActivity.class, (Provider) cancelAccountActivitySubcomponentFactoryProvider).put(com.velvonia.home.main.MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(BookActivity.class, (Provider) bookActivitySubcomponentFactoryProvider).put(ReadHomeActivity.class, (Provider) readHomeActivitySubcomponentFactoryProvider).put(HistoryCourseActivity.class, (Provider) historyCourseActivitySubcomponentFactoryProvider).put(AddBookActivity.class, (Provider) addBookActivitySubcomponentFactoryProvider).put(AddBookDetailActivity.class, (Provider) addBookDetailActivitySubcomponentFactoryProvider).put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider).put(MineFragment.class, (Provider) mineFragmentSubcomponentFactoryProvider).put(BookFragment.class, (Provider) bookFragmentSubcomponentFactoryProvider).put(AddBookFragment.class, (Provider) addBookFragmentSubcomponentFactoryProvider).put(AddBookDetailFragment.class, (Provider) addBookDetailFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Shadows the root method, so MainActivity receives an injector that can resolve all six
     * fragment classes.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The six fragment factory providers read nothing when assigned. The BookApi provider must
     * precede the repository line, and the repository must precede the view model.
     * bookNavigatorProvider comes last and depends only on the root router, which already exists.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final com.velvonia.home.main.MainActivity mainActivity) {
      this.mainFragmentSubcomponentFactoryProvider = new Provider<HomeInternalModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Factory>() {
        @Override
        public HomeInternalModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Factory get() {
          return new MainFragmentSubcomponentFactory();
        }
      };;
      this.homeFragmentSubcomponentFactoryProvider = new Provider<HomeInternalModule_ContributeIndexFragmentInjector.HomeFragmentSubcomponent.Factory>() {
        @Override
        public HomeInternalModule_ContributeIndexFragmentInjector.HomeFragmentSubcomponent.Factory get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };;
      this.mineFragmentSubcomponentFactoryProvider = new Provider<HomeInternalModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Factory>() {
        @Override
        public HomeInternalModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Factory get() {
          return new MineFragmentSubcomponentFactory();
        }
      };;
      this.bookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory get() {
          return new BookFragmentSubcomponentFactory();
        }
      };;
      this.addBookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory get() {
          return new AddBookFragmentSubcomponentFactory();
        }
      };;
      this.addBookDetailFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory get() {
          return new AddBookDetailFragmentSubcomponentFactory();
        }
      };;
      // Same BookInternalModule source as the Book, HistoryCourse, AddBook and AddBookDetail
      // subcomponents.
      this.provideBookApiProvider = BookInternalModule_ProvideBookApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.bookRepositoryProvider = DoubleCheck.provider(BookRepository_Factory.create(provideBookApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.bookViewModelProvider = BookViewModel_Factory.create(bookRepositoryProvider);
      // One navigator per MainActivity subcomponent, reused by every BookFragment and
      // AddBookFragment injected under it.
      this.bookNavigatorProvider = DoubleCheck.provider(BookNavigator_Factory.create(provideAppRouterProvider));
    }

    @Override
    public void inject(com.velvonia.home.main.MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * MainActivity receives only the fragment injector; the book dependencies reach its fragments
     * instead.
     */
    private com.velvonia.home.main.MainActivity injectMainActivity(com.velvonia.home.main.MainActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class MainFragmentSubcomponentFactory implements HomeInternalModule_ContributeMainFragmentInjector.MainFragmentSubcomponent.Factory {
      @Override
      public HomeInternalModule_ContributeMainFragmentInjector.MainFragmentSubcomponent create(MainFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MainFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Has nothing to inject: injectMainFragment returns the fragment unchanged, so resolving
     * MainFragment through this subcomponent sets no members.
     */
    private final class MainFragmentSubcomponentImpl implements HomeInternalModule_ContributeMainFragmentInjector.MainFragmentSubcomponent {
      private MainFragmentSubcomponentImpl(MainFragment mainFragment) {
      }

      @Override
      public void inject(MainFragment arg0) {
        injectMainFragment(arg0);
      }

      private MainFragment injectMainFragment(MainFragment instance) {
        return instance;
      }
    }

    private final class HomeFragmentSubcomponentFactory implements HomeInternalModule_ContributeIndexFragmentInjector.HomeFragmentSubcomponent.Factory {
      @Override
      public HomeInternalModule_ContributeIndexFragmentInjector.HomeFragmentSubcomponent create(HomeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new HomeFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * HomeFragment, contributed through HomeInternalModule's index-fragment method, likewise
     * receives no members.
     */
    private final class HomeFragmentSubcomponentImpl implements HomeInternalModule_ContributeIndexFragmentInjector.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {
      }

      @Override
      public void inject(HomeFragment arg0) {
        injectHomeFragment(arg0);
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        return instance;
      }
    }

    private final class MineFragmentSubcomponentFactory implements HomeInternalModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.Factory {
      @Override
      public HomeInternalModule_ContributeMineFragmentInjector.MineFragmentSubcomponent create(MineFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MineFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * The MineFragment subcomponent also injects nothing.
     */
    private final class MineFragmentSubcomponentImpl implements HomeInternalModule_ContributeMineFragmentInjector.MineFragmentSubcomponent {
      private MineFragmentSubcomponentImpl(MineFragment mineFragment) {
      }

      @Override
      public void inject(MineFragment arg0) {
        injectMineFragment(arg0);
      }

      private MineFragment injectMineFragment(MineFragment instance) {
        return instance;
      }
    }

    /**
     * The factories for the three book fragments each reject null and return a new subcomponent
     * bound to this MainActivity subcomponent.
     */
    private final class BookFragmentSubcomponentFactory implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent create(BookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new BookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent create(AddBookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookDetailFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent create(AddBookDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookDetailFragmentSubcomponentImpl(arg0);
      }
    }

    private final class BookFragmentSubcomponentImpl implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent {
      private BookFragmentSubcomponentImpl(BookFragment bookFragment) {
      }

      @Override
      public void inject(BookFragment arg0) {
        injectBookFragment(arg0);
      }

      /**
       * Base-fragment members come first: a ViewModelFactory that knows only BookViewModel, then
       * the root router and error handler. BookFragment_MembersInjector then adds this
       * subcomponent's cached BookNavigator, so repeated injections under one MainActivity get the
       * same navigator.
       */
      private BookFragment injectBookFragment(BookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        BookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent {
      private AddBookFragmentSubcomponentImpl(AddBookFragment addBookFragment) {
      }

      @Override
      public void inject(AddBookFragment arg0) {
        injectAddBookFragment(arg0);
      }

      /**
       * AddBookFragment gets the same four members as BookFragment, including the shared
       * BookNavigator.
       */
      private AddBookFragment injectAddBookFragment(AddBookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        AddBookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookDetailFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent {
      private AddBookDetailFragmentSubcomponentImpl(AddBookDetailFragment addBookDetailFragment) {
      }

      @Override
      public void inject(AddBookDetailFragment arg0) {
        injectAddBookDetailFragment(arg0);
      }

      /**
       * AddBookDetailFragment receives only the three base-fragment members; no BookNavigator is
       * injected into it.
       */
      private AddBookDetailFragment injectAddBookDetailFragment(AddBookDetailFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        return instance;
      }
    }

    /**
     * BookViewModel is the only view model reachable from the book fragments under MainActivity.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BookViewModel.class, (Provider) bookViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class BookActivitySubcomponentFactory implements BookModule_ContributeBookInjector.BookActivitySubcomponent.Factory {
    @Override
    public BookModule_ContributeBookInjector.BookActivitySubcomponent create(BookActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BookActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same book chain and three fragment factories as MainActivity's subcomponent, but with its own
   * BookRepository and BookNavigator. Book fragments under a BookActivity share nothing scoped
   * with those under MainActivity.
   */
  private final class BookActivitySubcomponentImpl implements BookModule_ContributeBookInjector.BookActivitySubcomponent {
    private Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory> bookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory> addBookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory> addBookDetailFragmentSubcomponentFactoryProvider;

    /**
     * Cached per BookActivity subcomponent, so it lives exactly as long as this object.
     */
    private Provider<BookNavigator> bookNavigatorProvider;

    private Provider<BookApi> provideBookApiProvider;

    private Provider<BookRepository> bookRepositoryProvider;

    private Provider<BookViewModel> bookViewModelProvider;

    private BookActivitySubcomponentImpl(BookActivity bookActivity) {
      initialize(bookActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Capacity 24 is the 21 activity entries plus BookFragment, AddBookFragment and
      // AddBookDetailFragment. The three fragment keys map to this subcomponent's providers.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MobileLoginActivity.class, (Provider) mobileLoginActivitySubcomponentFactoryProvider).put(BindYjActivity.class, (Provider) bindYjActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(HelpCenterActivity.class, (Provider) helpCenterActivitySubcomponentFactoryProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentFactoryProvider).put(ProtectEyeActivity.class, (Provider) protectEyeActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(ChangeUserNameActivity.class, (Provider) changeUserNameActivitySubcomponentFactoryProvider).put(ChangePhoneNumActivity.class, (Provider) changePhoneNumActivitySubcomponentFactoryProvider).put(ChangeNumConfirmActivity.class, (Provider) changeNumConfirmActivitySubcomponentFactoryProvider).put(ChangeYjBindActivity.class, (Provider) changeYjBindActivitySubcomponentFactoryProvider).put(BindMobileActivity.class, (Provider) bindMobileActivitySubcomponentFactoryProvider).put(CancelAccountActivity.class, (Provider) cancelAccountActivitySubcomponentFactoryProvider).put(com.velvonia.home.main.MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(BookActivity.class, (Provider) bookActivitySubcomponentFactoryProvider).put(ReadHomeActivity.class, (Provider) readHomeActivitySubcomponentFactoryProvider).put(HistoryCourseActivity.class, (Provider) historyCourseActivitySubcomponentFactoryProvider).put(AddBookActivity.class, (Provider) addBookActivitySubcomponentFactoryProvider).put(AddBookDetailActivity.class, (Provider) addBookDetailActivitySubcomponentFactoryProvider).put(BookFragment.class, (Provider) bookFragmentSubcomponentFactoryProvider).put(AddBookFragment.class, (Provider) addBookFragmentSubcomponentFactoryProvider).put(AddBookDetailFragment.class, (Provider) addBookDetailFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Shadows the root method so that BookActivity receives an injector that knows the three book
     * fragments.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Same order rule as the MainActivity chain: API, then repository, then view model, with the
     * navigator depending only on the root router.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final BookActivity bookActivity) {
      this.bookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory get() {
          return new BookFragmentSubcomponentFactory();
        }
      };;
      this.addBookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory get() {
          return new AddBookFragmentSubcomponentFactory();
        }
      };;
      this.addBookDetailFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory get() {
          return new AddBookDetailFragmentSubcomponentFactory();
        }
      };;
      this.provideBookApiProvider = BookInternalModule_ProvideBookApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.bookRepositoryProvider = DoubleCheck.provider(BookRepository_Factory.create(provideBookApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.bookViewModelProvider = BookViewModel_Factory.create(bookRepositoryProvider);
      // Built from the root router the first time a BookFragment or AddBookFragment under this
      // activity is injected.
      this.bookNavigatorProvider = DoubleCheck.provider(BookNavigator_Factory.create(provideAppRouterProvider));
    }

    @Override
    public void inject(BookActivity arg0) {
      injectBookActivity(arg0);
    }

    /**
     * BookActivity itself receives only the fragment injector.
     */
    private BookActivity injectBookActivity(BookActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class BookFragmentSubcomponentFactory implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent create(BookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new BookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent create(AddBookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookDetailFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent create(AddBookDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookDetailFragmentSubcomponentImpl(arg0);
      }
    }

    private final class BookFragmentSubcomponentImpl implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent {
      private BookFragmentSubcomponentImpl(BookFragment bookFragment) {
      }

      @Override
      public void inject(BookFragment arg0) {
        injectBookFragment(arg0);
      }

      /**
       * getViewModelFactory() and bookNavigatorProvider resolve to the enclosing BookActivity
       * subcomponent, while the router and error handler come from the root.
       */
      private BookFragment injectBookFragment(BookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        BookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent {
      private AddBookFragmentSubcomponentImpl(AddBookFragment addBookFragment) {
      }

      @Override
      public void inject(AddBookFragment arg0) {
        injectAddBookFragment(arg0);
      }

      /**
       * Same members as the BookFragment injection, sharing its navigator.
       */
      private AddBookFragment injectAddBookFragment(AddBookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        AddBookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookDetailFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent {
      private AddBookDetailFragmentSubcomponentImpl(AddBookDetailFragment addBookDetailFragment) {
      }

      @Override
      public void inject(AddBookDetailFragment arg0) {
        injectAddBookDetailFragment(arg0);
      }

      /**
       * Three base-fragment members only; AddBookDetailFragment gets no navigator here either.
       */
      private AddBookDetailFragment injectAddBookDetailFragment(AddBookDetailFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        return instance;
      }
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BookViewModel.class, (Provider) bookViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class ReadHomeActivitySubcomponentFactory implements BookModule_ContributeReadInjector.ReadHomeActivitySubcomponent.Factory {
    @Override
    public BookModule_ContributeReadInjector.ReadHomeActivitySubcomponent create(ReadHomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReadHomeActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Reading subcomponent: it registers only PdfReadFragment and builds BookApi through
   * ReadInternalModule, so its BookRepository uses a different API provider than the book-list
   * screens. There is no BookNavigator here.
   */
  private final class ReadHomeActivitySubcomponentImpl implements BookModule_ContributeReadInjector.ReadHomeActivitySubcomponent {
    private Provider<ReadInternalModule_ContributePdfFragmentInjector.PdfReadFragmentSubcomponent.Factory> pdfReadFragmentSubcomponentFactoryProvider;

    private Provider<BookApi> provideBookApiProvider;

    private Provider<BookRepository> bookRepositoryProvider;

    private Provider<BookViewModel> bookViewModelProvider;

    private ReadHomeActivitySubcomponentImpl(ReadHomeActivity readHomeActivity) {
      initialize(readHomeActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Capacity 22 is the 21 activity entries plus PdfReadFragment. No book-list fragment is
      // registered, so BookFragment cannot be resolved through a ReadHomeActivity's injector.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MobileLoginActivity.class, (Provider) mobileLoginActivitySubcomponentFactoryProvider).put(BindYjActivity.class, (Provider) bindYjActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(HelpCenterActivity.class, (Provider) helpCenterActivitySubcomponentFactoryProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentFactoryProvider).put(ProtectEyeActivity.class, (Provider) protectEyeActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(ChangeUserNameActivity.class, (Provider) changeUserNameActivitySubcomponentFactoryProvider).put(ChangePhoneNumActivity.class, (Provider) changePhoneNumActivitySubcomponentFactoryProvider).put(ChangeNumConfirmActivity.class, (Provider) changeNumConfirmActivitySubcomponentFactoryProvider).put(ChangeYjBindActivity.class, (Provider) changeYjBindActivitySubcomponentFactoryProvider).put(BindMobileActivity.class, (Provider) bindMobileActivitySubcomponentFactoryProvider).put(CancelAccountActivity.class, (Provider) cancelAccountActivitySubcomponentFactoryProvider).put(com.velvonia.home.main.MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(BookActivity.class, (Provider) bookActivitySubcomponentFactoryProvider).put(ReadHomeActivity.class, (Provider) readHomeActivitySubcomponentFactoryProvider).put(HistoryCourseActivity.class, (Provider) historyCourseActivitySubcomponentFactoryProvider).put(AddBookActivity.class, (Provider) addBookActivitySubcomponentFactoryProvider).put(AddBookDetailActivity.class, (Provider) addBookDetailActivitySubcomponentFactoryProvider).put(PdfReadFragment.class, (Provider) pdfReadFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Shadows the root method so that ReadHomeActivity receives an injector that can resolve
     * PdfReadFragment.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReadHomeActivity readHomeActivity) {
      this.pdfReadFragmentSubcomponentFactoryProvider = new Provider<ReadInternalModule_ContributePdfFragmentInjector.PdfReadFragmentSubcomponent.Factory>() {
        @Override
        public ReadInternalModule_ContributePdfFragmentInjector.PdfReadFragmentSubcomponent.Factory get() {
          return new PdfReadFragmentSubcomponentFactory();
        }
      };;
      // ReadInternalModule, not BookInternalModule, supplies this BookApi, still built from the
      // root ServiceFactory.
      this.provideBookApiProvider = ReadInternalModule_ProvideBookApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.bookRepositoryProvider = DoubleCheck.provider(BookRepository_Factory.create(provideBookApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      // The view model copies the repository provider, so it must follow the repository line.
      this.bookViewModelProvider = BookViewModel_Factory.create(bookRepositoryProvider);
    }

    @Override
    public void inject(ReadHomeActivity arg0) {
      injectReadHomeActivity(arg0);
    }

    private ReadHomeActivity injectReadHomeActivity(ReadHomeActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class PdfReadFragmentSubcomponentFactory implements ReadInternalModule_ContributePdfFragmentInjector.PdfReadFragmentSubcomponent.Factory {
      @Override
      public ReadInternalModule_ContributePdfFragmentInjector.PdfReadFragmentSubcomponent create(PdfReadFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PdfReadFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Stateless fragment subcomponent; everything comes from the enclosing reading subcomponent
     * and the root.
     */
    private final class PdfReadFragmentSubcomponentImpl implements ReadInternalModule_ContributePdfFragmentInjector.PdfReadFragmentSubcomponent {
      private PdfReadFragmentSubcomponentImpl(PdfReadFragment pdfReadFragment) {
      }

      @Override
      public void inject(PdfReadFragment arg0) {
        injectPdfReadFragment(arg0);
      }

      /**
       * PdfReadFragment gets the three base-fragment members. Its ViewModelFactory resolves a
       * BookViewModel backed by the ReadInternalModule API.
       */
      private PdfReadFragment injectPdfReadFragment(PdfReadFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        return instance;
      }
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BookViewModel.class, (Provider) bookViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class HistoryCourseActivitySubcomponentFactory implements BookModule_ContributeHisBookInjector.HistoryCourseActivitySubcomponent.Factory {
    @Override
    public BookModule_ContributeHisBookInjector.HistoryCourseActivitySubcomponent create(HistoryCourseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HistoryCourseActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Wired the same way as the BookActivity subcomponent but held separately, so a
   * HistoryCourseActivity's book fragments get their own BookRepository and BookNavigator.
   */
  private final class HistoryCourseActivitySubcomponentImpl implements BookModule_ContributeHisBookInjector.HistoryCourseActivitySubcomponent {
    private Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory> bookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory> addBookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory> addBookDetailFragmentSubcomponentFactoryProvider;

    private Provider<BookNavigator> bookNavigatorProvider;

    private Provider<BookApi> provideBookApiProvider;

    private Provider<BookRepository> bookRepositoryProvider;

    private Provider<BookViewModel> bookViewModelProvider;

    private HistoryCourseActivitySubcomponentImpl(HistoryCourseActivity historyCourseActivity) {
      initialize(historyCourseActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Capacity 24: the 21 activity entries plus the three book fragments, whose keys point to
      // this subcomponent's providers.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MobileLoginActivity.class, (Provider) mobileLoginActivitySubcomponentFactoryProvider).put(BindYjActivity.class, (Provider) bindYjActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(HelpCenterActivity.class, (Provider) helpCenterActivitySubcomponentFactoryProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentFactoryProvider).put(ProtectEyeActivity.class, (Provider) protectEyeActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(ChangeUserNameActivity.class, (Provider) changeUserNameActivitySubcomponentFactoryProvider).put(ChangePhoneNumActivity.class, (Provider) changePhoneNumActivitySubcomponentFactoryProvider).put(ChangeNumConfirmActivity.class, (Provider) changeNumConfirmActivitySubcomponentFactoryProvider).put(ChangeYjBindActivity.class, (Provider) changeYjBindActivitySubcomponentFactoryProvider).put(BindMobileActivity.class, (Provider) bindMobileActivitySubcomponentFactoryProvider).put(CancelAccountActivity.class, (Provider) cancelAccountActivitySubcomponentFactoryProvider).put(com.velvonia.home.main.MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(BookActivity.class, (Provider) bookActivitySubcomponentFactoryProvider).put(ReadHomeActivity.class, (Provider) readHomeActivitySubcomponentFactoryProvider).put(HistoryCourseActivity.class, (Provider) historyCourseActivitySubcomponentFactoryProvider).put(AddBookActivity.class, (Provider) addBookActivitySubcomponentFactoryProvider).put(AddBookDetailActivity.class, (Provider) addBookDetailActivitySubcomponentFactoryProvider).put(BookFragment.class, (Provider) bookFragmentSubcomponentFactoryProvider).put(AddBookFragment.class, (Provider) addBookFragmentSubcomponentFactoryProvider).put(AddBookDetailFragment.class, (Provider) addBookDetailFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Fragment factory providers first, since they read nothing at assignment; after them the book
     * chain runs in dependency order, ending with the navigator.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HistoryCourseActivity historyCourseActivity) {
      this.bookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory get() {
          return new BookFragmentSubcomponentFactory();
        }
      };;
      this.addBookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory get() {
          return new AddBookFragmentSubcomponentFactory();
        }
      };;
      this.addBookDetailFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory get() {
          return new AddBookDetailFragmentSubcomponentFactory();
        }
      };;
      // Built from BookInternalModule, as in the BookActivity and MainActivity subcomponents.
      this.provideBookApiProvider = BookInternalModule_ProvideBookApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.bookRepositoryProvider = DoubleCheck.provider(BookRepository_Factory.create(provideBookApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.bookViewModelProvider = BookViewModel_Factory.create(bookRepositoryProvider);
      this.bookNavigatorProvider = DoubleCheck.provider(BookNavigator_Factory.create(provideAppRouterProvider));
    }

    @Override
    public void inject(HistoryCourseActivity arg0) {
      injectHistoryCourseActivity(arg0);
    }

    /**
     * HistoryCourseActivity receives only this subcomponent's fragment injector.
     */
    private HistoryCourseActivity injectHistoryCourseActivity(HistoryCourseActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class BookFragmentSubcomponentFactory implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent create(BookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new BookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent create(AddBookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookDetailFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent create(AddBookDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookDetailFragmentSubcomponentImpl(arg0);
      }
    }

    private final class BookFragmentSubcomponentImpl implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent {
      private BookFragmentSubcomponentImpl(BookFragment bookFragment) {
      }

      @Override
      public void inject(BookFragment arg0) {
        injectBookFragment(arg0);
      }

      /**
       * The factory, navigator and repository here belong to the HistoryCourse subcomponent; only
       * the router and error handler are shared with the rest of the app.
       */
      private BookFragment injectBookFragment(BookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        BookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent {
      private AddBookFragmentSubcomponentImpl(AddBookFragment addBookFragment) {
      }

      @Override
      public void inject(AddBookFragment arg0) {
        injectAddBookFragment(arg0);
      }

      private AddBookFragment injectAddBookFragment(AddBookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        AddBookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookDetailFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent {
      private AddBookDetailFragmentSubcomponentImpl(AddBookDetailFragment addBookDetailFragment) {
      }

      @Override
      public void inject(AddBookDetailFragment arg0) {
        injectAddBookDetailFragment(arg0);
      }

      /**
       * No navigator here, only the three base-fragment members.
       */
      private AddBookDetailFragment injectAddBookDetailFragment(AddBookDetailFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        return instance;
      }
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BookViewModel.class, (Provider) bookViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class AddBookActivitySubcomponentFactory implements BookModule_ContributeAddBookInjector.AddBookActivitySubcomponent.Factory {
    @Override
    public BookModule_ContributeAddBookInjector.AddBookActivitySubcomponent create(AddBookActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddBookActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same wiring as the BookActivity subcomponent, held per AddBookActivity, with its own
   * BookRepository and BookNavigator.
   */
  private final class AddBookActivitySubcomponentImpl implements BookModule_ContributeAddBookInjector.AddBookActivitySubcomponent {
    private Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory> bookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory> addBookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory> addBookDetailFragmentSubcomponentFactoryProvider;

    private Provider<BookNavigator> bookNavigatorProvider;

    private Provider<BookApi> provideBookApiProvider;

    private Provider<BookRepository> bookRepositoryProvider;

    private Provider<BookViewModel> bookViewModelProvider;

    private AddBookActivitySubcomponentImpl(AddBookActivity addBookActivity) {
      initialize(addBookActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Capacity 24 again: the 21 activity entries plus the three book fragments mapped to this
      // subcomponent.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MobileLoginActivity.class, (Provider) mobileLoginActivitySubcomponentFactoryProvider).put(BindYjActivity.class, (Provider) bindYjActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(HelpCenterActivity.class, (Provider) helpCenterActivitySubcomponentFactoryProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentFactoryProvider).put(ProtectEyeActivity.class, (Provider) protectEyeActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(ChangeUserNameActivity.class, (Provider) changeUserNameActivitySubcomponentFactoryProvider).put(ChangePhoneNumActivity.class, (Provider) changePhoneNumActivitySubcomponentFactoryProvider).put(ChangeNumConfirmActivity.class, (Provider) changeNumConfirmActivitySubcomponentFactoryProvider).put(ChangeYjBindActivity.class, (Provider) changeYjBindActivitySubcomponentFactoryProvider).put(BindMobileActivity.class, (Provider) bindMobileActivitySubcomponentFactoryProvider).put(CancelAccountActivity.class, (Provider) cancelAccountActivitySubcomponentFactoryProvider).put(com.velvonia.home.main.MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(BookActivity.class, (Provider) bookActivitySubcomponentFactoryProvider).put(ReadHomeActivity.class, (Provider) readHomeActivitySubcomponentFactoryProvider).put(HistoryCourseActivity.class, (Provider) historyCourseActivitySubcomponentFactoryProvider).put(AddBookActivity.class, (Provider) addBookActivitySubcomponentFactoryProvider).put(AddBookDetailActivity.class, (Provider) addBookDetailActivitySubcomponentFactoryProvider).put(BookFragment.class, (Provider) bookFragmentSubcomponentFactoryProvider).put(AddBookFragment.class, (Provider) addBookFragmentSubcomponentFactoryProvider).put(AddBookDetailFragment.class, (Provider) addBookDetailFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The repository must come after the API provider, and the view model after the repository.
     * The navigator needs only the root router.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddBookActivity addBookActivity) {
      this.bookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory get() {
          return new BookFragmentSubcomponentFactory();
        }
      };;
      this.addBookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory get() {
          return new AddBookFragmentSubcomponentFactory();
        }
      };;
      this.addBookDetailFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory get() {
          return new AddBookDetailFragmentSubcomponentFactory();
        }
      };;
      this.provideBookApiProvider = BookInternalModule_ProvideBookApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.bookRepositoryProvider = DoubleCheck.provider(BookRepository_Factory.create(provideBookApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.bookViewModelProvider = BookViewModel_Factory.create(bookRepositoryProvider);
      // Cached per AddBookActivity subcomponent and shared by its BookFragment and AddBookFragment
      // injections.
      this.bookNavigatorProvider = DoubleCheck.provider(BookNavigator_Factory.create(provideAppRouterProvider));
    }

    @Override
    public void inject(AddBookActivity arg0) {
      injectAddBookActivity(arg0);
    }

    private AddBookActivity injectAddBookActivity(AddBookActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class BookFragmentSubcomponentFactory implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent create(BookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new BookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent create(AddBookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookDetailFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent create(AddBookDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookDetailFragmentSubcomponentImpl(arg0);
      }
    }

    private final class BookFragmentSubcomponentImpl implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent {
      private BookFragmentSubcomponentImpl(BookFragment bookFragment) {
      }

      @Override
      public void inject(BookFragment arg0) {
        injectBookFragment(arg0);
      }

      private BookFragment injectBookFragment(BookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        BookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent {
      private AddBookFragmentSubcomponentImpl(AddBookFragment addBookFragment) {
      }

      @Override
      public void inject(AddBookFragment arg0) {
        injectAddBookFragment(arg0);
      }

      /**
       * AddBookFragment under AddBookActivity gets this subcomponent's BookViewModel factory and
       * navigator, plus the root router and error handler.
       */
      private AddBookFragment injectAddBookFragment(AddBookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        AddBookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookDetailFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent {
      private AddBookDetailFragmentSubcomponentImpl(AddBookDetailFragment addBookDetailFragment) {
      }

      @Override
      public void inject(AddBookDetailFragment arg0) {
        injectAddBookDetailFragment(arg0);
      }

      private AddBookDetailFragment injectAddBookDetailFragment(AddBookDetailFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        return instance;
      }
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BookViewModel.class, (Provider) bookViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Null-checks the activity and returns a new AddBookDetail subcomponent for each create.
   */
  private final class AddBookDetailActivitySubcomponentFactory implements BookModule_ContributeAddBookDetailInjector.AddBookDetailActivitySubcomponent.Factory {
    @Override
    public BookModule_ContributeAddBookDetailInjector.AddBookDetailActivitySubcomponent create(AddBookDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddBookDetailActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Last of the five book-chain subcomponents built from BookInternalModule, with the same three
   * fragment factories and its own cached BookRepository and BookNavigator.
   */
  private final class AddBookDetailActivitySubcomponentImpl implements BookModule_ContributeAddBookDetailInjector.AddBookDetailActivitySubcomponent {
    private Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory> bookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory> addBookFragmentSubcomponentFactoryProvider;

    private Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory> addBookDetailFragmentSubcomponentFactoryProvider;

    private Provider<BookNavigator> bookNavigatorProvider;

    private Provider<BookApi> provideBookApiProvider;

    private Provider<BookRepository> bookRepositoryProvider;

    private Provider<BookViewModel> bookViewModelProvider;

    private AddBookDetailActivitySubcomponentImpl(AddBookDetailActivity addBookDetailActivity) {
      initialize(addBookDetailActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Capacity 24: the 21 activity entries plus BookFragment, AddBookFragment and
      // AddBookDetailFragment bound to this subcomponent.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24).put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(MobileLoginActivity.class, (Provider) mobileLoginActivitySubcomponentFactoryProvider).put(BindYjActivity.class, (Provider) bindYjActivitySubcomponentFactoryProvider).put(AboutUsActivity.class, (Provider) aboutUsActivitySubcomponentFactoryProvider).put(HelpCenterActivity.class, (Provider) helpCenterActivitySubcomponentFactoryProvider).put(AccountInfoActivity.class, (Provider) accountInfoActivitySubcomponentFactoryProvider).put(ProtectEyeActivity.class, (Provider) protectEyeActivitySubcomponentFactoryProvider).put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider).put(ChangeUserNameActivity.class, (Provider) changeUserNameActivitySubcomponentFactoryProvider).put(ChangePhoneNumActivity.class, (Provider) changePhoneNumActivitySubcomponentFactoryProvider).put(ChangeNumConfirmActivity.class, (Provider) changeNumConfirmActivitySubcomponentFactoryProvider).put(ChangeYjBindActivity.class, (Provider) changeYjBindActivitySubcomponentFactoryProvider).put(BindMobileActivity.class, (Provider) bindMobileActivitySubcomponentFactoryProvider).put(CancelAccountActivity.class, (Provider) cancelAccountActivitySubcomponentFactoryProvider).put(com.velvonia.home.main.MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(BookActivity.class, (Provider) bookActivitySubcomponentFactoryProvider).put(ReadHomeActivity.class, (Provider) readHomeActivitySubcomponentFactoryProvider).put(HistoryCourseActivity.class, (Provider) historyCourseActivitySubcomponentFactoryProvider).put(AddBookActivity.class, (Provider) addBookActivitySubcomponentFactoryProvider).put(AddBookDetailActivity.class, (Provider) addBookDetailActivitySubcomponentFactoryProvider).put(BookFragment.class, (Provider) bookFragmentSubcomponentFactoryProvider).put(AddBookFragment.class, (Provider) addBookFragmentSubcomponentFactoryProvider).put(AddBookDetailFragment.class, (Provider) addBookDetailFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Same assignment order as the other book subcomponents, for the same reason: each create call
     * copies the providers it is handed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AddBookDetailActivity addBookDetailActivity) {
      this.bookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory get() {
          return new BookFragmentSubcomponentFactory();
        }
      };;
      this.addBookFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory get() {
          return new AddBookFragmentSubcomponentFactory();
        }
      };;
      this.addBookDetailFragmentSubcomponentFactoryProvider = new Provider<BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory>() {
        @Override
        public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory get() {
          return new AddBookDetailFragmentSubcomponentFactory();
        }
      };;
      this.provideBookApiProvider = BookInternalModule_ProvideBookApiFactory.create(provideServiceFactory$module_base_productReleaseProvider);
      this.bookRepositoryProvider = DoubleCheck.provider(BookRepository_Factory.create(provideBookApiProvider, provideUserDataSource$module_base_productReleaseProvider));
      this.bookViewModelProvider = BookViewModel_Factory.create(bookRepositoryProvider);
      // The navigator here is distinct from those of the MainActivity, BookActivity, HistoryCourse
      // and AddBook subcomponents, although all of them wrap the same router.
      this.bookNavigatorProvider = DoubleCheck.provider(BookNavigator_Factory.create(provideAppRouterProvider));
    }

    @Override
    public void inject(AddBookDetailActivity arg0) {
      injectAddBookDetailActivity(arg0);
    }

    /**
     * AddBookDetailActivity receives only the fragment injector that resolves its three book
     * fragments.
     */
    private AddBookDetailActivity injectAddBookDetailActivity(AddBookDetailActivity instance) {
      InjectorAppBaseActivity_MembersInjector.injectMAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    private final class BookFragmentSubcomponentFactory implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent create(BookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new BookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent create(AddBookFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookFragmentSubcomponentImpl(arg0);
      }
    }

    private final class AddBookDetailFragmentSubcomponentFactory implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.Factory {
      @Override
      public BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent create(AddBookDetailFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBookDetailFragmentSubcomponentImpl(arg0);
      }
    }

    private final class BookFragmentSubcomponentImpl implements BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent {
      private BookFragmentSubcomponentImpl(BookFragment bookFragment) {
      }

      @Override
      public void inject(BookFragment arg0) {
        injectBookFragment(arg0);
      }

      /**
       * BookFragment under AddBookDetailActivity receives four members, the navigator being this
       * subcomponent's cached one.
       */
      private BookFragment injectBookFragment(BookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        BookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent {
      private AddBookFragmentSubcomponentImpl(AddBookFragment addBookFragment) {
      }

      @Override
      public void inject(AddBookFragment arg0) {
        injectAddBookFragment(arg0);
      }

      private AddBookFragment injectAddBookFragment(AddBookFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        AddBookFragment_MembersInjector.injectBookNavigator(instance, bookNavigatorProvider.get());
        return instance;
      }
    }

    private final class AddBookDetailFragmentSubcomponentImpl implements BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent {
      private AddBookDetailFragmentSubcomponentImpl(AddBookDetailFragment addBookDetailFragment) {
      }

      @Override
      public void inject(AddBookDetailFragment arg0) {
        injectAddBookDetailFragment(arg0);
      }

      /**
       * Only the three base-fragment members are set; no navigator is injected.
       */
      private AddBookDetailFragment injectAddBookDetailFragment(AddBookDetailFragment instance) {
        InjectorBaseFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        InjectorBaseFragment_MembersInjector.injectAppRouter(instance, provideAppRouterProvider.get());
        InjectorBaseFragment_MembersInjector.injectErrorHandler(instance, provideErrorHandler$module_base_productReleaseProvider.get());
        return instance;
      }
    }

    /**
     * As in every book subcomponent, BookViewModel is the single entry.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BookViewModel.class, (Provider) bookViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      // A fresh factory on each fragment injection, all wrapping the same provider and so the same
      // BookRepository.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }
}
