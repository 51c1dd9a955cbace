// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see io/objectbox/BoxStore). Makes
// an entity's generated Cursor for a transaction (the cursor handle is unused, 0).
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}
