package app.install.state;

/**
 * What a stats part is configured with; its kinds (such as app.stats.config.AppConfig2) say what.
 */
public interface InfoProvider {
}
