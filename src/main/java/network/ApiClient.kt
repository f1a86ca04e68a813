/*
 * Holds the context passed in but declares no members of its own.
 */
package network

import android.content.Context

class ApiClient(private val context: Context)
