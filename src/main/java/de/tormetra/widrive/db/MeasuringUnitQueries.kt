/*
 * Gives measuring-unit access only Transacter's transaction support and declares no queries.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.Transacter

public interface MeasuringUnitQueries : Transacter
