package app.core.common.stats;

/**
 * The layouts that ChartBinding, ChartDetailBinding, SummaryBinding look up.
 */
public final class AppConfig {
    public static final int chartDetailLayout = com.quavetia.qksjercts.R.layout.chart_detail;
    public static final int chartLayout = com.quavetia.qksjercts.R.layout.chart;
    public static final int summaryLayout = com.quavetia.qksjercts.R.layout.summary;
}
