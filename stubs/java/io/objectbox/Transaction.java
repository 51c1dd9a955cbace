// Stand-in (stubs/): part of the in-memory ObjectBox replacement (see BoxStore). A write
// transaction is the store's process-wide lock held by Box.put; this object only carries the store
// to the Cursor.
package io.objectbox;

public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
