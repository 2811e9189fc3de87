/*
 * Binder-side store that serves preference reads and writes for other processes by handing each
 * call to LocalPrefs against one context. Remote processes subscribe IPrefsCallback objects per
 * file, either for one key or for all keys. Each file/key pair gets one PrefsChangeListener, kept
 * in the listeners map, that fans SharedPreferences changes out to its RemoteCallbackList.
 * registerOnThread and unregisterOnThread move map updates onto the main thread. getAll returns a
 * whole file packed into a Bundle, marshalled into a one-cell CursorWindow.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallbackList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crash.util.StringDecoder;

public class MultiProcessPrefs extends IRemoteStore.Stub {
    /**
     * The constructor sets this to true; being static, it records that an instance was created in
     * this process.
     */
    public static boolean connected;
    public static boolean localOnly;
    public final Context context;
    /**
     * Bound to the main looper so that binder-thread registrations can be posted to the main
     * thread.
     */
    public Handler handler;

    /**
     * Bridges one SharedPreferences listener to every remote callback subscribed to the same file
     * and key.
     */
    public static final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final RemoteCallbackList<IPrefsCallback> callbacks = new RemoteCallbackList<>();
        public final String prefName;
        public final String key;

        public PrefsChangeListener(String str, String str2) {
            prefName = str;
            key = str2;
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
            // A null key means the listener watches every key of the file
            if (key == null || key.equals(str)) {
                // The count is a snapshot; finishBroadcast must follow, because RemoteCallbackList
                // throws IllegalStateException if beginBroadcast is called again while a broadcast
                // is open.
                int beginBroadcast = callbacks.beginBroadcast();
                int i2 = 0;
                while (i2 < beginBroadcast) {
                    // A failing callback is ignored so that the remaining callbacks are still
                    // notified.
                    try {
                        ((IPrefsCallback) callbacks.getBroadcastItem(i2)).onChanged(prefName, str);
                    } catch (Exception e2) {
                    }
                    i2++;
                }
                callbacks.finishBroadcast();
                // RemoteCallbackList drops callbacks whose process has died, so an empty list lets
                // the listener detach itself from the file. It stays in the map and is re-attached
                // by the next doRegister.
                if (beginBroadcast == 0) {
                    sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
                }
            }
        }
    }

    /**
     * Keyed by file name concatenated with key, e.g. "settings" + "theme" gives "settingstheme",
     * and a whole-file listener on "settings" gives "settingsnull". The map also keeps each
     * listener strongly reachable, which matters because SharedPreferences holds its listeners
     * only weakly.
     */
    public final HashMap<String, PrefsChangeListener> listeners = new HashMap<>();

    /**
     * The application context is preferred, and the given context is used only when
     * getApplicationContext returns null.
     */
    public MultiProcessPrefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        this.context = applicationContext;
        connected = true;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void addListener(String str, String str2, IPrefsCallback iPrefsCallback) {
        registerOnThread(str, str2, iPrefsCallback);
    }

    @Override
    public float getFloat(String str, String str2, float f2) {
        return LocalPrefs.getFloat(context, str, str2, f2);
    }

    @Override
    public int getInt(String str, String str2, int i2) {
        return LocalPrefs.getInt2(context, str, str2, i2);
    }

    /**
     * A null key subscribes the callback to changes of every key in the file.
     */
    @Override
    public void addAllListener(String str, IPrefsCallback iPrefsCallback) {
        registerOnThread(str, null, iPrefsCallback);
    }

    @Override
    public List<String> getStringList(String str, String str2) {
        Set<String> stringSet = LocalPrefs.getStringSet(context, str, str2);
        // A missing set and an empty set both come back as null, not as an empty list; element
        // order follows the set's iteration order.
        if (stringSet == null || stringSet.isEmpty()) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(stringSet);
        return arrayList;
    }

    @Override
    public CursorWindow getAll(String str) {
        Map<?, ?> all = LocalPrefs.getAll3(context, str);
        if (all == null || all.isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        // Only String, Integer, Long, Float, Boolean, List and Set values are copied. Entries with
        // other value types, or with a null key or value, are skipped.
        for (Map.Entry<?, ?> next : all.entrySet()) {
            Object value = next.getValue();
            String key = (String) next.getKey();
            if (value != null && key != null) {
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(key, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    bundle.putLong(key, ((Long) value).longValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(key, ((Float) value).floatValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof List) {
                    bundle.putStringArrayList(key, new ArrayList(((List) value)));
                } else if (value instanceof Set) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll((Set) value);
                    bundle.putStringArrayList(key, new ArrayList(arrayList));
                }
            }
        }
        // The marshalled bundle travels as a single blob cell
        Parcel obtain = Parcel.obtain();
        bundle.writeToParcel(obtain, 0);
        byte[] marshall = obtain.marshall();
        // marshall has already copied the bytes into an array, so the parcel can be recycled
        // before the window is filled.
        obtain.recycle();
        CursorWindow cursorWindow = new CursorWindow(StringDecoder.decode("AQ=="));
        // One column and one allocated row give a single cell; the blob goes to row 0, column 0,
        // where the reader must look for it before unmarshalling it into a Bundle.
        cursorWindow.setNumColumns(1);
        cursorWindow.allocRow();
        cursorWindow.putBlob(marshall, 0, 0);
        return cursorWindow;
    }

    /**
     * A null callback is ignored. The listener is fetched or created, attached to the file with
     * mode 0, and the callback is added to it. RemoteCallbackList keys entries by the callback's
     * binder, so the same callback registered twice leaves one entry.
     */
    public final void doRegister(String str, String str2, IPrefsCallback iPrefsCallback) {
        if (iPrefsCallback != null) {
            String str3 = str + str2;
            PrefsChangeListener prefsChangeListener = this.listeners.get(str3);
            if (prefsChangeListener == null) {
                prefsChangeListener = new PrefsChangeListener(str, str2);
                this.listeners.put(str3, prefsChangeListener);
            }
            // Attaching runs on every call, which also re-attaches a listener that detached itself
            // when its list emptied.
            this.context.getSharedPreferences(str, 0).registerOnSharedPreferenceChangeListener(prefsChangeListener);
            prefsChangeListener.callbacks.register(iPrefsCallback);
        }
    }

    @Override
    public void setInt(String str, String str2, int i2) {
        LocalPrefs.putInt(context, str, str2, i2);
    }

    @Override
    public String getString(String str, String str2, String str3) {
        return LocalPrefs.getString2(context, str, str2, str3);
    }

    @Override
    public void putString(String str, String str2, String str3) {
        LocalPrefs.putString(context, str, str2, str3);
    }

    @Override
    public void putBundle(String str, Bundle bundle) {
        LocalPrefs.putBundle(context, str, bundle);
    }

    @Override
    public void putStringSet(String str, String str2, List<String> list) {
        HashSet hashSet = new HashSet();
        // Converting the list to a HashSet collapses duplicates and drops ordering.
        hashSet.addAll(list);
        LocalPrefs.putStringSet(context, str, str2, hashSet);
    }

    @Override
    public void putAll(String str, Map map) {
        LocalPrefs.putAll(context, str, map);
    }

    @Override
    public boolean contains(String str, String str2) {
        return LocalPrefs.contains(context, str, str2);
    }

    /**
     * Clears the whole named file; removeKey deletes a single key.
     */
    @Override
    public void remove(String str) {
        LocalPrefs.clear(context, str);
    }

    @Override
    public void removeAllListener(String str, IPrefsCallback iPrefsCallback) {
        unregisterOnThread(str, null, iPrefsCallback);
    }

    @Override
    public boolean getBoolean(String str, String str2, boolean z) {
        return LocalPrefs.getBoolean(context, str, str2, z);
    }

    /**
     * On the main thread registration happens at once. From a binder thread it is posted and
     * happens later, so the remote call returns before the listener is attached and a change in
     * between is not reported.
     */
    public final void registerOnThread(final String str, final String str2, final IPrefsCallback iPrefsCallback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doRegister(str, str2, iPrefsCallback);
        } else {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    MultiProcessPrefs.this.doRegister(str, str2, iPrefsCallback);
                }
            });
        }
    }

    public final void unregisterOnThread(final String str, final String str2, final IPrefsCallback iPrefsCallback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doUnregister(str, str2, iPrefsCallback);
        } else {
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    MultiProcessPrefs.this.doUnregister(str, str2, iPrefsCallback);
                }
            });
        }
    }

    @Override
    public void setBoolean(String str, String str2, boolean z) {
        LocalPrefs.putBoolean(context, str, str2, z);
    }

    @Override
    public void setFloat(String str, String str2, float f2) {
        LocalPrefs.putFloat(context, str, str2, f2);
    }

    @Override
    public void removeListener(String str, String str2, IPrefsCallback iPrefsCallback) {
        unregisterOnThread(str, str2, iPrefsCallback);
    }

    @Override
    public void removeKey(String str, String str2) {
        LocalPrefs.remove(context, str, str2);
    }

    @Override
    public void setLong(String str, String str2, long j2) {
        LocalPrefs.putLong(context, str, str2, j2);
    }

    @Override
    public long getLong(String str, String str2, long j2) {
        return LocalPrefs.getLong(context, str, str2, j2);
    }

    /**
     * The file and key must match those used at registration, because the same concatenated string
     * is used to find the listener.
     */
    public final void doUnregister(String str, String str2, IPrefsCallback iPrefsCallback) {
        if (iPrefsCallback != null) {
            String str3 = str + str2;
            PrefsChangeListener prefsChangeListener = this.listeners.get(str3);
            if (prefsChangeListener != null) {
                prefsChangeListener.callbacks.unregister(iPrefsCallback);
                // beginBroadcast() gives the number of callbacks still registered
                if (prefsChangeListener.callbacks.beginBroadcast() == 0) {
                    // With no callbacks left, the listener is detached from the file and dropped
                    // from the map, so a later registration builds a fresh one.
                    this.context.getSharedPreferences(str, 0).unregisterOnSharedPreferenceChangeListener(prefsChangeListener);
                    this.listeners.remove(str3);
                }
                prefsChangeListener.callbacks.finishBroadcast();
            }
        }
    }
}
