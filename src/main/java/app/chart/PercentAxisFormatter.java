package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Level axis labels: the value as a percentage. */
public final class PercentAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return (int) value + "%";
    }
}
