// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection, not served here).
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.Nullable;

/** Tells which item a touch event lands on. */
public abstract class ItemDetailsLookup<K> {

    @Nullable
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** The position and selection key of one item. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}
