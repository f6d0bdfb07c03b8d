/*
 * Checks two binder clients by wiring each to an in-process Binder that plays the service. A call
 * on the client writes a Parcel, and transact hands it to onTransact here. The service side checks
 * the interface token, reads the arguments in order and writes a reply. The client then reads that
 * reply back, so each test pins the transaction codes and parcel layout both sides must agree on.
 */
package com.elroren.iphone.camera.ios.icamera

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import app.ads.identifier.internal.AdvertisingIdStub
import app.install.referrer.InstallReferrerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The test plays the service side that Google Play services and the Play Store play on a device. */
@RunWith(RobolectricTestRunner::class)
class BinderClientsTest {

    private class AdvertisingIdServiceSide : Binder() {
        /**
         * The flag lives between transactions, so a set through code 2 can be read back through
         * code 6.
         */
        var limitAdTracking = false

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // enforceInterface throws a SecurityException when the client wrote a different token,
            // so a wrong descriptor fails the call.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            // The no-exception header comes first in every reply, ahead of the result.
            reply!!.writeNoException()
            // Code 1 returns the id, code 2 sets the flag from an int and answers 1, and code 6
            // reports the flag as 0 or 1. Any other code returns false, meaning not handled.
            when (code) {
                1 -> reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d")
                2 -> {
                    limitAdTracking = data.readInt() != 0
                    reply.writeInt(1)
                }
                6 -> reply.writeInt(if (limitAdTracking) 1 else 0)
                else -> return false
            }
            return true
        }
    }

    @Test
    fun readsAndSetsTheAdvertisingIdOverBinder() {
        val service = AdvertisingIdServiceSide()
        val client = AdvertisingIdStub.asInterface(service)

        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", client.id)
        assertFalse(client.isLimitAdTrackingEnabled)
        assertTrue(client.setLimitAdTracking(true))
        assertTrue(client.isLimitAdTrackingEnabled)
        client.setLimitAdTracking(false)
        // The last set is checked on the service's field directly instead of being read back
        // through the client.
        assertFalse(service.limitAdTracking)
    }

    @Test
    fun readsTheInstallReferrerOverBinder() {
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService")
                // A nullable Bundle travels as an int marker: 0 for null, otherwise nonzero
                // followed by the bundle. The reply uses the same layout, so a null request gets
                // back 0, which the client reads as null.
                val request = if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data) else null
                reply!!.writeNoException()
                if (request == null) {
                    reply.writeInt(0)
                } else {
                    reply.writeInt(1)
                    Bundle().apply { putString("install_referrer", "utm_source=" + request.getString("package_name")) }
                        .writeToParcel(reply, 0)
                }
                return true
            }
        }
        val client = InstallReferrerService.Stub.asInterface(service)

        val referrer = client.getInstallReferrer(Bundle().apply { putString("package_name", "store") })
        assertEquals("utm_source=store", referrer.getString("install_referrer"))
        assertNull(client.getInstallReferrer(null))
    }
}
