/*
 * Binder interface for fetching a Bundle from a remote service, together with its Stub and Proxy.
 * asInterface returns the same-process implementation when queryLocalInterface finds one.
 * Otherwise it wraps the IBinder in a Proxy, which marshals the request, transacts with code 1 and
 * rebuilds the reply Bundle. Request and reply both put a leading int before the optional Bundle:
 * 1 means a Bundle follows and 0 means null.
 */
package app.install.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle type) throws RemoteException;

    abstract class Stub extends Binder implements InstallReferrerService {
        public static InstallReferrerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A binder from another process has no local interface, so this is false for it and a
            // Proxy is built.
            if (iin != null && iin instanceof InstallReferrerService) {
                return (InstallReferrerService) iin;
            }
            return new Proxy(binder);
        }

        /**
         * Always returns null, so no fallback implementation is ever supplied.
         */
        public static InstallReferrerService getDefaultImpl() {
            return null;
        }

        static final class Proxy implements InstallReferrerService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
                Bundle bundle;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A null request is sent as just the int 0 with no Bundle data, so the remote
                    // side can tell the two cases apart.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!remote.transact(1, data, reply, 0)) getDefaultImpl();
                    // Rethrows any exception the remote side recorded, before any reply data is
                    // read.
                    reply.readException();
                    // Mirrors the request encoding: a nonzero int means a Bundle follows, and zero
                    // makes the result null.
                    if (reply.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        bundle = null;
                    }
                    return bundle;
                } finally {
                    // Both parcels are recycled whether the call returns or throws, and the Bundle
                    // has already been built from the reply by then.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
