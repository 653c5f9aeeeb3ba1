/*
 * Shows a Material 3 date picker dialog that opens on the given date. The user can only pick days
 * from today up to one week ahead. Dates are converted between kotlinx LocalDate and the picker's
 * UTC-midnight milliseconds by multiplying or dividing epoch days by 86,400,000. Confirming
 * reports the chosen date through onDateSelected. Cancelling or dismissing calls onDismiss.
 */
package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.cta_cancel
import de.tormetra.widrive.shared.ui.resources.cta_date

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource

@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
internal fun DatePickerDialog(
    selectedDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit
) {
    // Today is read in the device's time zone, so the allowed range follows the local calendar
    // day.
    val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

    // Epoch days times milliseconds per day gives UTC midnight, which matches the picker's values;
    // for example, epoch day 1 gives 86,400,000.
    val todayMs = today.toEpochDays() * 86_400_000L
    // Both ends are inclusive, so eight days can be picked, such as the 3rd through the 10th.
    val maxMs = today.plus(1, DateTimeUnit.WEEK).toEpochDays() * 86_400_000L

    val state = rememberDatePickerState(
        initialSelectedDateMillis = selectedDate.toEpochDays() * 86_400_000L,
        // Only dates from today up to one week ahead can be picked.
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                utcTimeMillis in todayMs..maxMs
        }
    )

    // OK does nothing while no date is selected, and it never closes the dialog itself, so the
    // caller must stop showing it after onDateSelected.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                state.selectedDateMillis?.let { ms ->
                    onDateSelected(LocalDate.fromEpochDays((ms / 86_400_000L).toInt()))
                }
            }) {
                Text("OK")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(Res.string.cta_cancel))
            }
        }
    ) {
        DatePicker(state = state,
            title = {
                Text(
                    text = stringResource(Res.string.cta_date),
                    modifier = Modifier.padding(16.dp)
                )
            }
        )
    }
}
