// Stand-in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection, not served here).
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Selects or deselects the item under a long press, found through the details lookup, and has the
 * adapter rebind it.
 */
public class SelectionTracker<K> {
    private final Set<K> selection = new LinkedHashSet<>();
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final SelectionPredicate<K> predicate;

    SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
            ItemDetailsLookup<K> detailsLookup, SelectionPredicate<K> predicate) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.predicate = predicate;
        GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                        K key = details == null ? null : details.getSelectionKey();
                        if (key != null) {
                            toggle(key);
                        }
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    /**
     * This stub toggles an item only on a long press and tells no observers. The library's tracker
     * also toggles items on a plain tap once a selection exists, and it notifies the selection
     * observers.
     */
    private void toggle(K key) {
        boolean select = !selection.contains(key);
        if (!predicate.canSetStateForKey(key, select)) {
            return;
        }
        if (select) {
            selection.add(key);
        } else {
            selection.remove(key);
        }
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }

    /** Decides whether a key may be selected or deselected. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);
    }

    /** Builds a tracker for a RecyclerView. */
    public static final class Builder<K> {
        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * This stub ignores selectionId and storage, so the selection is not saved with instance
         * state. The library's tracker saves it under selectionId.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup, predicate);
        }
    }
}
