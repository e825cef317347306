/*
 * Registers AddBookDetailActivity with dagger-android. A subcomponent scoped to the activity is
 * declared with ViewModelModule and BookInternalModule, and its factory is bound into the
 * class-keyed injector map, so the activity's injection gets view-model bindings and the book
 * bindings from BookInternalModule.
 */
package com.velvonia.book.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.velvonia.book.AddBookDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookModule_ContributeAddBookDetailInjector.AddBookDetailActivitySubcomponent.class
)
public abstract class BookModule_ContributeAddBookDetailInjector {
  private BookModule_ContributeAddBookDetailInjector() {
  }

  /**
   * The key is AddBookDetailActivity.class; the same key bound twice in one graph is an error.
   */
  @Binds
  @IntoMap
  @ClassKey(AddBookDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddBookDetailActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = {
      ViewModelModule.class,
      BookInternalModule.class
    }
  )
  public interface AddBookDetailActivitySubcomponent extends AndroidInjector<AddBookDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddBookDetailActivity> {}
  }
}
