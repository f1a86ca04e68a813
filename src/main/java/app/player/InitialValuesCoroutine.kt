/*
 * Pushes a progress snapshot into the manager's progressData; useSetValue chooses plain setValue
 * over the setValueIfChanged extension.
 */
package app.player

import app.ext.setValueIfChanged
import app.progress.PlayerSnapshot

suspend fun sendInitialValues(
    useSetValue: Boolean,
    manager: PlayerManager,
    snapshot: PlayerSnapshot
) {
    if (useSetValue) {
        manager.progressData.setValue(snapshot)
    } else {
        manager.progressData.setValueIfChanged(snapshot)
    }
}
