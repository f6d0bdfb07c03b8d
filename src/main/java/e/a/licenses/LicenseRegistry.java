/*
 * Holds a name-keyed table of licenses from the licensesdialog library, filled with fifteen
 * defaults when the class loads. getLicense trims the name, then returns a match or throws.
 * register adds or replaces entries, so callers can add licenses beyond the defaults at any time
 * after loading.
 */
package e.a.licenses;

import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.licenses.BSD2ClauseLicense;
import de.psdev.licensesdialog.licenses.BSD3ClauseLicense;
import de.psdev.licensesdialog.licenses.CreativeCommonsAttribution30Unported;
import de.psdev.licensesdialog.licenses.CreativeCommonsAttributionNoDerivs30Unported;
import de.psdev.licensesdialog.licenses.EclipsePublicLicense10;
import de.psdev.licensesdialog.licenses.GnuGeneralPublicLicense20;
import de.psdev.licensesdialog.licenses.GnuGeneralPublicLicense30;
import de.psdev.licensesdialog.licenses.GnuLesserGeneralPublicLicense21;
import de.psdev.licensesdialog.licenses.GnuLesserGeneralPublicLicense3;
import de.psdev.licensesdialog.licenses.ISCLicense;
import de.psdev.licensesdialog.licenses.License;
import de.psdev.licensesdialog.licenses.MITLicense;
import de.psdev.licensesdialog.licenses.MozillaPublicLicense11;
import de.psdev.licensesdialog.licenses.MozillaPublicLicense20;
import de.psdev.licensesdialog.licenses.SILOpenFontLicense11;

import java.util.HashMap;
import java.util.Map;

public final class LicenseRegistry {

    /**
     * Keyed by each license's name.
     */
    private static final Map<String, License> licenses = new HashMap<>(4);

    static {
        // Runs once at class load, before any getLicense call.
        registerDefaults();
    }

    public static License getLicense(final String name) {
        // Only surrounding whitespace is removed; otherwise the name must match the registered
        // name exactly, including case.
        final String licenseName = name.trim();
        if (licenses.containsKey(licenseName)) {
            return licenses.get(licenseName);
        }
        // An unknown name is an error here rather than a null return.
        throw new IllegalStateException(String.format("no such license available: %s, did you forget to register it?", licenseName));
    }

    static void registerDefaults() {
        // Clearing first drops every license added through register, so calling this again leaves
        // only the fifteen defaults.
        licenses.clear();

        register(new ApacheSoftwareLicense20());
        register(new BSD2ClauseLicense());
        register(new BSD3ClauseLicense());
        register(new ISCLicense());
        register(new MITLicense());
        register(new GnuLesserGeneralPublicLicense21());
        register(new GnuLesserGeneralPublicLicense3());
        register(new CreativeCommonsAttributionNoDerivs30Unported());
        register(new GnuGeneralPublicLicense30());
        register(new GnuGeneralPublicLicense20());
        register(new MozillaPublicLicense11());
        register(new SILOpenFontLicense11());
        register(new MozillaPublicLicense20());
        register(new CreativeCommonsAttribution30Unported());
        register(new EclipsePublicLicense10());
    }

    /**
     * A license whose name matches an existing key replaces the existing entry.
     */
    public static void register(final License license) {
        // The key comes from the license itself, so lookups must use the name that getName
        // returns.
        licenses.put(license.getName(), license);
    }
}
