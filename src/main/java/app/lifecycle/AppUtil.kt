/*
 * Answers two questions about the running app: whether it was built debuggable, and whether the
 * current process is its main process, meaning one whose name equals the package name. The process
 * check runs on the Default dispatcher under one coroutine context held by the instance.
 */
package app.lifecycle

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import androidx.core.content.getSystemService
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AppUtil(private val context: Context) {

    /**
     * Tests the debuggable bit in the application flags.
     */
    fun isDebuggable(): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    suspend fun isMainProcess(): Boolean = withContext(scope) {
         if (Build.VERSION.SDK_INT >= 28) {
             Application.getProcessName() == context.packageName
         } else {
             // Without an ActivityManager or a process list, the check assumes this is the main
             // process.
             val am = context.getSystemService<ActivityManager>() ?: return@withContext true

             val runningProcesses = am.runningAppProcesses ?: return@withContext true
             @Suppress("LoopToCallChain")
             for (info in runningProcesses) {
                 // Finds this process's own entry by its pid and compares that entry's name.
                 if (info.pid == Process.myPid()) {
                    return@withContext info.processName == context.packageName
                }
            }
            // The own pid was not listed among the running processes, so the answer is false.
            false
        }
    }

    /**
     * One SupervisorJob is shared by every call made on this instance.
     */
    private val scope: CoroutineContext = Dispatchers.Default + SupervisorJob() + ProcessExceptionHandler(CoroutineExceptionHandler.Key)

    private class ProcessExceptionHandler(key: CoroutineExceptionHandler.Key)
        :  AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Exceptions are ignored.
            }
        }
}
