/*
 * Binder contract for delivering a preference-change notification that carries two strings across
 * processes. Stub turns an incoming transaction with code 1 into an onChanged call. asInterface
 * hands back the local object when the binder lives in the same process, and otherwise wraps it in
 * Proxy2. Proxy2 writes the two strings, makes a blocking transact with code 1, and rethrows any
 * exception the receiving side reported.
 */
package app.prefs2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.crash.util.StringDecoder;

public interface IPrefsCallback extends IInterface {
    void onChanged(String str, String str2) throws RemoteException;

    public static abstract class Stub extends Binder implements IPrefsCallback {
        public Stub() {
            attachInterface(this, descriptor);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 is the only transaction handled here; any other code falls through to
            // Binder's default handling.
            if (code == 1) {
                data.enforceInterface(descriptor);
                // The two strings are read in the same order that Proxy2 writes them.
                onChanged(data.readString(), data.readString());
                // This pairs with readException in Proxy2, which tells the caller the call
                // succeeded.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static IPrefsCallback asInterface(IBinder iBinder) {
            IInterface queryLocalInterface;
            if (iBinder == null) {
                return null;
            }
            // Inside the same process the Stub object itself is returned, so calls go straight to
            // it without parceling.
            if ((queryLocalInterface = iBinder.queryLocalInterface(descriptor)) != null && (queryLocalInterface instanceof IPrefsCallback)) {
                return (IPrefsCallback) queryLocalInterface;
            }
            return new Proxy2(iBinder);
        }

        public static final class Proxy2 implements IPrefsCallback {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onChanged(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                // Both parcels are recycled in the finally block, so they go back to the pool even
                // when transact or readException throws.
                try {
                    obtain.writeInterfaceToken(StringDecoder.decode(""));
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    // Flags 0 make this a synchronous call: the caller blocks until the receiving
                    // side's onChanged returns.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static final String descriptor = StringDecoder.decode("");
    }
}
