/*
 * Ties each tour stop type constant to a fixed string id.
 */
package de.tormetra.widrive.app.model

enum class TourStopTypeEnum(val id: String) {
    NACHLIEFERUNG("1"),
    AUFBAU("2"),
    ABBAU("3"),
    /**
     * Ids are not in declaration order and skip 4 and 6.
     */
    AUSGEBLENDET("7"),
    KUNDE("5"),
    BELADUNG("8")
}
