/*
 * Supplies the PrivacyAwareLifecycle modules an implementer exposes; the default getModules
 * delegates to the nested helper, and Factory.collect just asks the given instance for its list.
 */
package app.attribution.lifecycle;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Interface representing modules that provide privacy-aware lifecycle functionality.
 * 提供感知隐私的生命周期功能的模块的接口。
 */
public interface LifecycleModules {

    default List<PrivacyAwareLifecycle> getModules() {
        return LifecycleModulesDefaults.getModules(this);
    }

    final class Factory {
        public static List<PrivacyAwareLifecycle> collect(LifecycleModules modules) {
            return modules.getModules();
        }
    }

    final class LifecycleModulesDefaults {
        // 默认返回空列表
        public static List<PrivacyAwareLifecycle> getModules(LifecycleModules $this) {
            Intrinsics.checkParameterIsNotNull($this, "this");
            // Unless an implementer overrides getModules, collect yields no modules.
            return CollectionsKt.emptyList();
        }
    }
}
