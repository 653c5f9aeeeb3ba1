package de.tormetra.widrive.app.model

/** Anzeigenamen eines Produkts in ihren Varianten (Standard, intern, kurz). */
data class DisplayName(
    val productName: String?,
    val productNameInternal: String?,
    val productNameShort: String?,
)
