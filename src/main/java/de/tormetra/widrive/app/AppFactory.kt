/*
 * Creates an AppImpl and picks its first screen. After loading the driver and settings, it goes to
 * Login when no driver loads. Otherwise it goes to the active tour if one loads without error, and
 * to the tour list if not.
 */
package de.tormetra.widrive.app

import de.tormetra.widrive.app.interact.LoadTours
import de.tormetra.widrive.app.model.Destination

data class AppFactory(private val module: AppModule) {

    suspend fun create(): App {
        val app = AppImpl(module)

        val driver = app.loadDriver()
        app.loadSettings()
        if (driver == null) {
            app.navigateTo(Destination.Login)
        } else {
            var hasError = false
            val errorHandler = { _: LoadTours.LoadToursError -> hasError = true }

            val activeTour = app.loadActiveTour(errorHandler)

            app.loadAmountUserNotes()

            if (activeTour != null && !hasError) {
                app.navigateTo(Destination.Tour(activeTour.tourId))
            } else {
                app.navigateTo(Destination.Tours)
            }
        }

        return app
    }
}
