/*
 * Static wrapper around the ARouter singleton; init must run before the build, navigation and
 * inject calls that use getInstance(). Build results are wrapped in PostcardImpl and returned as
 * IPostcard. The class also relaunches the app in a new task and forwards activity results through
 * the whole fragment tree.
 */
package com.velvonia.sdk.base.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

/**
 * 路由管理器
 */

public class RouterManager {

    /**
     * 初始化路由
     *
     * @param application
     */
    public static void init(Application application) {
        // Needed before the other methods here, because all of them go through
        // ARouter.getInstance().
        ARouter.init(application);
    }

    /**
     * load service
     */
    static <T extends IProvider> T navigation(Class<T> service) {
        return ARouter.getInstance().navigation(service);
    }

    static IPostcard build(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        return new PostcardImpl(postcard);
    }

    static IPostcard build(Uri url) {
        Postcard postcard = ARouter.getInstance().build(url);
        return new PostcardImpl(postcard);
    }

    /**
     * Inject params and services.
     */
    public static void inject(Object thiz) {
        ARouter.getInstance().inject(thiz);
    }

    /**
     * 重启App
     *
     * @param activity   activity
     * @param clazz      启动App初始化页面
     */
    public static void restartApp(Activity activity, Class<? extends Activity> clazz) {
        Intent intent = new Intent(activity, clazz);
        // 新任务栈并清空旧任务
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The start request is sent before the current process is killed below.
        activity.startActivity(intent);
        // Passing 0 for both animations suppresses the transition.
        activity.overridePendingTransition(0, 0);
        // 杀掉进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Sends the same result to every non-null fragment at every nesting level, not only to the
     * fragment that made the request.
     */
    public static void dispatchActivityResult(FragmentManager supportFragmentManager, int requestCode, int resultCode, Intent data) {
        List<Fragment> fragments = supportFragmentManager.getFragments();
        // Nothing to dispatch; this also ends the recursion at fragments that have no children.
        if (fragments.isEmpty()){
            return;
        }
        for (Fragment fragment : fragments) {
            // Null entries are skipped rather than dereferenced.
            if (fragment != null) {
                //回调给 Fragment 处理
                fragment.onActivityResult(requestCode, resultCode, data);
                //防止 Fragment 嵌套的情况下子 Fragment 收不到回调方法
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // Depth-first: with parent A holding child B, A gets the result, then B, then the
                // next top-level sibling.
                dispatchActivityResult(childFragmentManager, requestCode, resultCode, data);
            }
        }
    }
}
