/*
 * Shared base for binder proxies. It holds the remote IBinder and the interface descriptor, builds
 * request parcels that start with that descriptor, and sends them. It returns the reply for
 * subclasses to read.
 */
package app.ads.identifier.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        // The receiver checks this token against its own descriptor before it reads any arguments.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final Parcel transactAndReadReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // the result.
            reply.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here, since the caller never receives it.
            reply.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on every path, so callers must not touch it after
            // this call.
            data.recycle();
        }
        return reply;
    }
}
