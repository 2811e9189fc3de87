package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavetia.qksjercts.R;

/**
 * The battery-saving screen: opened with the trigger and task that led to it; shows its title
 * and closes on the close button.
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
