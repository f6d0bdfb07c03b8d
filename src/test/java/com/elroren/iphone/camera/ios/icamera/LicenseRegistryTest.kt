/*
 * Looks up licences by name through LicenseRegistry: surrounding spaces are ignored, and an
 * unknown name throws IllegalStateException.
 */
package com.elroren.iphone.camera.ios.icamera

import e.a.licenses.LicenseRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LicenseRegistryTest {
    @Test
    fun looksUpLicencesByName() {
        assertEquals("MIT License", LicenseRegistry.getLicense(" MIT License ").name)
        assertThrows(IllegalStateException::class.java) { LicenseRegistry.getLicense("No Such License") }
    }
}
