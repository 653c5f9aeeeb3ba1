/*
 * Shows the registration token in a card so the user can confirm it at WiCloud, together with its
 * link and a button that asks for the licence check. The state only chooses the heading.
 */
package de.tormetra.kmp.core.registration.presentation.register.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.kmp.core.registration.presentation.register.RegistrationState

/**
 * The token the device got from WiCloud, to be confirmed there; then the licence can be checked.
 */
@Composable
fun TokenCard(
    state: RegistrationState,
    token: String?,
    tokenLink: String?,
    onLicenceCheck: () -> Unit,
) {
    // Renders nothing until the caller passes a token.
    if (token == null) return
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading changes once the state marks the device as registered; the token stays
            // on screen.
            Text(
                if (state.isRegistered) "Gerät registriert" else "Token in WiCloud bestätigen",
                style = MaterialTheme.typography.titleMedium
            )
            Text(token, style = MaterialTheme.typography.headlineMedium)
            if (tokenLink != null) {
                Text(tokenLink, style = MaterialTheme.typography.bodySmall)
            }
            // The button only reports the tap; whether the licence is valid is decided by the
            // caller's handler.
            OutlinedButton(onClick = onLicenceCheck) {
                Text("Lizenz prüfen")
            }
        }
    }
}
