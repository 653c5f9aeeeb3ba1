/*
 * Changes the app language: the lambda given to Interactions copies the state, replacing its
 * localization with the one the provider returns for the chosen language.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.localization.Localization
import de.tormetra.widrive.app.model.Language
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow

object SelectLanguage {

    operator fun invoke(
        state: MutableStateFlow<State>,
        localization: (Language) -> Localization,
        language: Language
    ) {
        Interactions(state) {
            copy(localization = localization(language))
        }
    }

}
