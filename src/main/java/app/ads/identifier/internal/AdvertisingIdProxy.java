/*
 * Client-side proxy that turns each service call into a binder transaction on the wrapped IBinder.
 * Every call starts a parcel with the interface token, sends it through the base helper under a
 * fixed code, reads one result and recycles the reply. The codes are 1 to read the id, 2 to set
 * the flag and 6 to read the flag.
 */
package app.ads.identifier.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxyBase implements AdvertisingIdService {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel reply = transactAndReadReply(6, obtainParcelWithToken());
        boolean enabled = ParcelUtils.readBoolean(reply);
        // The helper hands back a live reply owned by the caller, so it is recycled only after the
        // result has been read.
        reply.recycle();
        return enabled;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactAndReadReply(1, obtainParcelWithToken());
        String adId = reply.readString();
        reply.recycle();
        return adId;
    }

    @Override
    public final boolean setLimitAdTracking(boolean limitAdTracking) throws RemoteException {
        Parcel parceledRequest = obtainParcelWithToken();
        // The flag is the only argument after the token, so the remote side reads it right after
        // checking the token.
        ParcelUtils.writeBoolean(parceledRequest, limitAdTracking);
        Parcel reply = transactAndReadReply(2, parceledRequest);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }
}
