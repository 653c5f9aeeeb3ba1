/*
 * Ids are plain strings under the alias Id, interchangeable with String.
 */
package de.tormetra.widrive.app.model

typealias Id = String
