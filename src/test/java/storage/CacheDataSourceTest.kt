/*
 * Checks that a failed narrator load is not kept: after getOrPutNarrators throws IOException, the
 * next call runs its own loader and returns success.
 */
package storage

import app.api.ApiResult
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheDataSourceTest {

    @Test
    fun aFailedNarratorRequestLetsTheNextCallAskAgain() {
        val cache = CacheDataSource()
        assertThrows(IOException::class.java) {
            runBlocking { cache.getOrPutNarrators { throw IOException("offline") } }
        }
        // The timeout makes the test fail instead of hanging if this second call is left waiting.
        val result = runBlocking { withTimeout(5_000) { cache.getOrPutNarrators { ApiResult.success(listOf()) } } }
        assertTrue(result.isSuccess)
    }
}
