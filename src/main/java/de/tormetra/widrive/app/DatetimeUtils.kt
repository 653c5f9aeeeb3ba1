/*
 * Formats kotlinx-datetime values as zero-padded text, building the date-time form from the date
 * and time forms.
 */
package de.tormetra.widrive.app

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

class DatetimeUtils {

  /**
   * Pads each field to two digits, so 9:05:03 becomes "09:05:03".
   */
  fun getFormattedTime(localTime: LocalTime): String {
    return "${localTime.hour.toString().padStart(2, '0')}:" +
        "${localTime.minute.toString().padStart(2, '0')}:" +
        "${localTime.second.toString().padStart(2, '0')}"
  }

  /**
   * Day and month are padded to two digits but the year is not, so day 2 and month 3 give "02.03."
   * then the year.
   */
  fun getFormattedDate(localDate: LocalDate): String {
    return "${localDate.dayOfMonth.toString().padStart(2, '0')}." +
        "${localDate.monthNumber.toString().padStart(2, '0')}." +
        "${localDate.year}"
  }

  /**
   * Joins the date and time texts with one space.
   */
  fun getFormattedDateTime(localDateTime: LocalDateTime): String {
    return "${getFormattedDate(localDateTime.date)} ${getFormattedTime(localDateTime.time)}"
  }

}
