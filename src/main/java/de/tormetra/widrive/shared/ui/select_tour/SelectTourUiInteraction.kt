package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlinx.datetime.LocalDate

interface SelectTourUiInteraction {
    suspend fun refreshTourList(date: LocalDate)
    suspend fun onChangeDate(date: LocalDate)
    suspend fun navigateToProfile()

    /**
     * This is composable, so it can only be called during composition. Readers of the returned
     * State recompose when it changes.
     */
    @Composable
    fun getParam(): State<SelectTourUiParam>
}
