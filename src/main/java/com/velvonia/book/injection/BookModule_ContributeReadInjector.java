/*
 * Registers ReadHomeActivity with dagger-android. Unlike the other activity modules shown, its
 * subcomponent installs ReadInternalModule instead of BookInternalModule, alongside
 * ViewModelModule. Its factory is bound into the injector map under the ReadHomeActivity class
 * key.
 */
package com.velvonia.book.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.velvonia.book.ReadHomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = BookModule_ContributeReadInjector.ReadHomeActivitySubcomponent.class
)
public abstract class BookModule_ContributeReadInjector {
  private BookModule_ContributeReadInjector() {
  }

  /**
   * The ReadHomeActivity.class key must appear once per graph.
   */
  @Binds
  @IntoMap
  @ClassKey(ReadHomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReadHomeActivitySubcomponent.Factory builder);

  /**
   * Installing ReadInternalModule means the BookApi binding here comes from that module's
   * provider, not from BookInternalModule's.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      ViewModelModule.class,
      ReadInternalModule.class
    }
  )
  public interface ReadHomeActivitySubcomponent extends AndroidInjector<ReadHomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReadHomeActivity> {}
  }
}
