/*
 * Room data access for a key-value preferences table, with suspend reads, LiveData observation,
 * single and batch deletes, and REPLACE inserts that overwrite conflicting rows.
 */
package app.preferences

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import preferences.PreferenceModel

@Dao
abstract class PreferenceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(items: List<PreferenceModel>)

    /**
     * Returns null both when the key has no row and when its stored value is null.
     */
    @Query("SELECT value FROM com_pelrevia_purchases_preferences WHERE `key` = :key")
    abstract suspend fun getValue(key: String): String?

    @Query("SELECT value FROM com_pelrevia_purchases_preferences WHERE `key` = :key")
    abstract fun observeValue(key: String): LiveData<String?>

    @Query("DELETE FROM com_pelrevia_purchases_preferences WHERE `key` = :key")
    abstract suspend fun deleteByKey(key: String)

    /**
     * An empty keys list matches no rows.
     */
    @Query("DELETE FROM com_pelrevia_purchases_preferences WHERE `key` IN (:keys)")
    abstract fun deleteByKeys(keys: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertEntry(data: PreferenceModel)

    /**
     * A null value still inserts a row with a null value rather than deleting the key.
     */
    suspend fun putValue(key: String, value: String?) {
        insertEntry(PreferenceModel(key, value))
    }
}
