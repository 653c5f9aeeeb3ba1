/*
 * Supplies one composable content lambda that takes padding values, centers a text in the padded
 * full-size area and shows a remembered state that is handed to initUiEffect.
 */
package de.tormetra.widrive.shared.ui.init

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

public object `ComposableSingletons$InitUiKt` {
  internal val `lambda$_1455907285`: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
    Box(modifier = Modifier.padding(paddingValues).fillMaxSize(),
        contentAlignment = Alignment.Center){
      // remember keeps the same state holder across recompositions, and its text starts empty.
      var currentText = remember {
        mutableStateOf("")
      }
      // Keyed on Unit, so initUiEffect runs once each time this enters composition and is not
      // restarted on recomposition.
      LaunchedEffect(Unit) {
        initUiEffect(currentText)
      }
      Text(text = currentText.value)
    }
  }
}
