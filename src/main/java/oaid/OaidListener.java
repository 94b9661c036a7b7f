package oaid;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Reads the OAID from the binder of a vendor's OAID service once it is connected.
 */
public interface OaidListener {

    String readOaid(IBinder binder) throws RemoteException;
}
