package de.tormetra.widrive.shared.ui.init

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

@Composable
fun InitUi() {
    Scaffold {
        var text by remember { mutableStateOf("") }
        // Cycles through 0 to 7 dots every 150 ms
        LaunchedEffect(Unit) {
            // The text stays empty for the first 150 ms.
            var dotCount = 0
            while (true) {
                delay(150)
                // After seven dots it wraps back to an empty string.
                dotCount = (dotCount + 1) % 8
                text = CharArray(dotCount) { '.' }.concatToString()
            }
        }
    }
}
