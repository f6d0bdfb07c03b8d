package com.elroren.iphone.camera.ios.icamera.ui.screen.libraries

import androidx.lifecycle.ViewModel
import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20
import de.psdev.licensesdialog.licenses.MITLicense
import de.psdev.licensesdialog.model.Notice

class LicensesViewModel() : ViewModel() {

    /**
     * Builds a new license instance on every call, so no two notices share a license object.
     */
    object LicenseFactory {
        fun apacheLicense() = ApacheSoftwareLicense20()

        fun mitLicense() = MITLicense()
    }

    /**
     * Order here is the order shown on screen, because the fragment submits this list as-is. There
     * are eight entries: six Apache 2.0 and two MIT.
     */
    private val notices = listOf<Notice>(
        Notice(
            "GPUImage for Android",
            "https://github.com/cats-oss/android-gpuimage",
            "Copyright 2018 CyberAgent, Inc.",
            LicenseFactory.apacheLicense()
        ),
        Notice(
            "Dots Indicator",
            "https://dotsindicator.example/",
            "Copyright 2018 Jamie Doe",
            LicenseFactory.apacheLicense()
        ),
        Notice(
            "PhotoView",
            "https://github.com/Baseflow/PhotoView",
            "Copyright 2018 Robin Roe",
            LicenseFactory.apacheLicense()
        ),
        Notice(
            "Android ViewBinding Library",
            "https://android-viewbinding.example/",
            "Copyright (c) 2021 Sam Q. Smith",
            LicenseFactory.mitLicense()
        ),
        Notice(
            "Coil",
            "https://coil-kt.github.io/coil/",
            "Copyright 2021 Coil Contributors",
            LicenseFactory.apacheLicense()
        ),
        Notice(
            "Custom Activity on Crash library",
            "http://www.crash-library.example/",
            "Copyright (c) 2014-2017 Alex Moe",
            LicenseFactory.apacheLicense()
        ),
        Notice(
            "SDP",
            "https://github.com/intuit/sdp",
            "Copyright (c) 2013 - 2015 Intuit Inc.",
            LicenseFactory.mitLicense()
        ),
        Notice(
            "LicensesDialog",
            "http://licensesdialog.example/LicensesDialog",
            "Copyright 2013 Casey Poe",
            LicenseFactory.apacheLicense()
        )
    )

    /**
     * Returns the same list instance on every call, typed as a read-only List.
     */
    fun getNotices() = notices
}
