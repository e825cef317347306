/*
 * Dagger module that lets AddBookDetailFragment be injected through dagger-android. It declares a
 * fragment-scoped subcomponent for the fragment and puts that subcomponent's factory into the
 * multibound injector map, keyed by the fragment class, where AndroidInjector lookups find it.
 */
package com.velvonia.book.injection;

import com.android.base.dagger.FragmentScope;
import com.velvonia.book.AddBookDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookInternalModule_ContributeAddBookDetailFragmentInjector.AddBookDetailFragmentSubcomponent.class
)
public abstract class BookInternalModule_ContributeAddBookDetailFragmentInjector {
  private BookInternalModule_ContributeAddBookDetailFragmentInjector() {
  }

  /**
   * The map key is AddBookDetailFragment.class. A second binding with the same class key in one
   * graph is a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(AddBookDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddBookDetailFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent names no modules, so the fragment only sees bindings from its parent plus any
   * it scopes itself.
   */
  @FragmentScope
  @Subcomponent
  public interface AddBookDetailFragmentSubcomponent extends AndroidInjector<AddBookDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddBookDetailFragment> {}
  }
}
