/*
 * Registers AddBookFragment for dagger-android injection. A fragment-scoped subcomponent is
 * declared here, and its factory is bound into the class-keyed injector map, so injecting an
 * AddBookFragment builds this subcomponent and runs its members injection.
 */
package com.velvonia.book.injection;

import com.android.base.dagger.FragmentScope;
import com.velvonia.book.AddBookFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookInternalModule_ContributeAddBookFragmentInjector.AddBookFragmentSubcomponent.class
)
public abstract class BookInternalModule_ContributeAddBookFragmentInjector {
  private BookInternalModule_ContributeAddBookFragmentInjector() {
  }

  /**
   * Keyed by AddBookFragment.class; a duplicate key in the same graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AddBookFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddBookFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own; all dependencies come from the enclosing component.
   */
  @FragmentScope
  @Subcomponent
  public interface AddBookFragmentSubcomponent extends AndroidInjector<AddBookFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddBookFragment> {}
  }
}
