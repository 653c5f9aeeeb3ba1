/*
 * Lists the tour detail pages, each with its navigation route, drawable icon and German label.
 */
package de.tormetra.widrive.android

enum class TourDetailsPages(
    val route: String,
    val iconRes: Int,
    val label: String
    ) {
    MyTour("mytour", R.drawable.outline_home_24, "Meine Tour"),
    MyVehicle("myvehicle", R.drawable.outline_airport_shuttle_24, "Mein Fahrzeug"),
    NextStop("nextstop", R.drawable.outline_navigation_24, "Nächste Station");

    companion object {
        /**
         * A getter, so every read resolves to MyTour.
         */
        val default: TourDetailsPages
            get() = MyTour
    }
}
