// Stand-in for the com.tbu permission SDK's request screen (not served). It asks for each missing
// permission in turn: a rule that opens a settings page is waited on until the user comes back,
// the others are asked for together through the system's runtime dialog; then it reports each
// result and the whole to the callback chain and finishes.
package com.tbu.lib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.access.permission.handler.AccountRepository;
import app.access.permission.handler.AppInfoProvider;
import app.access.permission.handler.PermissionStrategy;

public class PermissionCheckActivity extends Activity {
    public static AccountRepository callback;

    public ArrayList<String> permissions;
    public final ArrayList<String> queue = new ArrayList<>();
    public final ArrayList<String> runtime = new ArrayList<>();
    public String current;

    public static void requestPermissions(Context context, ArrayList<String> permissions, AccountRepository callback) {
        PermissionCheckActivity.callback = callback;
        Intent intent = new Intent(context, PermissionCheckActivity.class).putStringArrayListExtra("permissions", permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayListExtra("permissions");
        if (permissions == null) {
            finish();
            return;
        }
        queue.addAll(permissions);
        next();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a settings page.
        if (current != null) {
            report(current);
            current = null;
            next();
        }
    }

    public void next() {
        while (!queue.isEmpty()) {
            String permission = queue.remove(0);
            PermissionStrategy rule = AppInfoProvider.getStrategy(permission);
            if (rule != null && rule.check(this, permission)) {
                current = permission;
                if (callback != null) {
                    callback.onShow(this, permission);
                }
                return;
            }
            runtime.add(permission);
        }
        if (runtime.isEmpty()) {
            done();
        } else {
            requestPermissions(runtime.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, names, grantResults);
        for (String permission : runtime) {
            report(permission);
        }
        done();
    }

    public void report(String permission) {
        if (callback != null) {
            callback.check(permission, AppInfoProvider.checkPermissions(this, permission));
        }
    }

    public void done() {
        ArrayList<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (AppInfoProvider.checkPermissions(this, permission)) {
                granted.add(permission);
            }
        }
        AccountRepository result = callback;
        callback = null;
        finish();
        if (result != null) {
            result.onResult(granted.size() == permissions.size(), granted.toArray(new String[0]));
        }
    }
}
