package com.melmetro.logi.android.ui.tutorial

import com.melmetro.logi.android.ui.BaseViewModel
import javax.inject.Inject
import app.purchases.AFTPurchases
import storage.PrefManager

/**
 * Tutorial ekranı ViewModel'i
 *
 * Tutorial'daki işlemleri yönetir:
 * - Tutorial tamamlandı olarak işaretleme
 * - Aktif satın alma kontrolü
 *
 * @param prefManager Kullanıcı tercihleri PrefManager (DI ile)
 * @param aftPurchases Satın alma işlemleri AFTPurchases (DI ile)
 */
class TutorialViewModel @Inject constructor(
    private val prefManager: PrefManager,
    private val aftPurchases: AFTPurchases
) : BaseViewModel() {

    /**
     * Aktif satın alma var mı kontrol eder
     * @return Aktif satın alma varsa true, yoksa false
     */
    fun hasActivePurchase(): Boolean = aftPurchases.isEntitled()

    /**
     * Tutorial'ı tamamlandı olarak işaretler
     */
    suspend fun completeTutorial() {
        // Suspends until the preference write finishes, so the completed flag is stored before the
        // caller navigates away from the tutorial.
        prefManager.setTutorial()
    }
}
