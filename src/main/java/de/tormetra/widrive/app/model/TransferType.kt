/*
 * Pairs a transfer type's id with its name; equality compares both.
 */
package de.tormetra.widrive.app.model

data class TransferType(val id: String, val name: String)
