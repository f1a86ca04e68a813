/*
 * Room entity storing one string value, possibly null, per key in its table, with key as the
 * primary key. equals and hashCode compare both key and value, so two rows with the same key but
 * different values are unequal.
 */
package preferences

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "com_pelrevia_purchases_preferences")
class PreferenceModel constructor(
    @ColumnInfo(name = "key") @PrimaryKey val key: String,
    @ColumnInfo(name = "value") var value: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreferenceModel) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PreferenceModel(key=$key, value=$value)"
    }
}
