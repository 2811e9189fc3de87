package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

import app.cache.store2.CacheManager;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;
import backend.vip.VipBackendStandIn;

/**
 * The host's part of starting the app (README): Robolectric creates the Application named in the
 * manifest; this launches the launcher Activity, or the one named by -Dactivity=CLASS with string
 * extras -Dextras=key=value,key=value, lets the main looper run, prints the view tree and saves a
 * PNG of the screen under target/. With -Dbackend=standin the VIP backend stand-in runs on loopback
 * and the app config's host setting points at it. With -Dagreed=true the privacy agreement is
 * kept from an earlier start, so screens behind it open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {
    private VipBackendStandIn backend;

    @Test
    public void start() throws Exception {
        if (System.getProperty("backend", "").equals("standin")) {
            backend = VipBackendStandIn.start();
            CacheManager.setSettingsBridge(new VipBackendStandIn.HostSetting(backend.host));
            System.out.println("VIP backend: stand-in at " + backend.host);
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        if (Boolean.getBoolean("agreed")) {
            // A user who agreed on an earlier start: the agreement is kept and the modules are told.
            KeptAgreement.keep(RuntimeEnvironment.getApplication());
            ModuleManager.Companion.setup(RuntimeEnvironment.getApplication());
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (found.isEmpty()) {
                System.out.println("No launcher activity in the manifest.");
                return;
            }
            name = found.get(0).activityInfo.name;
        }
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        System.out.println("Activity: " + name + (activity.isFinishing() ? " (finishing)" : ""));
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("It started: " + next.getComponent().getClassName());
        }
        String screen = name.substring(name.lastIndexOf('.') + 1);
        show(activity.getWindow().getDecorView(), screen);
        // A dialog the screen shows is a window of its own, over the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            show(dialog.getWindow().getDecorView(), screen + "-dialog");
        }
    }

    @After
    public void stopBackend() {
        if (backend != null) {
            System.out.println("VIP backend stand-in answered " + backend.received.size() + " calls");
            backend.stop();
            CacheManager.setSettingsBridge(null);
        }
    }

    private static void show(View root, String screen) throws Exception {
        print(root, "");
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            String file = "target/screen-" + screen + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file);
        }
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        line.append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
