package de.tormetra.widrive.app.model.local

// Datenklasse für Standortinformationen
data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val timestamp: Long
)
