/*
 * Builds a full name by joining first and last name with one space; a null part prints as "null".
 */
@file:JvmName("DriverKt")

package de.tormetra.widrive.common

val Driver.fullname get() = "$firstname $lastname"
