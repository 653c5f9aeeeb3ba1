/*
 * Holds fixed composable lambdas that draw icons, button labels and an error-coloured snackbar, so
 * callers can pass the same instance as a slot on every recomposition. None keeps state of its
 * own; each looks up its drawable or string through Res when it composes, so the content follows
 * the current resource configuration.
 */
package de.tormetra.widrive.shared.ui.tour_details

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.shared.design.errorContainerLight
import de.tormetra.widrive.shared.design.onErrorContainerLight
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.cta_start
import de.tormetra.widrive.shared.ui.resources.end_tour_button_text
import de.tormetra.widrive.shared.ui.resources.ic_arrow_back_24
import de.tormetra.widrive.shared.ui.resources.ic_close_24
import de.tormetra.widrive.shared.ui.resources.ic_home_24
import de.tormetra.widrive.shared.ui.resources.ic_local_shipping_24
import de.tormetra.widrive.shared.ui.resources.ic_play_arrow_24
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

/**
 * As an object, every lambda here is created once, when the object is first accessed.
 */
object ComposableSingletons {
  val `lambda-369531630`: @Composable () -> Unit = @Composable {
    // A null contentDescription means accessibility services skip this icon, so the surrounding
    // control must carry any label.
    Icon(painter = painterResource(resource = Res.drawable.ic_arrow_back_24),
    contentDescription = null)
  }

  val `lambda-1050546170`: @Composable () -> Unit = @Composable {
    // Loaded with vectorResource and sized explicitly to 24.dp, unlike the painter-based icons
    // here.
    Icon(imageVector = vectorResource(Res.drawable.ic_home_24),
    contentDescription = null, modifier = Modifier.size(24.dp))
  }

  /**
   * Receives SnackbarData from a snackbar host; the colours are the light-scheme error pair and do
   * not change with the theme.
   */
  val `lambda-1632636031`: @Composable (SnackbarData) -> Unit = @Composable { it: SnackbarData
    ->
    Snackbar(snackbarData = it, containerColor = errorContainerLight, contentColor =
        onErrorContainerLight)
  }

  val lambda942183259: @Composable () -> Unit = @Composable {
    // The only icon here with a description, given as a literal rather than a string resource.
    Icon(painter = painterResource(resource = Res.drawable.ic_local_shipping_24),
    contentDescription = "inventory")
  }

  val `lambda-1819426692`: @Composable () -> Unit = @Composable {
    Text(text = stringResource(resource = Res.string.cta_start))
  }

  val lambda282401853: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(resource = Res.drawable.ic_play_arrow_24),
    contentDescription = null)
  }

  val `lambda-635750029`: @Composable () -> Unit = @Composable {
    // The label text is resolved from resources at composition.
    Text(text = stringResource(resource = Res.string.end_tour_button_text))
  }

  val lambda586852596: @Composable () -> Unit = @Composable {
    Icon(painter = painterResource(resource = Res.drawable.ic_close_24), contentDescription =
        null)
  }
}
