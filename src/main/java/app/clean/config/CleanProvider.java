package app.clean.config;

/**
 * clean 模块使用方应实现该接口，由 App 层提供 appId、文案与策略配置
 */
public interface CleanProvider {
    /**
     * The app layer implements this to supply id, texts and config.
     */
    String getAppId();

    CleanLabels getLabels();

    CleanConfig getConfig();
}
