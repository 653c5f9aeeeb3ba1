/*
 * Vehicle lookups by a single id or an id collection, each returning a Query of Vehicle or of
 * mapped rows.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface VehicleQueries : Transacter {
    fun selectById(id: String): Query<Vehicle>

    /**
     * The mapper receives each row's columns and must return a non-null T.
     */
    fun <T : Any> selectById(id: String, mapper: (
        id: String,
        licenseplate: String?
    ) -> T): Query<T>

    fun selectByIds(id: Collection<String>): Query<Vehicle>

    fun <T : Any> selectByIds(id: Collection<String>, mapper: (
        id: String,
        licenseplate: String?
    ) -> T): Query<T>
}
