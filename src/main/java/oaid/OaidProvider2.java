package oaid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Asks a vendor's OAID service whose call takes the caller's package name: one binder call (code)
 * on the service's interface (descriptor) with the package, whose reply is the OAID text.
 */
public class OaidProvider2 {
    public final String descriptor;
    public final int code;
    public final String packageName;

    public OaidProvider2(String descriptor, int code, String packageName) {
        this.descriptor = descriptor;
        this.code = code;
        this.packageName = packageName;
    }

    public String getOaid(IBinder binder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeString(packageName);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
