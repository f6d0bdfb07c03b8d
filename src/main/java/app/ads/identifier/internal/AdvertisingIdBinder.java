/*
 * A Binder that acts as its own IInterface by returning itself from asBinder.
 */
package app.ads.identifier.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class AdvertisingIdBinder extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
