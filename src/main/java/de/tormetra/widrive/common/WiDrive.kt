/*
 * Exposes a state flow and suspend calls to authenticate a driver by tag and to load their tours.
 * A factory builds the implementation over a SQLDelight database whose tour table stores dates as
 * ISO text.
 */
package de.tormetra.widrive.common

import com.squareup.sqldelight.ColumnAdapter
import com.squareup.sqldelight.db.SqlDriver

import de.tormetra.widrive.db.WiDriveDb

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toLocalDate

interface WiDrive {

    val state: StateFlow<State>

    suspend fun authenticateDriver(nfcTag: String): Driver?

    suspend fun loadTours(driverId: String)

    companion object Factory {
        // Invoke on the companion lets callers write WiDrive(sqlDriver) as if calling a
        // constructor.
        operator fun invoke(sqlDriver: SqlDriver): WiDrive {
            return WiDriveImpl(
                db = WiDriveDb(
                    driver = sqlDriver,
                    tourAdapter = de.tormetra.widrive.db.Tour.Adapter(
                        dateAdapter = object : ColumnAdapter<LocalDate, String> {
                            // Throws when the stored text is not a valid ISO date.
                            override fun decode(databaseValue: String): LocalDate {
                                return databaseValue.toLocalDate()
                            }

                            // Writes the same ISO form that decode parses, so dates round-trip.
                            override fun encode(value: LocalDate): String {
                                return value.toString()
                            }
                        }
                    )
                )
            )
        }
    }

}
