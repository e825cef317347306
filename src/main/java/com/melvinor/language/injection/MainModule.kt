/*
 * Declares one Dagger Android injector per activity. Each one generates an ActivityScope
 * subcomponent that holds ViewModelModule plus, for most screens, that screen's internal module
 * with its MainApi and view model bindings. At runtime the activity's injection goes through its
 * subcomponent, so an activity can obtain only the view models its listed modules put into the
 * map.
 */
package com.melvinor.language.injection

import com.android.base.dagger.ActivityScope
import com.android.base.dagger.ViewModelModule
import com.melvinor.language.about.AboutUsActivity
import com.melvinor.language.accountinfo.AccountInfoActivity
import com.melvinor.language.bindmobile.BindMobileActivity
import com.melvinor.language.bindyj.BindYjActivity
import com.melvinor.language.cancelaccount.CancelAccountActivity
import com.melvinor.language.changephone.ChangeNumConfirmActivity
import com.melvinor.language.changephone.ChangePhoneNumActivity
import com.melvinor.language.changeusername.ChangeUserNameActivity
import com.melvinor.language.changeyj.ChangeYjBindActivity
import com.melvinor.language.help.HelpCenterActivity
import com.melvinor.language.login.LoginActivity
import com.melvinor.language.mobilelogin.MobileLoginActivity
import com.melvinor.language.protecteye.ProtectEyeActivity
import com.melvinor.language.setting.SettingActivity
import com.melvinor.language.splash.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainModule {
    /**
     * Lists only ViewModelModule, so SplashActivity's graph holds no MainApi and no
     * screen-specific view model.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class])
    abstract fun contributeSplashInjector(): SplashActivity

    /**
     * Includes MobileLoginInternalModule, so MobileLoginActivity can get MobileLoginViewModel and
     * the MainApi behind it.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, MobileLoginInternalModule::class])
    abstract fun contributeMobileLoginInjector(): MobileLoginActivity

    /**
     * LoginInternalModule also brings the LoginFragment injector, which becomes a child of this
     * activity's subcomponent.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, LoginInternalModule::class])
    abstract fun contributeLoginInjector(): LoginActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, AccountInfoInternalModule::class])
    abstract fun contributeAccountInfoInjector(): AccountInfoActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, BindYjInternalModule::class])
    abstract fun contributeBindYjInjector(): BindYjActivity

    /**
     * Gets no internal module, so ChangePhoneNumActivity's graph has no ChangePhoneNumViewModel or
     * MainApi. That view model is bound for ChangeNumConfirmActivity below.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class])
    abstract fun contributeChangeNumInjector(): ChangePhoneNumActivity

    /**
     * Attaches ChangePhoneNumInternalModule to the confirm step, so this is the graph that
     * supplies ChangePhoneNumViewModel.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, ChangePhoneNumInternalModule::class])
    abstract fun contributeChangeNumConfirmInjector(): ChangeNumConfirmActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, BindMobileInternalModule::class])
    abstract fun contributeBindMobileInjector(): BindMobileActivity

    /**
     * Like the splash, about and help center injectors, this one adds no internal module, so
     * ProtectEyeActivity gets no MainApi.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class])
    abstract fun contributeProtectEyeInjector(): ProtectEyeActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, SettingInternalModule::class])
    abstract fun contributeSettingInjector(): SettingActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class])
    abstract fun contributeAboutUsInjector(): AboutUsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, ChangeUserNameInternalModule::class])
    abstract fun contributeChangeUserNameInjector(): ChangeUserNameActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, CancelAccountInternalModule::class])
    abstract fun contributeCancelAccountInjector(): CancelAccountActivity

    /**
     * Installs ChangeYjBindInternalModule, so ChangeYjBindViewModel is available only in this
     * activity's graph.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class, ChangeYjBindInternalModule::class])
    abstract fun contributeYjBindInjector(): ChangeYjBindActivity

    /**
     * HelpCenterActivity needs this injector even with no extra module, since it extends
     * InjectorAppBaseActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ViewModelModule::class])
    abstract fun contributeHelpCenterInjector(): HelpCenterActivity
}
