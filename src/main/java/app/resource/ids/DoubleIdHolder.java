package app.resource.ids;

/**
 * Holds two public int constants with adjacent values for other code to read by name.
 */
public final class DoubleIdHolder {
    public static final int firstResourceId = 2131558438;
    public static final int secondResourceId = 2131558439;
}
