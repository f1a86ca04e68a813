/*
 * Supplies app-wide objects built from a Context, with each provider annotated @Singleton. The
 * cipher is returned as a Lazy wrapping a constructor lambda rather than as a built instance.
 */
package di.module

import android.content.Context
import crypto.AesStringCipher
import javax.inject.Singleton
import lazy.Lazy
import app.lifecycle.AppUtil
import network.ApiClient

class ServiceModule {

    @Singleton
    fun provideAppUtil(
        context: Context
    ): AppUtil {
        return AppUtil(context)
    }

    @Singleton
    fun provideCipher(context: Context): Lazy<AesStringCipher> {
        return Lazy { AesStringCipher(context) }
    }

    @Singleton
    fun provideApiClient(context: Context): ApiClient {
        return ApiClient(context)
    }


}
