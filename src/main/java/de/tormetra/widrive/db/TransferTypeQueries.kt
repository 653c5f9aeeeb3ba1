/*
 * Adds nothing beyond Transacter, so only transaction control is available through it.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.Transacter

interface TransferTypeQueries : Transacter
