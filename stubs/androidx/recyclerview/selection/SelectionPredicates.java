// Stand-in for androidx.recyclerview.selection.SelectionPredicates (recyclerview-selection, not served here).
package androidx.recyclerview.selection;

/** Ready-made selection predicates. */
public final class SelectionPredicates {

    private SelectionPredicates() {
    }

    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }
        };
    }
}
