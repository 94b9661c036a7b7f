package oaid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Asks a vendor's OAID service for the OAID: one binder call (code) on the service's interface
 * (descriptor), whose reply is the OAID text.
 */
public class OaidProvider {
    public final String descriptor;
    public final int code;

    public OaidProvider(String descriptor, int code) {
        this.descriptor = descriptor;
        this.code = code;
    }

    public String getOaid(IBinder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
