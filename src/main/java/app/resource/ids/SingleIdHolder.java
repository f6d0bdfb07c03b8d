package app.resource.ids;

/**
 * Holds one public int constant for other code to read by name.
 */
public final class SingleIdHolder {
    public static final int resourceId = 2131427343;
}
