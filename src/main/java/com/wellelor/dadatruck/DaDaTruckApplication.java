/*
 * Application entry point that sets up shared services when the process starts. onCreate
 * configures the image loader first, then starts JPush push messaging, and finally registers a
 * custom notification style with JPush. The four static strings are process-wide slots that any
 * code in the app can read or write. They keep their values only for as long as the process lives.
 */
package com.wellelor.dadatruck;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class DaDaTruckApplication extends Application {

    /**
     * Static, so the value is shared across every screen and is lost when the process is killed.
     */
    public static String verifyCode;
    public static String verifyPhone;
    public static String sentCode;
    public static String sentPhone;

    @Override
    public void onCreate() {
        Log.d("JPush", "[ExampleApplication] onCreate");
        super.onCreate();
        // The image loader is set up here, before any screen opens, so later calls to
        // ImageLoader.getInstance() find it ready.
        initImageLoader(getApplicationContext());

        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush

        // The notification builder is registered only after JPushInterface.init has run on the
        // line above.
        initPushNotification();
    }

    /**
     * 初始化图片加载器
     *
     * @param context
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // Loader threads run below normal priority: NORM_PRIORITY is 5, so the result is 3, which
        // leaves more CPU time for the UI thread.
        builder.threadPriority(Thread.NORM_PRIORITY - 2);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // The disk cache is capped at 30 × 1024 × 1024 = 31,457,280 bytes. Cached files are named
        // by the MD5 of their key, set on the line above.
        builder.diskCacheSize(30 * 1024 * 1024); // 30 MiB
        // With LIFO, the most recently requested image loads first, which favours rows the user
        // has just scrolled to.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.writeDebugLogs();
        ImageLoaderConfiguration config = builder.build();
        ImageLoader.getInstance().init(config);
    }

    private void initPushNotification() {
        BasicPushNotificationBuilder builder = new
                BasicPushNotificationBuilder(DaDaTruckApplication.this);
        builder.statusBarDrawable = R.drawable.icon;
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification
                .DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动与灯光都要
        // The builder is stored under id 1. Only pushes that ask for builder 1 get the
        // auto-cancel, sound, vibrate and lights style.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }
}
