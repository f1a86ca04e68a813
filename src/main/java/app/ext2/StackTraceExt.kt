/*
 * Short source name: the file name minus ".kt", else the simple class name before "$".
 */
package app.ext2

fun StackTraceElement.toSourceName(): String =
    fileName?.substringBeforeLast(".kt") ?: className.substringAfterLast(".")
        .let { if (it.isNotEmpty() && it[0] == '.') it.substring(0) else it }
        .substringBeforeLast("$")
