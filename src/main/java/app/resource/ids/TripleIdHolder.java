package app.resource.ids;

/**
 * Holds three public int constants with consecutive values for other code to read by name.
 */
public final class TripleIdHolder {
    public static final int firstResourceId = 2131951686;
    public static final int secondResourceId = 2131951687;
    public static final int thirdResourceId = 2131951688;
}
