/*
 * Packing unit with optional label, unit count, load and unload flags, and referenced unit and
 * product ids; only the id is required.
 */
package de.tormetra.widrive.common

data class PackingUnit(val id: String,
                       val label: String?,
                       val countOfUnits: Double?,
                       val loadUnit: Boolean?,
                       val unloadUnit: Boolean?,
                       val unit_id: String?,
                       val product_id: String?)
