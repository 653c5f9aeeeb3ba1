/*
 * Unit of measure identified by id, with an optional abbreviation.
 */
package de.tormetra.widrive.common

data class MeasuringUnit(val id: String, val abbreviation: String?)
