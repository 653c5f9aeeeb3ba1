/*
 * Provides one shared row-content lambda that draws a black navigation icon followed by the label
 * "Route anzeigen".
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

internal object `ComposableSingletons$TourStopCardKt` {
    /**
     * With the RowScope receiver, the icon and text are placed side by side in the Row that runs
     * this lambda. The icon tint uses the Color.Black constant, while the text colour is read from
     * the platform's android.R.color.black resource.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.outline_navigation_24),
            "",
            tint = Color.Black
        )
        Text(
            "Route anzeigen",
            style = TextStyle(color = colorResource(android.R.color.black))
        )
    }
}
