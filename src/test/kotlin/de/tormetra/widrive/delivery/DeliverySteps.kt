package de.tormetra.widrive.delivery

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import de.tormetra.widrive.api.type.DeliveryNoteUsecase.DELIVERY
import de.tormetra.widrive.api.type.DeliveryNoteUsecase.RETURN
import de.tormetra.widrive.app.App
import de.tormetra.widrive.stubs.deliveryserver.DeliveryServer
import kotlinx.coroutines.runBlocking

/**
 * Steps of the delivery tests. Starts Anna's tour 101 and works its first two stops, 1011 (collect 9011) and 1012
 * (deliver 9012, 9013; collect 9014, 9015): 9012 delivered as 9 instead of 10, the rest as planned.
 */
internal suspend fun App.workStops() {
    startTour("101")
    completeAmount("9011", RETURN)
    completeTransfer("5011")
    enableAmountDeviation("9012")
    changeAmountDeviation("9012", "9")
    completeAmount("9012", DELIVERY)
    completeAmount("9013", DELIVERY)
    completeAllAmounts(listOf("9014", "9015"), RETURN)
    completeTransfer("5012")
    completeTransfer("5013")
}

/** App level: logs Anna in, loads today's tours and works the stops. */
internal suspend fun App.loginAndWorkStops() = apply {
    login("anna.becker@example.com", "anna-2024")
    loadTours({ throw AssertionError(it.toString()) }, state.value.selectedDate)
    workStops()
}

/** After the login: waits for the tour list's own load (one ending later would replace the state), works the stops, opens [stopId]. */
internal fun AndroidComposeTestRule<*, *>.workStopsAndOpen(app: App, stopId: String) {
    waitUntil(10_000) { app.state.value.run { !tourListLoading && "101" in tours } }
    runBlocking {
        app.workStops()
        app.continueToStopAfterWarning(stopId)
    }
}

/** Stops the stand-in; returns a function that starts it again on the same port (the app keeps its URL). */
internal fun DeliveryServer.pause(): () -> Unit {
    val port = port
    stop()
    return { start(port) }
}
