/*
 * Shows every language as a tile in a grid, and passes a tap on a tile to the interaction's
 * selectLanguage inside a coroutine. The public composable gets the state from
 * rememberLanguageUiInteraction and hands it, with a callback, to a private overload that only
 * draws. That overload shows the current language as a highlighted outlined card that cannot be
 * clicked, and every other language as a clickable surface, both with the same icon and label.
 */
package de.tormetra.widrive.shared.ui.select_language

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.model.Language
import kotlinx.coroutines.launch

@Composable
fun SelectLanguageUi() {
    val interaction = rememberLanguageUiInteraction()
    val param = interaction.param.value
    val coroutineScope = rememberCoroutineScope()

    SelectLanguageUi(
        param = param,
        onLanguageSelected = { language ->
            coroutineScope.launch {
                interaction.selectLanguage(language)
            }
        }
    )
}

@Composable
private fun SelectLanguageUi(param: SelectLanguageUiParam, onLanguageSelected: (Language) -> Unit) {
    LazyVerticalGrid(
        modifier = Modifier.padding(16.dp),
        columns = GridCells.Adaptive(96.dp),
    ) {
        items(Language.entries) {
            // Compares each entry with the current language, so only the matching tile is
            // highlighted; if none matches, every tile can be clicked.
            when (param.currentLanguage) {
                it -> OutlinedCard(modifier = Modifier.padding(4.dp), colors = CardDefaults.outlinedCardColors(
                    contentColor = MaterialTheme.colorScheme.primary)) {
                    LanguageChooserContent(it)
                }
                else -> Surface(
                    onClick = { onLanguageSelected(it) },
                    modifier = Modifier.padding(4.dp),
                    shape = CardDefaults.shape,
                ) {
                    LanguageChooserContent(it)
                }
            }
        }
    }
}

@Composable
private fun LanguageChooserContent(item: Language) {
    // This when has no else branch, so a new Language entry will not compile until it gets a label
    // here.
    val text = when (item) {
        Language.SystemDefault -> "Auto"
        Language.English -> "English"
        Language.German -> "German"
    }

    Column(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            if (item == Language.SystemDefault) { Icons.Default.Build } else { Icons.Default.Favorite},
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalContentColor.current),
        )
        Text(text)
    }
}
