/*
 * Registers BookActivity for dagger-android injection. An activity-scoped subcomponent is declared
 * with ViewModelModule and BookInternalModule, and its factory is bound into the class-keyed
 * injector map that AndroidInjector consults for the activity.
 */
package com.velvonia.book.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.velvonia.book.BookActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookModule_ContributeBookInjector.BookActivitySubcomponent.class
)
public abstract class BookModule_ContributeBookInjector {
  private BookModule_ContributeBookInjector() {
  }

  /**
   * Keyed by BookActivity.class; a duplicate key in one graph breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(BookActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = {
      ViewModelModule.class,
      BookInternalModule.class
    }
  )
  public interface BookActivitySubcomponent extends AndroidInjector<BookActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookActivity> {}
  }
}
