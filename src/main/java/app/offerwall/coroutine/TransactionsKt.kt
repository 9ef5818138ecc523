package app.offerwall.coroutine

import offerwall.store.TransactionHost

// Runs block on a mutable copy of the current snapshot and returns that copy as the new value.
suspend fun TransactionHost<Snapshot>.withTransaction(block: suspend (MutableSnapshot) -> Unit): Snapshot =
    runInTransaction { snapshot ->
        val mutableSnapshot = snapshot.toMutableSnapshot()
        // block runs before the copy is returned, so all its changes are in the result.
        block(mutableSnapshot)
        mutableSnapshot
    }
