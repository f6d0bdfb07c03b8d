/*
 * Abstract local-side binder for the service, with a factory that turns a raw IBinder into the
 * service interface.
 */
package app.ads.identifier.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends AdvertisingIdBinder implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder binder) {
        if (binder == null) return null;
        // A binder in the same process returns its own object here. Otherwise calls go through a
        // proxy that transacts, and a null binder yields null.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return ((iInterface instanceof AdvertisingIdService)) ? (AdvertisingIdService) iInterface : new AdvertisingIdProxy(binder);
    }
}
