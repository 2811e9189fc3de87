package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

import com.quavetia.qksjercts.R;

import app.power.OptimizeAction;
import app.power.PowerMonitor;
import app.power.ProgressListener;
import app.quicksettings.QuickSettingsProvider;
import app.ui.helpers.TimeFormatter;
import app.ui.items.PendingAction;

/**
 * The battery-saving screen: opened with the trigger and task that led to it; shows its title,
 * the time one-tap saving would add and its button, the suggested settings screens, and closes
 * on the close button.
 */
public final class SaveBatteryActivity2 extends AppCompatActivity {
    public static final String EXTRA_TRIGGER = "trigger";
    public static final String EXTRA_TASK = "task";
    public static final ActivityLauncher launcher = new ActivityLauncher();

    public String trigger = "";
    public String task = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_battery);
        String extraTrigger = getIntent().getStringExtra(EXTRA_TRIGGER);
        if (extraTrigger != null) {
            this.trigger = extraTrigger;
        }
        String extraTask = getIntent().getStringExtra(EXTRA_TASK);
        if (extraTask != null) {
            this.task = extraTask;
        }
        TextView title = findViewById(R.id.save_battery_title);
        title.setText(R.string.save_battery_title);
        findViewById(R.id.save_battery_close).setOnClickListener(v -> finish());
        // One-tap saving: the time it would add, then the time it added.
        TextView estimate = findViewById(R.id.save_battery_estimate);
        estimate.setText(TimeFormatter.formatShort(PowerMonitor.Companion.powerSaverUsage()));
        findViewById(R.id.save_battery_apply).setOnClickListener(v -> PowerMonitor.Companion.clear(new ProgressListener() {
            @Override
            public void onProgress(long max) {
            }

            @Override
            public void onError(int code, String message) {
                // Saving changes system settings: ask for that permission.
                startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            }

            @Override
            public void onComplete(long savedMillis) {
                estimate.setText(TimeFormatter.formatShort(savedMillis));
                // The task screen plays the saving through, then hands on to the result screen.
                PowerSaveTaskActivity.Companion.start(SaveBatteryActivity2.this, trigger, task, 0);
            }
        }));
        // Suggestions: system settings screens that save power.
        LinearLayout tips = findViewById(R.id.save_battery_tips);
        for (Map.Entry<OptimizeAction, Intent> tip : PowerMonitor.Companion.settingIntents().entrySet()) {
            PendingAction action;
            try {
                action = QuickSettingsProvider.Companion.createPendingAction(this, tip.getKey(), tip.getValue());
            } catch (RuntimeException e) {
                // A tip whose device check fails (its service name is a hidden string) is left out.
                continue;
            }
            if (action != null) {
                TextView row = new TextView(this);
                row.setText(action.action + "\n" + action.label);
                row.setPadding(0, 24, 0, 24);
                if (action.intent != null) {
                    row.setOnClickListener(v -> startActivity(action.intent));
                }
                tips.addView(row);
            }
        }
    }

    public static final class ActivityLauncher {
        public final void launch(Activity activity, String trigger, String task) {
            Intent intent = new Intent(activity, SaveBatteryActivity2.class);
            intent.putExtra(EXTRA_TRIGGER, trigger);
            intent.putExtra(EXTRA_TASK, task);
            activity.startActivity(intent);
        }
    }
}
