/*
 * Chooses whether car stock is shown as one total or per stop.
 */
package de.tormetra.widrive.app.model.local

enum class CarStockViewMode {
    TOTAL,
    PER_STOP,
}
