/*
 * A singleton Dagger component that combines Android support injection with the app, data and
 * feature modules (main, home and book). Its only entry point injects the application class.
 */
package com.velvonia.study

import com.velvonia.book.injection.BookModule
import com.velvonia.home.injection.HomeModule
import com.velvonia.sdk.base.di.AppModule
import com.velvonia.sdk.base.di.DataModule
import com.melvinor.language.injection.MainModule

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        DataModule::class,
        MainModule::class,
        HomeModule::class,
        BookModule::class]
)
interface AppComponent {
    fun inject(target: YSAppContext)
}
