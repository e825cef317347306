/*
 * Makes BookFragment injectable through dagger-android. A subcomponent scoped to the fragment is
 * declared, and its factory is bound into the multibound map under the BookFragment class key,
 * which the injector looks up when the fragment asks to be injected.
 */
package com.velvonia.book.injection;

import com.android.base.dagger.FragmentScope;
import com.velvonia.book.BookFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookInternalModule_ContributeBookFragmentInjector.BookFragmentSubcomponent.class
)
public abstract class BookInternalModule_ContributeBookFragmentInjector {
  private BookInternalModule_ContributeBookFragmentInjector() {
  }

  /**
   * Only one entry may use the BookFragment.class key per graph.
   */
  @Binds
  @IntoMap
  @ClassKey(BookFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BookFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so it relies on the parent's bindings.
   */
  @FragmentScope
  @Subcomponent
  public interface BookFragmentSubcomponent extends AndroidInjector<BookFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BookFragment> {}
  }
}
