/*
 * Connects the registration view model to a Compose screen that shows a heading, a token card, a
 * retry button or a spinner, depending on the loading, retry and registered flags.
 * RegistrationRoot collects the state with lifecycle awareness, wraps the licence and registration
 * checks as remembered callbacks and passes them to RegistrationScreen. When the state reports
 * registration, the caller's success callback runs.
 */
package de.tormetra.kmp.core.registration.presentation.register

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.tormetra.kmp.core.registration.presentation.register.composables.RetryButton
import de.tormetra.kmp.core.registration.presentation.register.composables.TokenCard
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun RegistrationRoot(
    viewModel: RegistrationViewModel = koinViewModel(),
    onRegisterSuccess: (() -> Unit),
    onValidLicence: () -> Unit,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on onValidLicence as well, so a new callback from the caller replaces the remembered
    // lambda instead of keeping the stale one.
    val onLicenceCheck = remember(viewModel, onValidLicence) { { viewModel.checkLicence(onValidLicence) } }
    val onRegistrationCheck = remember(viewModel) { { viewModel.startRegistrationCheck() } }

    RegistrationScreen(state, onLicenceCheck, onRegistrationCheck)

    // Restarts only when isRegistered changes, so recompositions don't repeat the success call; if
    // the flag is already true on first composition, it fires immediately.
    LaunchedEffect(state.isRegistered) {
        if (state.isRegistered) onRegisterSuccess.invoke()
    }
}

@Composable
fun RegistrationScreen(
    state: RegistrationState,
    onRegisterSuccess: (() -> Unit),
    onRetryClicked: (() -> Unit)
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The heading appears only while the state is neither registered, loading nor showing
            // retry.
            AnimatedVisibility(state.isRegistered.not() && state.isLoading.not() && state.showRetryButton.not()) {
                Text("Gerät bei WiCloud registrieren", style = MaterialTheme.typography.headlineSmall)
            }
            Spacer(Modifier.size(24.dp))
            AnimatedVisibility(!state.isLoading) {
                // The onRegisterSuccess passed here is the licence-check lambda from
                // RegistrationRoot.
                TokenCard(
                    state,
                    state.token,
                    state.tokenLink,
                    onRegisterSuccess
                )
            }
            AnimatedVisibility(state.showRetryButton) {
                RetryButton(onRetryClicked)
            }
            // With isLoading and showRetryButton both true, the card and the spinner are hidden
            // and only the retry button shows.
            AnimatedVisibility(state.isLoading && state.showRetryButton.not()) {
                CircularProgressIndicator()
            }
        }
    }
}
