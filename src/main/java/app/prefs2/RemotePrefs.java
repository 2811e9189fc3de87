/*
 * Routes typed preference reads and writes for named files to an IRemoteStore binder shared
 * between processes, falling back to this process's own SharedPreferences when the store cannot be
 * reached. register hands PROVIDER to RemoteServiceLocator; PROVIDER returns the MultiProcessPrefs
 * singleton as the binder for one service name, and getStore looks up that same name and wraps the
 * result with IRemoteStore.Stub.asInterface. The Checked writers return true only when the remote
 * call completed; when no store is found they write through LocalPrefs instead, and on
 * RemoteException nothing is written, both giving false. Readers fall back to PrefsUtil.getPrefs
 * on a null store, RemoteException or SecurityException.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crash.util.StringDecoder;

import app.remote.binder.RemoteServiceLocator;
import app.remote.binder.RemoteServiceLocator.BinderConverter;
import app.remote.binder.RemoteServiceLocator.ServiceProvider;

public final class RemotePrefs {
    public static MultiProcessPrefs instance;
    public static final ServiceProvider PROVIDER = new ServiceProvider() {
        @Override
        public final IBinder getBinder(Context ctx, String name) {
            IBinder iBinder = null;
            // Any other name gets null, so this provider serves only the one store; the singleton
            // is created on the first such request.
            if (StringDecoder.decode("").equals(name)) {
                iBinder = getPrefs(ctx);
            }
            return iBinder;
        }
    };

    /**
     * Double-checked creation: the unlocked test skips synchronizing once the instance exists, and
     * the locked retest stops two racing first callers from building two. The first caller's
     * application context is kept for the life of the process; later contexts are ignored.
     */
    public static final MultiProcessPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (RemotePrefs.class) {
                if (instance == null) {
                    Context ctx = context.getApplicationContext();
                    if (ctx == null) {
                        ctx = context;
                    }
                    instance = new MultiProcessPrefs(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Makes PROVIDER available to RemoteServiceLocator lookups; the context argument is unused.
     */
    public static void register(Context context) {
        RemoteServiceLocator.registerProvider(PROVIDER);
    }

    public static IRemoteStore getStore(Context context) {
        return (IRemoteStore) RemoteServiceLocator.locate(context, StringDecoder.decode(""), new BinderConverter() {
            @Override
            public final IInterface convert(IBinder service) {
                return IRemoteStore.Stub.asInterface(service);
            }
        });
    }

    public static MultiProcessPrefs getPrefs(Context context) {
        return getInstance(context);
    }

    @Deprecated
    public static void putInt(Context context, String name, String key, int value) {
        // The success flag from putIntChecked is dropped.
        putIntChecked(context, name, key, value);
    }

    /**
     * Only RemoteException is caught, so a SecurityException from the lookup reaches the caller,
     * unlike in the readers.
     */
    public static boolean putIntChecked(Context context, String name, String key, int value) {
        boolean rt = false;
        try {
            IRemoteStore store = getStoreForWrite(context);
            if (store != null) {
                store.setInt(name, key, value);
                rt = true;
            } else {
                // No store reachable: the local file the readers fall back to keeps the write.
                LocalPrefs.putInt(context, name, key, value);
            }
        } catch (RemoteException e) {
        }
        // false covers both the local fallback and a failed remote call, so callers cannot tell
        // whether the value was saved locally.
        return rt;
    }

    public static int getIntChecked(Context context, String name, String key, int defValue) {
        try {
            IRemoteStore store = getStore(context);
            if (store != null) {
                return store.getInt(name, key, defValue);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e2) {
        }
        // Reached when the store is null or either exception was caught, so a RemoteException or
        // SecurityException never reaches the caller.
        return PrefsUtil.getPrefs(context, name).getInt(key, defValue);
    }

    @Deprecated
    public static void putBoolean(Context context, String name, String key, boolean value) {
        putBooleanChecked(context, name, key, value);
    }

    /** The name RetryScheduler writes its flag under. */
    public static void setBoolean(Context context, String name, String key, boolean value) {
        putBooleanChecked(context, name, key, value);
    }

    public static boolean putBooleanChecked(Context context, String name, String key, boolean value) {
        boolean rt = false;
        try {
            IRemoteStore store = getStoreForWrite(context);
            if (store != null) {
                store.setBoolean(name, key, value);
                rt = true;
            } else {
                LocalPrefs.putBoolean(context, name, key, value);
            }
        } catch (RemoteException e) {
        }
        return rt;
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        try {
            IRemoteStore store = getStore(context);
            if (store != null) {
                return store.getBoolean(name, key, defValue);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e2) {
        }
        return PrefsUtil.getPrefs(context, name).getBoolean(key, defValue);
    }

    @Deprecated
    public static void putStringList(Context context, String name, String key, List<String> value) {
        putStringListChecked(context, name, key, value);
    }

    public static boolean putStringListChecked(Context context, String name, String key, List<String> value) {
        boolean rt = false;
        try {
            IRemoteStore store = getStoreForWrite(context);
            if (store != null) {
                // The remote call takes the list as is, while the local path below copies it into
                // a HashSet, dropping duplicates and order: [b, a, b] is kept locally as {a, b}.
                store.putStringSet(name, key, value);
                rt = true;
            } else {
                // value must be non-null here, because the HashSet copy throws
                // NullPointerException and only RemoteException is caught.
                LocalPrefs.putStringSet(context, name, key, new java.util.HashSet<>(value));
            }
        } catch (RemoteException e) {
        }
        return rt;
    }

    public static List<String> getStringList(Context context, String name, String key) {
        ArrayList<String> arrayList = null;
        try {
            IRemoteStore store = getStore(context);
            if (store != null) {
                return store.getStringList(name, key);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e2) {
        }
        // A missing or empty set both yield null rather than an empty list, and the list order
        // follows the set's iteration order.
        Set<String> list = PrefsUtil.getPrefs(context, name).getStringSet(key, (Set) null);
        if (!(list == null || list.isEmpty())) {
            arrayList = new ArrayList();
            arrayList.addAll(list);
        }
        return arrayList;
    }

    @Deprecated
    public static void putString(Context context, String name, String key, String value) {
        putStringChecked(context, name, key, value);
    }

    public static boolean putStringChecked(Context context, String name, String key, String value) {
        boolean rt = false;
        try {
            IRemoteStore store = getStoreForWrite(context);
            if (store != null) {
                store.putString(name, key, value);
                rt = true;
            } else {
                LocalPrefs.putString(context, name, key, value);
            }
        } catch (RemoteException e) {
        }
        return rt;
    }

    public static String getStringChecked(Context context, String name, String key, String defValue) {
        try {
            IRemoteStore store = getStore(context);
            if (store != null) {
                return store.getString(name, key, defValue);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e2) {
        }
        return PrefsUtil.getPrefs(context, name).getString(key, defValue);
    }

    @Deprecated
    public static void putLong(Context context, String name, String key, long value) {
        putLongChecked(context, name, key, value);
    }

    /** The name RetryScheduler writes its timestamp under. */
    public static void setLong(Context context, String name, String key, long value) {
        putLongChecked(context, name, key, value);
    }

    public static boolean putLongChecked(Context context, String name, String key, long value) {
        boolean rt = false;
        try {
            IRemoteStore store = getStoreForWrite(context);
            if (store != null) {
                store.setLong(name, key, value);
                rt = true;
            } else {
                LocalPrefs.putLong(context, name, key, value);
            }
        } catch (RemoteException e) {
        }
        return rt;
    }

    public static long getLong2(Context context, String name, String key, long defValue) {
        try {
            IRemoteStore store = getStore(context);
            if (store != null) {
                return store.getLong(name, key, defValue);
            }
        } catch (RemoteException e) {
        } catch (SecurityException e2) {
        }
        return PrefsUtil.getPrefs(context, name).getLong(key, defValue);
    }

    /**
     * Uses a single getStore attempt, not the retrying getStoreForWrite, and reports no result;
     * the local path keeps only int, String, long, float and boolean values.
     */
    public static void putBundle(Context context, String name, Bundle bundles) {
        try {
            IRemoteStore store = getStore(context);
            if (store != null) {
                store.putBundle(name, bundles);
            } else {
                LocalPrefs.putBundle(context, name, bundles);
            }
        } catch (RemoteException e) {
        }
    }

    public static Map<String, ?> getAllVersion2(Context ctx, String name) {
        Map<String, ?> map = null;
        // With localOnly set, the file is read straight from the given context and the store is
        // never asked.
        if (MultiProcessPrefs.localOnly) {
            map = ctx.getSharedPreferences(name, 0).getAll();
        } else {
            // Unlike the typed readers there is no local fallback here: a null store, null window,
            // null blob or RemoteException all return null.
            IRemoteStore store = getStore(ctx);
            if (store != null) {
                CursorWindow cw = null;
                try {
                    cw = store.getAll(name);
                    if (cw != null) {
                        // The first cell holds the whole preference file as a marshalled Bundle.
                        byte[] data = cw.getBlob(0, 0);
                        if (data != null) {
                            Parcel in = Parcel.obtain();
                            in.unmarshall(data, 0, data.length);
                            // unmarshall leaves the position at the end of the data, so it must be
                            // rewound before the Bundle is read.
                            in.setDataPosition(0);
                            Bundle bundle = Bundle.CREATOR.createFromParcel(in);
                            in.recycle();
                            // Copies into a plain HashMap so callers get a Map rather than the
                            // Bundle; an empty bundle gives an empty map, not null.
                            Map<String, Object> rmap = new HashMap();
                            Set<String> keys = bundle.keySet();
                            if (keys != null) {
                                for (String key : keys) {
                                    rmap.put(key, bundle.get(key));
                                }
                                map = rmap;
                            }
                        }
                    }
                } catch (RemoteException e) {
                } catch (Throwable th) {
                    // Closes the window on an unexpected throwable before rethrowing it; the
                    // normal and RemoteException paths close it below.
                    if (cw != null) {
                        cw.close();
                    }
                    throw th;
                }
                if (cw != null) {
                    cw.close();
                }
            }
        }
        return map;
    }

    public static void remove(Context context, String name, String key) {
        try {
            IRemoteStore store = getStore(context);
            if (store != null) {
                // Deletes one key; clear below deletes the whole named file.
                store.removeKey(name, key);
            } else {
                LocalPrefs.remove(context, name, key);
            }
        } catch (RemoteException e) {
        }
    }

    // Retries the lookup once when the first attempt yields no store.
    public static IRemoteStore getStoreForWrite(Context context) {
        IRemoteStore store = getStore(context);
        if (store == null) {
            // A null from this second attempt too sends the Checked writers to their LocalPrefs
            // path.
            return getStore(context);
        }
        return store;
    }

    public static void clear(Context context, String name) {
        try {
            // With no store nothing is cleared, since unlike the other writers there is no
            // LocalPrefs fallback; store.remove drops the whole named file.
            IRemoteStore store = getStore(context);
            if (store != null) {
                store.remove(name);
            }
        } catch (RemoteException e) {
        }
    }
}
