/*
 * Maps the app State to the Profile screen's data: driver name and initials, typed setting values
 * and one merged list of unsynced delivery notes.
 */
package de.tormetra.widrive.shared.ui.profile

import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.model.local.UnsyncedDeliveryNoteUiModel
import de.tormetra.widrive.app.state.State

object ProfileUiParamMapper {
    fun State.toProfileUiParam(): ProfileUiParam {
        // Prepare unsynced items list for UI
        // Unsynced stop completions from the state plus unsynced tour stops from the DB, without duplicates
        val unsyncedFromCompletion: Collection<UnsyncedDeliveryNoteUiModel> = stopCompletion.values
            .filter { !it.synced }
            .map { buildUiModelWithFallback(it) }

        val unsyncedFromTourStop: Collection<UnsyncedDeliveryNoteUiModel> = unsyncedTourStopsFromDb
            .map { buildUiModelWithFallback(it) }

        // distinct() keeps the first of any entries equal by equals, so a note found in both
        // sources appears once, with completions listed first.
        val unsyncedItems = (unsyncedFromCompletion + unsyncedFromTourStop).distinct()

        // A missing driver gives "Unbekannt" and empty initials; a driver named Anna Berg gives
        // "AB".
        val currentDriver = drivers[userDriverId]
        return ProfileUiParam(
            fullName = currentDriver?.fullName ?: "Unbekannt",
            initials = (currentDriver?.firstname?.firstOrNull()?.toString() ?: "") +
                    (currentDriver?.lastname?.firstOrNull()?.toString() ?: ""),
            settingStates = settings.mapValues { (key, value) ->
                val setting = AppSetting.valueOf(key)
                // valueOf throws for keys that are not AppSetting names; values other than the
                // product-name display become true only for "true" in any case.
                when (setting) {
                    AppSetting.PRODUCT_NAME_DISPLAY -> value
                    else -> value.toBoolean()
                }
            },
            unsynceDeliveryNotes = unsyncedItems
        )
    }
}
