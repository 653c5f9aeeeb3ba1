/*
 * Postal address value; every part may be null.
 */
package de.tormetra.widrive.common

data class Address(val street: String?, val housenumber: String?, val zipCode: String?, val city: String?)
