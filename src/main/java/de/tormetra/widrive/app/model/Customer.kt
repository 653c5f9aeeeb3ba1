package de.tormetra.widrive.app.model

/**
 * Carries only a nullable name, like Principal.
 */
data class Customer(val name: String?)
