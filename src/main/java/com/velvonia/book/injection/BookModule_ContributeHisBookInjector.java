/*
 * Makes HistoryCourseActivity injectable through dagger-android. A subcomponent scoped to that
 * activity is declared with ViewModelModule and BookInternalModule, and its factory is entered
 * into the multibound injector map under the HistoryCourseActivity class key.
 */
package com.velvonia.book.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.velvonia.book.HistoryCourseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookModule_ContributeHisBookInjector.HistoryCourseActivitySubcomponent.class
)
public abstract class BookModule_ContributeHisBookInjector {
  private BookModule_ContributeHisBookInjector() {
  }

  /**
   * The map key is HistoryCourseActivity.class, whatever the module class is named.
   */
  @Binds
  @IntoMap
  @ClassKey(HistoryCourseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HistoryCourseActivitySubcomponent.Factory builder);

  /**
   * Uses the same module pair as the other book activities, so it sees the same BookInternalModule
   * bindings, scoped to this activity.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      ViewModelModule.class,
      BookInternalModule.class
    }
  )
  public interface HistoryCourseActivitySubcomponent extends AndroidInjector<HistoryCourseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryCourseActivity> {}
  }
}
