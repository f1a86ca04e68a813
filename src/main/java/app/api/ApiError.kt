/*
 * Carries a numeric error code, which is -1 when none is given.
 */
package app.api

class ApiError(val errorCode: Int = -1)
