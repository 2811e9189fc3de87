package app.attribution.lifecycle;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Interface representing the lifecycle events of an Android Application.
 * 表示 Android 应用程序生命周期事件的接口
 */
public interface ApplicationLifecycle {
    /**
     * Called when the base context is attached to the application.
     * 当基本上下文连接到应用程序时调用。
     * @param application The Application object.
     *                 Application 对象。
     */
    void onBaseContextAttached(Application application, boolean attribution, boolean hasAgreedWhenApplicationOnCreate);

    /**
     * Called when the application is created.
     * 在应用程序创建时调用。
     * @param application The Application object.
     *                 Application 对象。
     */
    void onCreate(Application application, boolean attribution, boolean hasAgreedWhenApplicationOnCreate);

    /**
     * Called when the user has agreed to the privacy agreement.
     * 当用户同意隐私协议时调用。
     * @param application The Application object.
     *                 Application 对象。
     */
    void onPrivacyAgreementAgreed(Application application, boolean attribution);

    /**
     * Called when the user has disagreed to the privacy agreement during the application's creation.
     * 当用户在应用程序创建期间不同意隐私协议时调用。
     * @param application The Application object.
     *                 Application 对象。
     */
    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean attribution);

    /**
     * Called when the attribution is complete.
     * 当 attribution 完成时调用。
     * @param application The Application object.
     *                 Application 对象。
     * @param attributionNow The current attribution status.
     *                 当前的 attribution。
     */
    void onAttributionComplete(Application application, Naturalness attributionNow, boolean oldAttribution);

    /**
     * Provides a service registrant function for registering services.
     * 提供服务注册器函数以注册服务。
     * @return A function that takes a ServiceRegistry and returns Unit.
     *     函数，它接受一个 ServiceRegistry 并返回 Unit。
     */
    Function1<ServiceRegistry, Unit> provideServiceRegistrant();

    /**
     * Helper class containing default implementations of lifecycle methods.
     * 帮助类，包含生命周期方法的默认实现。
     */
    final class ApplicationLifecycleDefaults {

        // 默认的服务注册器，不注册任何服务
        private static final Function1<ServiceRegistry, Unit> NO_OP_REGISTRANT = new Function1<ServiceRegistry, Unit>() {
            // One stateless instance is shared by every lifecycle that keeps the default
            // registrant; invoking it registers nothing.
            @Override
            public Unit invoke(ServiceRegistry serviceRegistry) {
                // A null registry throws here; otherwise the call has no effect and just returns
                // Unit.
                Intrinsics.checkParameterIsNotNull(serviceRegistry, "$this$null");
                return Unit.INSTANCE;
            }
        };

        /**
         * Default implementation of onAttributionComplete method.
         *
         * @param lifecycle The lifecycle instance.
         * @param application The Application object.
         * @param attribution The current attribution status of the application.
         */
        public static void onAttributionComplete(ApplicationLifecycle lifecycle, Application application, Naturalness attribution, boolean oldAttribution) {
            // The default only rejects a null lifecycle, application or attribution;
            // oldAttribution is never checked and nothing else happens, so implementations that
            // must react to attribution have to override it.
            Intrinsics.checkParameterIsNotNull(lifecycle, "this");
            Intrinsics.checkParameterIsNotNull(application, "application");
            Intrinsics.checkParameterIsNotNull(attribution, "attribution");
        }

        /**
         * Default implementation of provideServiceRegistrant method.
         *
         * @param lifecycle The lifecycle instance.
         *                 生命周期实例。
         * @return A function that takes a ServiceRegistry and returns Unit.
         *         函数，它接受一个 ServiceRegistry 并返回 Unit。
         */
        public static Function1<ServiceRegistry, Unit> provideServiceRegistrant(ApplicationLifecycle lifecycle) {
            // Every call returns the same shared no-op instance, so lifecycles that keep this
            // default all hand back one identical object.
            Intrinsics.checkParameterIsNotNull(lifecycle, "this");
            return NO_OP_REGISTRANT;
        }
    }
}
