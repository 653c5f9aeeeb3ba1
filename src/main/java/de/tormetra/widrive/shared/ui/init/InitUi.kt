package de.tormetra.widrive.shared.ui.init

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
fun InitUi() {
    Scaffold(content = `ComposableSingletons$InitUiKt`.`lambda$_1455907285`)
}

internal suspend fun initUiEffect(text: MutableState<String>) {
    // Cycles through 0 to 7 dots every 150 ms
    // The text stays empty for the first 150 ms.
    var dotCount = 0
    while (true) {
        delay(150)
        // After seven dots it wraps back to an empty string.
        dotCount = (dotCount + 1) % 8
        text.value = CharArray(dotCount) { '.' }.concatToString()
    }
}
