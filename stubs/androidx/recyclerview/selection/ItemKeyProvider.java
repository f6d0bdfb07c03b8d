// Stand-in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection, not served here).
package androidx.recyclerview.selection;

import androidx.annotation.Nullable;

/** Maps adapter positions to selection keys and back. */
public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
    }

    @Nullable
    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
