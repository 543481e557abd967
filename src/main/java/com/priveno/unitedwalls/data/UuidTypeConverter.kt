/*
 * Lets Room store UUID values as their string form and read them back.
 */
package com.priveno.unitedwalls.data

import androidx.room.TypeConverter
import java.util.UUID

class UuidTypeConverter {
    @TypeConverter
    fun fromUuid(uuid: UUID): String = uuid.toString()

    @TypeConverter
    fun uuidFromString(value: String): UUID = UUID.fromString(value)
}
