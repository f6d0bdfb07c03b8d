package app.ads.identifier.internal;

import android.os.Parcel;

/**
 * Booleans cross the binder as an int: 1 for true, 0 for false.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any non-zero int reads as true, not only 1.
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
