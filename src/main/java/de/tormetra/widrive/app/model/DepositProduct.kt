package de.tormetra.widrive.app.model

/** Pfand-Katalog-Eintrag — gebundene Verpackungseinheit mit optionaler Produktzuordnung. */
data class DepositProduct(
    val packingUnitId: String,
    val packingUnitName: String,
    val name: DisplayName,
    val productId: String?,
)
