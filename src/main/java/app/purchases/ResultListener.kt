/*
 * Declares one callback that receives a message text and an integer for a state change.
 */
package app.purchases

interface ResultListener {

    fun onStateChanged(msg: String, v:Int);
}
