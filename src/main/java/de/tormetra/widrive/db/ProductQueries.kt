/*
 * Gives product access only Transacter's transaction support and declares no queries.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.Transacter

public interface ProductQueries : Transacter
