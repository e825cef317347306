/*
 * Adds LoginFragment to the multibound map of fragment injector factories; the bound entry is the
 * factory of a fragment-scoped subcomponent that injects LoginFragment.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.FragmentScope;
import com.melvinor.language.login.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        LoginInternalModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent.class
)
public abstract class LoginInternalModule_ContributeLoginFragmentInjector {
  private LoginInternalModule_ContributeLoginFragmentInjector() {}

  /**
   * Binding LoginFragmentSubcomponent.Factory as an AndroidInjector.Factory keyed by
   * LoginFragment.class lets a dispatching injector find and build this subcomponent when that
   * fragment asks to be injected.
   */
  @Binds
  @ClassKey(LoginFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
