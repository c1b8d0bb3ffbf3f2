// Stand-in for ARouter (routing library): the route table comes from the @Route paths of the
// activities the manifest declares; navigation starts the routed activity with the extras.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, Class<?>> routes = new HashMap<>();
    private Context context;

    private ARouter() {}

    /**
     * This stub hands out the instance before init has run, unlike ARouter, which throws until
     * init is called.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Builds the route table from the activities the manifest declares. */
    public static synchronized void init(Application application) {
        INSTANCE.context = application;
        INSTANCE.routes.clear();
        ActivityInfo[] activities = null;
        try {
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES);
            activities = info.activities;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
        if (activities == null) return;
        for (ActivityInfo activity : activities) {
            try {
                Class<?> type = Class.forName(activity.name);
                Route route = type.getAnnotation(Route.class);
                if (route != null) INSTANCE.routes.put(route.path(), type);
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "declared activity not found: " + activity.name);
            }
        }
    }

    public synchronized Class<?> findRoute(String path) {
        return routes.get(path);
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** Runs the target's generated syringe, when it has one. */
    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // no @Autowired fields
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "inject failed for " + target.getClass().getName(), e);
        }
    }

    /** Services are not routed here (the table holds activities): none is found. */
    public <T> T navigation(Class<? extends T> service) {
        // ARouter would return the provider registered for this class.
        Log.w(TAG, "no provider for " + service.getName());
        return null;
    }

    public Object navigation(Postcard postcard) {
        LogisticsCenter.completion(postcard);
        if (postcard.getDestination() == null || context == null) {
            Log.w(TAG, "lost: no route for path \"" + postcard.getPath() + "\"");
            return null;
        }
        Intent intent = new Intent(context, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return null;
    }
}
