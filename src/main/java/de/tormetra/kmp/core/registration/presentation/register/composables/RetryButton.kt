/*
 * A button labelled "try again" that calls onRetry when tapped.
 */
package de.tormetra.kmp.core.registration.presentation.register.composables

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RetryButton(onRetry: () -> Unit) {
    Button(onClick = onRetry) {
        Text("Erneut versuchen")
    }
}
