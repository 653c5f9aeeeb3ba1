/*
 * Builds WiDriveDb over the given SQLDelight driver with adapters that store DecimalValue columns
 * as text, passed by position: one for AddedAmount, two for AmountCompletion. Encoding writes each
 * element of the integer part, a '.', then each fraction element, so integer part 1, 2 and
 * fraction 5 become "12.5". Decoding splits at '.' and returns the pieces as strings, giving "12"
 * and "5".
 */
package de.tormetra.widrive.app.repo

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.db.SqlDriver

import com.dranofen.pifk.DecimalValue

import de.tormetra.widrive.db.AddedAmount
import de.tormetra.widrive.db.AmountCompletion
import de.tormetra.widrive.db.WiDriveDb

fun database(driver: SqlDriver) = WiDriveDb(
    driver,
    AddedAmount.Adapter(
        quotaAdapter = object : ColumnAdapter<DecimalValue, String> {
            val delimiter = '.'
            override fun decode(databaseValue: String): DecimalValue {
                // Without a '.', "12" decodes to integer "12" and fraction "0"; empty pieces are
                // kept, so ".5" gives an empty integer part, and text after a second '.' is
                // dropped.
                val split = databaseValue.split(delimiter)
                return DecimalValue(
                    integerPart = split.getOrElse(0) { "0" },
                    fractionPart = split.getOrElse(1) { "0" }
                )
            }

            override fun encode(value: DecimalValue): String {
                return buildString {
                    for (digit in value.integerPart) append(digit)
                    // The delimiter is always written, so an empty fraction part gives "4.", which
                    // decodes back to an empty fraction.
                    append(delimiter)
                    for (digit in value.fractionPart) append(digit)
                }
            }
        }
    ),
    AmountCompletion.Adapter(
        object : ColumnAdapter<DecimalValue, String> {
            val delimiter = '.'
            override fun decode(databaseValue: String): DecimalValue {
                // Same defaults as the AddedAmount quota adapter.
                val split = databaseValue.split(delimiter)
                return DecimalValue(
                    integerPart = split.getOrElse(0) { "0" },
                    fractionPart = split.getOrElse(1) { "0" }
                )
            }

            override fun encode(value: DecimalValue): String {
                return buildString {
                    for (digit in value.integerPart) append(digit)
                    append(delimiter)
                    for (digit in value.fractionPart) append(digit)
                }
            }
        },
        object : ColumnAdapter<DecimalValue, String> {
            val delimiter = '.'
            override fun decode(databaseValue: String): DecimalValue {
                val split = databaseValue.split(delimiter)
                // This adapter indexes the pieces directly, so stored text without a '.' makes
                // split[1] throw IndexOutOfBoundsException.
                return DecimalValue(
                    integerPart = split[0],
                    fractionPart = split[1]
                )
            }

            override fun encode(value: DecimalValue): String {
                return buildString {
                    for (digit in value.integerPart) append(digit)
                    append(delimiter)
                    for (digit in value.fractionPart) append(digit)
                }
            }
        }
    )
)
