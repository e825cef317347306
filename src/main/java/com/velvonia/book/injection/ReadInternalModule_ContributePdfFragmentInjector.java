/*
 * Makes PdfReadFragment injectable through dagger-android. A fragment-scoped subcomponent is
 * declared for it, and its factory is bound into the injector map keyed by the PdfReadFragment
 * class, so the injector finds it when that fragment requests injection.
 */
package com.velvonia.book.injection;

import com.android.base.dagger.FragmentScope;
import com.velvonia.book.read.PdfReadFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ReadInternalModule_ContributePdfFragmentInjector.PdfReadFragmentSubcomponent.class
)
public abstract class ReadInternalModule_ContributePdfFragmentInjector {
  private ReadInternalModule_ContributePdfFragmentInjector() {
  }

  /**
   * Keyed by PdfReadFragment.class; binding that key twice in one graph is an error.
   */
  @Binds
  @IntoMap
  @ClassKey(PdfReadFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PdfReadFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so it depends on the enclosing component's bindings.
   */
  @FragmentScope
  @Subcomponent
  public interface PdfReadFragmentSubcomponent extends AndroidInjector<PdfReadFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdfReadFragment> {}
  }
}
