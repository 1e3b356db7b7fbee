/*
 * Writes one snapshot as JSON, overwriting the file; save returns a Result, so encoding or I/O
 * errors are held rather than thrown.
 */
package ooo.eristavi.client.ar

import java.io.File

internal class SnapshotWriter(
    private val file: File,
    private val snapshot: ARContentStore.Snapshot,
) {
    fun save() = runCatching {
        val encoded = ArRepository.json.encodeToString(ARContentStore.Snapshot.serializer(), snapshot)
        file.writeText(encoded)
    }
}
