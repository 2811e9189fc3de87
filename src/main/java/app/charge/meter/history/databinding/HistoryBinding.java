package app.charge.meter.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavetia.qksjercts.R;

/** The charge-history screen (CacheActivity): battery header, two tabs, the tab's fragment. */
public final class HistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final View backButton;
    public final TextView firstTab;
    public final TextView subtitleText;
    public final TextView lastUpdateView;
    public final TextView amountText;
    public final TextView levelText;
    public final TextView timeText;
    public final TextView progressText;
    public final ProgressBar progressBar;
    public final FrameLayout chartContainer;

    private HistoryBinding(LinearLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.history_back);
        this.firstTab = root.findViewById(R.id.history_first_tab);
        this.subtitleText = root.findViewById(R.id.history_second_tab);
        this.lastUpdateView = root.findViewById(R.id.history_last_update);
        this.amountText = root.findViewById(R.id.history_amount);
        this.levelText = root.findViewById(R.id.history_level);
        this.timeText = root.findViewById(R.id.history_time);
        this.progressText = root.findViewById(R.id.history_progress_text);
        this.progressBar = root.findViewById(R.id.history_progress);
        this.chartContainer = root.findViewById(R.id.history_chart_container);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static HistoryBinding inflate(LayoutInflater inflater) {
        return new HistoryBinding((LinearLayout) inflater.inflate(R.layout.charge_history, null, false));
    }
}
