// Stand-in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection, not served here).
package androidx.recyclerview.selection;

/** The kind of key a selection holds; the stand-in keeps its selection in memory only. */
public final class StorageStrategy<K> {

    private StorageStrategy() {
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>();
    }
}
