package app.prefs2;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * A preference store served as a binder: reads and writes by file name and key, and change
 * listeners.
 */
public interface IRemoteStore extends IInterface {
    void addListener(String name, String key, IPrefsCallback callback) throws RemoteException;

    void addAllListener(String name, IPrefsCallback callback) throws RemoteException;

    void removeListener(String name, String key, IPrefsCallback callback) throws RemoteException;

    void removeAllListener(String name, IPrefsCallback callback) throws RemoteException;

    float getFloat(String name, String key, float defValue) throws RemoteException;

    int getInt(String name, String key, int defValue) throws RemoteException;

    long getLong(String name, String key, long defValue) throws RemoteException;

    boolean getBoolean(String name, String key, boolean defValue) throws RemoteException;

    String getString(String name, String key, String defValue) throws RemoteException;

    List<String> getStringList(String name, String key) throws RemoteException;

    CursorWindow getAll(String name) throws RemoteException;

    boolean contains(String name, String key) throws RemoteException;

    void setInt(String name, String key, int value) throws RemoteException;

    void setLong(String name, String key, long value) throws RemoteException;

    void setFloat(String name, String key, float value) throws RemoteException;

    void setBoolean(String name, String key, boolean value) throws RemoteException;

    void putString(String name, String key, String value) throws RemoteException;

    void putStringSet(String name, String key, List<String> value) throws RemoteException;

    void putBundle(String name, Bundle bundle) throws RemoteException;

    void putAll(String name, Map map) throws RemoteException;

    void removeKey(String name, String key) throws RemoteException;

    void remove(String name) throws RemoteException;

    // The store's binder side; a store found in this process answers its own calls.
    public static abstract class Stub extends Binder implements IRemoteStore {
        public static final String DESCRIPTOR = "app.prefs2.IRemoteStore";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteStore asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRemoteStore) {
                return (IRemoteStore) local;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
