/*
 * Wires injection for ChangePhoneNumActivity. The subcomponent installs only ViewModelModule and
 * no screen-specific internal module. Its factory goes into the class-keyed map that is used to
 * find an injector for each activity.
 */
package com.melvinor.language.injection;

import com.android.base.dagger.ActivityScope;
import com.android.base.dagger.ViewModelModule;
import com.melvinor.language.changephone.ChangePhoneNumActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * 更换手机号码模块的依赖注入
 */
@dagger.Module(subcomponents = {MainModule_ContributeChangeNumInjector.ChangePhoneNumActivitySubcomponent.class})
public abstract class MainModule_ContributeChangeNumInjector {
    // The private constructor keeps the module from being instantiated.
    private MainModule_ContributeChangeNumInjector() {
    }

    // Anything this activity injects must be resolvable from ViewModelModule or a parent
    // component, because nothing else is installed here.
    @ActivityScope
    @Subcomponent(modules = {ViewModelModule.class})
    public interface ChangePhoneNumActivitySubcomponent extends AndroidInjector<ChangePhoneNumActivity> {

        // create() takes the activity and yields the injector that fills its fields.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChangePhoneNumActivity> {
        }
    }

    // Map entry keyed by ChangePhoneNumActivity.class that points at the factory above.
    @Binds
    @IntoMap
    @ClassKey(ChangePhoneNumActivity.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(ChangePhoneNumActivitySubcomponent.Factory factory);
}
