/*
 * Selects one of two quantity fields, TARGET or ACTUAL.
 */
package de.tormetra.widrive.app.model

enum class DeliveryNoteQuantityField {
    TARGET,
    ACTUAL
}
