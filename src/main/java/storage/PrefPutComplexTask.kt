/*
 * Stores a value as its Gson JSON string under the key, then applies the edit.
 */
package storage

class PrefPutComplexTask(
  private val manager: PrefManager,
  private val value: Any?,
  private val key: String
) {
  fun run() {
    val json = manager.gson.toJson(value)
    manager.editor.putString(key, json)
    manager.editor.apply()
  }
}
