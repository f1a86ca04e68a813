/*
 * Stores store purchase data and subscription state as string entries in a purchase database,
 * mirroring some of them into SharedPreferences as a synchronous cache. Purchase JSON and
 * signature are encrypted before storage, and getLastPurchase decrypts them to rebuild a Purchase,
 * hiding any whose order id is in a JSON-encoded set of expired ids. Subscription state has a
 * normal slot and a persistent slot: getPurchaseState prefers the persistent one, and
 * setPersistentPurchaseState(null) copies it back into the normal slot. observePurchaseState
 * starts from the SharedPreferences copy and then follows database changes to the normal slot
 * only.
 */
package purchase.prefs

import android.content.Context
import android.text.TextUtils
import activity.AppLogger
import activity.SubscriptionState
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ext2.decodeUtf8
import app.ext2.firstProductId
import com.pelrevia.purchases.data.local.PurchasesDatabase
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import crypto.AesStringCipher
import lazy.Lazy
import preferences.PreferenceModel

//*
// Saves Store Purchase information in Shared Preferences and purchase database
//*
class PurchasePrefManager(
    context: Context,
    private val encryptionUtilProvider: Lazy<AesStringCipher>,
    private val databaseProvider: Lazy<PurchasesDatabase>
) {
    /**
     * The preferences file is opened only on first access, not when the manager is constructed.
     */
    private val sharedPreferencesLazy = lazy {
        context.getSharedPreferences(
            "com.pelrevia.purchases_prefs",
            Context.MODE_PRIVATE
        )
    }
    private val gsonLazy = lazy { Gson() }
    companion object {
        private val expiredIdsKey: String by lazy { byteArrayOf().decodeUtf8() }
        private val inAppOrderIdKey: String by lazy { byteArrayOf().decodeUtf8() }
        private  val tokenKey: String by lazy { byteArrayOf().decodeUtf8() }
        private  val orderIdKey: String by lazy { byteArrayOf().decodeUtf8() }
        private  val purchaseJsonKey: String by lazy { byteArrayOf().decodeUtf8() }
        private  val purchaseStateKey: String by lazy { byteArrayOf().decodeUtf8() }
        private  val signatureKey: String by lazy { byteArrayOf().decodeUtf8() }
        private  val skuKey: String by lazy { byteArrayOf().decodeUtf8() }
        private  val persistentStateKey: String by lazy { byteArrayOf().decodeUtf8() }
        private  val unusedKey: String by lazy { byteArrayOf().decodeUtf8() }
    }

    //Plan
    fun setSku(sku: String) {
        getSharedPreferences().edit { putString(skuKey, sku) }
    }

    /**
     * With a non-null value, the current effective state is saved into the persistent slot and
     * value is written to the normal slot. Example: effective state A, call with B: persistent
     * becomes A, normal becomes B, and getPurchaseState still returns A. A later call with null
     * restores A to the normal slot and clears the persistent slot.
     */
    suspend fun setPersistentPurchaseState(
        value: SubscriptionState?,
        action: ((state: SubscriptionState?) -> Unit)?
    ) {
        if (value == null) {
            // Clear persistent state and restore the purchase state from it
            val currentState = getDatabase().purchaseDao().getValue(persistentStateKey)

            // The persistent slot is read into currentState first, so deleting it here does not
            // lose the value being restored.
            getDatabase().purchaseDao().deleteByKey(persistentStateKey)
            //Cache
            getSharedPreferences().edit { remove(persistentStateKey) }

            if (currentState != null) {
                getDatabase().purchaseDao().putValue(purchaseStateKey, currentState)
                //Cache
                getSharedPreferences().edit { putString(purchaseStateKey, currentState) }
            } else {
                getDatabase().purchaseDao().deleteByKey(purchaseStateKey)
                //Cache
                getSharedPreferences().edit { remove(purchaseStateKey) }
            }
            // The callback gets the restored state, or UnknownFree when nothing was saved or the
            // name is not recognised.
            action?.invoke(SubscriptionState.fromName(currentState ?: "") ?: SubscriptionState.UnknownFree)
            return
        }

        // 1) Store current state as persistent + cache
        val cachedState = getPurchaseState().toString()
        // Skips the write when the slot already holds this value or the name is empty.
        if (getDatabase().purchaseDao().getValue(persistentStateKey) != cachedState && cachedState.isNotEmpty()) {
            getDatabase().purchaseDao().putValue(persistentStateKey, cachedState)
            //Cache
            getSharedPreferences().edit { putString(persistentStateKey, cachedState) }
        }

        // 2) also update normal purchaseState (live cache + callback)
        val newState = value.toString()
        // A write to this key reaches observePurchaseState through its database LiveData.
        if (getDatabase().purchaseDao().getValue(purchaseStateKey) != newState && newState.isNotEmpty()) {
            getDatabase().purchaseDao().putValue(purchaseStateKey, newState)
            //Cache
            getSharedPreferences().edit { putString(purchaseStateKey, newState) }
        }
        // The callback fires even when neither write happened.
        action?.invoke(value)
    }

    suspend fun setPurchaseState(value: SubscriptionState?, action: ((state: SubscriptionState?) -> Unit)?) {
        // The callback runs only when a non-null, non-empty state differs from the stored one; a
        // null value never writes anything.
        if (getDatabase().purchaseDao().getValue(purchaseStateKey) != value.toString())
            if ((value != null) && (value.toString().isNotEmpty())) {
                getDatabase().purchaseDao().putValue(purchaseStateKey, value.toString())
                //Cache
                getSharedPreferences().edit { putString(purchaseStateKey, value.toString()) }
                action?.invoke(value)
            }
    }

    /**
     * The expired ids live as one JSON set under a single key, so each call reads, extends and
     * rewrites the whole set.
     */
    suspend fun addExpiredPurchaseId(orderId: String) {
        if (orderId.isEmpty()) {
            return
        }
        val expiredIdsJson = getDatabase().purchaseDao().getValue(expiredIdsKey)
        val expiredIds: MutableSet<String> = if (expiredIdsJson == null) HashSet() else getGson().fromJson(
            expiredIdsJson,
            object: TypeToken<MutableSet<String>>(){}.type
        )
        // add returns false for an id already present, so duplicates cause no write.
        if (expiredIds.add(orderId) == false)
            return
        getDatabase().purchaseDao().insertEntry(PreferenceModel(expiredIdsKey, getGson().toJson(expiredIds)))

    }

    /** Gets latest purchase  */
    suspend fun getLastPurchase(): Purchase? {
        val json = getDatabase().purchaseDao().getValue(purchaseJsonKey)
        val signature = getDatabase().purchaseDao().getValue(signatureKey)


        val decryptedJson  = getEncryptionUtil().decrypt(json)
        val decryptedSignature = getEncryptionUtil().decrypt(signature)

        // A missing or undecryptable JSON or signature gives null rather than a partial Purchase.
        if (decryptedJson == null)
            return null
        if (decryptedSignature == null)
            return null
        val purchase = Purchase(decryptedJson, decryptedSignature)
        // A purchase whose order id was passed to addExpiredPurchaseId is treated as absent; a
        // null order id is checked as an empty string.
        if (isExpired(purchase.orderId.orEmpty()))
            return null
        return purchase
    }

    /** Gets [SubscriptionState], preferring a non-empty persistent state. Defaults to [SubscriptionState.UnknownFree] */
    suspend fun getPurchaseState(): SubscriptionState {
        val persistentState = getDatabase().purchaseDao().getValue(persistentStateKey)
        if (!persistentState.isNullOrEmpty()) {
            return SubscriptionState.fromName(persistentState) ?: SubscriptionState.UnknownFree
        }
        val purchaseState = getDatabase().purchaseDao().getValue(purchaseStateKey)
        return SubscriptionState.fromName(purchaseState ?: "") ?: SubscriptionState.UnknownFree
    }

    /** Gets current cached purchased state. Defaults to [SubscriptionState.UnknownFree] */
    fun getCachedPurchaseState(): SubscriptionState {
        // Reads only the normal slot of the SharedPreferences cache, so unlike getPurchaseState it
        // ignores any persistent state.
        val purchasedState = getSharedPreferences().getString(purchaseStateKey, "")
        return SubscriptionState.fromName(purchasedState ?: "") ?: SubscriptionState.UnknownFree
    }

    /** Observes changes to current purchased state */
    fun observePurchaseState(): LiveData<SubscriptionState> {
        val live = MediatorLiveData<SubscriptionState>()
        // Seeding with the cached value gives observers a state at once, before the database
        // LiveData emits.
        live.setValue(getCachedPurchaseState())
        val dbLiveData = getDatabase().purchaseDao().observeValue(purchaseStateKey)
        live.addSource(dbLiveData) { serialized ->
            val value = if (serialized == null) SubscriptionState.UnknownFree else SubscriptionState.fromName(serialized) ?: SubscriptionState.UnknownFree
            // A null or unrecognised name maps to UnknownFree, and equal values are not
            // re-emitted.
            if (live.value != value) {
                live.setValue(value)
            }
        }
        return live
    }

    /**
     * A missing expired-ids entry is read as an empty set, so the result is false.
     */
    suspend fun isExpired(orderId: String): Boolean =
        (getDatabase().purchaseDao().getValue(expiredIdsKey)?.let { getGson().fromJson<MutableSet<String>>(it, object: TypeToken<MutableSet<String>>(){}.type) } ?: HashSet<String>()).contains(orderId)

    /**
     * Saves current purchase as latest
     *
     * @param purchase [Purchase] to save
     */
    suspend fun saveLastPurchase(purchase: Purchase, inAppPurchase: Boolean = false) {
        // A purchase with the same order id as the last saved one returns here, leaving the stored
        // data and sku untouched.
        if ((getDatabase().purchaseDao().getValue(orderIdKey) ?: "") == purchase.orderId)
            return // No change
        // A failed encryption yields an empty string, and the checks below skip storing it.
        val originalJson: String = getEncryptionUtil().encrypt(purchase.originalJson) ?: ""
        val signature: String = getEncryptionUtil().encrypt(purchase.signature) ?: ""
        val prefs = mutableListOf<PreferenceModel>()
        val removeKeys = mutableListOf<String>()
        // An empty JSON only logs and keeps any JSON stored earlier, whereas an empty signature
        // also deletes the stored one.
        if (!TextUtils.isEmpty(originalJson)) prefs.add(PreferenceModel(purchaseJsonKey, originalJson))
        else AppLogger.logInfo("Detected empty original json from purchase: $purchase")
        if (!TextUtils.isEmpty(signature)) prefs.add(PreferenceModel(signatureKey, signature))
        else {
            removeKeys.add(signatureKey)
            AppLogger.logInfo("Detected empty signature from purchase: $purchase")
        }
        // The order id is stored on every save that gets this far, which is what the check at the
        // top compares against.
        prefs.add(PreferenceModel(orderIdKey, purchase.orderId))
        if (inAppPurchase) {
            prefs.add(PreferenceModel(inAppOrderIdKey, purchase.orderId))
            // This entry holds purchase.signature as passed in, without the encryption step.
            prefs.add(PreferenceModel(tokenKey, purchase.signature))
        }

        if (prefs.isNotEmpty())
            // Inserts run before deletes; signatureKey is only ever in one of the two lists, so
            // they never touch the same key.
            getDatabase().purchaseDao().insertAll(prefs)
        if (removeKeys.isNotEmpty())
            getDatabase().purchaseDao().deleteByKeys(removeKeys)
        // The sku goes only to SharedPreferences, where getSku reads it back, returning null if it
        // was never set.
        setSku(purchase.firstProductId())
    }

    fun getSku(): String? {
        return getSharedPreferences().getString(skuKey, null)
    }

    /**
     * Uses the effective state, so a persistent state takes precedence over the normal one.
     */
    suspend fun hasInAppPurchase(): Boolean = getPurchaseState().isInAppPurchase()

    private fun getDatabase() = databaseProvider.getValue()
    private fun getEncryptionUtil() = encryptionUtilProvider.getValue()
    private fun getGson() = gsonLazy.value
    private fun getSharedPreferences() = sharedPreferencesLazy.value
}
