/*
 * Selects between two modes of adding products: deposit or car loading.
 */
package de.tormetra.widrive.app.model.local

enum class AddProductViewMode {
    DEPOSIT,
    CAR_LOADING
}
