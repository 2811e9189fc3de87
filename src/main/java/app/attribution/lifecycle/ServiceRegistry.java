/*
 * Holds one process-wide map from service class to instance, plus a lock, both as static fields;
 * the getters on the registry instance return those same shared objects. Nothing in this class
 * acquires the lock, so pairing it with map access is left to callers.
 */
package app.attribution.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

/**
 * The ServiceRegistry class holds the registered services and the lock that guards them.
 *
 */
public final class ServiceRegistry {

    // 单例实例
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    // 使用 LinkedHashMap 来保存已注册服务
    public static final Map<Class<?>, Object> SERVICES = new LinkedHashMap<>();

    // 创建 ReentrantLock 实例
    public static final ReentrantLock LOCK = new ReentrantLock();

    public final ReentrantLock getLock() {
        return LOCK;
    }

    public final Map<Class<?>, Object> getServices() {
        return SERVICES;
    }

    /**
     * 这是当请求未注册的服务时抛出的例外
     */
    public static final class ServiceNotRegisteredException extends RuntimeException {

        public ServiceNotRegisteredException(String service) {
            super(message(service));
        }

        private static String message(String service) {
            Intrinsics.checkParameterIsNotNull(service, "service");
            // For a service string "Foo", the message is "Foo was NOT registered yet!".
            return Intrinsics.stringPlus(service, " was NOT registered yet!");
        }
    }
}
