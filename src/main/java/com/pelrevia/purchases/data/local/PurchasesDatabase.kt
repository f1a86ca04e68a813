/*
 * Room database at schema version 1 that holds the PreferenceModel table and exposes its DAO
 * through purchaseDao.
 */
package com.pelrevia.purchases.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.preferences.PreferenceDao
import preferences.PreferenceModel

@Database(entities = [PreferenceModel::class], version = 1, exportSchema = false)
abstract class PurchasesDatabase : RoomDatabase() {

    abstract fun purchaseDao(): PreferenceDao
}
