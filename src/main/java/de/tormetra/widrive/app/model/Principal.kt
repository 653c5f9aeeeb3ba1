/*
 * Holds a principal that carries only an optional name.
 */
package de.tormetra.widrive.app.model

data class Principal(val name: String?)
