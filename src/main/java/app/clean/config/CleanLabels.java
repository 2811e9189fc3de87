/*
 * Supplies four display strings: title, subtitle, summary and action text.
 */
package app.clean.config;

/**
 * 应用侧文案接口
 */
public interface CleanLabels {
    String getTitle();

    String getSubtitle();

    String getSummary();

    String getActionText();
}
