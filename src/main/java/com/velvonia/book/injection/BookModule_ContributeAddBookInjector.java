/*
 * Makes AddBookActivity injectable through dagger-android. An activity-scoped subcomponent is
 * declared that installs ViewModelModule and BookInternalModule, and its factory goes into the
 * injector map under the AddBookActivity class key.
 */
package com.velvonia.book.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.velvonia.book.AddBookActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookModule_ContributeAddBookInjector.AddBookActivitySubcomponent.class
)
public abstract class BookModule_ContributeAddBookInjector {
  private BookModule_ContributeAddBookInjector() {
  }

  /**
   * The AddBookActivity.class key must be unique within the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AddBookActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddBookActivitySubcomponent.Factory builder);

  /**
   * Including BookInternalModule here makes its bindings, and the fragment injectors it may
   * include, available only inside this activity's subcomponent.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      ViewModelModule.class,
      BookInternalModule.class
    }
  )
  public interface AddBookActivitySubcomponent extends AndroidInjector<AddBookActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddBookActivity> {}
  }
}
