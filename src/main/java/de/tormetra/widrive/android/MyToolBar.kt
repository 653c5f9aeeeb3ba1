package de.tormetra.widrive.android

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable

/** The screen's top bar with its title. */
@Composable
fun MyToolBar(title: String) {
    TopAppBar(title = { Text(title) })
}
