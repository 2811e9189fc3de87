package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Amount axis labels: whole numbers. */
public final class CountAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
