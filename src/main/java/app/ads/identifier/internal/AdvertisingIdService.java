/*
 * Binder interface for reading an id string and for reading or setting a tracking-limit flag; any
 * call may fail remotely.
 */
package app.ads.identifier.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;

    boolean setLimitAdTracking(boolean limitAdTracking) throws RemoteException;

}
