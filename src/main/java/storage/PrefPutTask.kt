/*
 * Performs the JSON preference write on AppCoroutineScopes.uiContext, suspending the caller until
 * that write returns.
 */
package storage

import app.premium.AppCoroutineScopes
import kotlinx.coroutines.withContext

class PrefPutTask(
  private val manager: PrefManager,
  private val key: String,
  private val value: Any?
) {
  suspend fun run() = withContext(AppCoroutineScopes.uiContext) {
    PrefPutComplexTask(manager, value, key).run()
  }
}
