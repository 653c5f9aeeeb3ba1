/*
 * Shows the device's licence on a screen with a back arrow. The licence is read once in an effect
 * into local state and then rendered. The validator decides whether customer, expiry and modules
 * are shown, or a note that no licence is active.
 */
package de.tormetra.kmp.core.license.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.kmp.core.domain.licence.LicenceValidator
import de.tormetra.kmp.core.license.domain.LicenseManager
import de.tormetra.kmp.core.license.domain.model.License
import org.koin.compose.koinInject
import kotlin.time.ExperimentalTime

/**
 * The device's licence as WiCloud gives it: device id, customer, validity and licensed modules.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun LicenseRoot(
    onBack: () -> Unit,
    licenseManager: LicenseManager = koinInject(),
    licenceValidator: LicenceValidator = koinInject(),
) {
    // Null until the read finishes, so the first frame shows an empty device id and the no-licence
    // note.
    var license by remember { mutableStateOf<License?>(null) }
    // Keyed on the manager, so the read runs again only when a different manager is passed; the
    // repository fetches from WiCloud if it holds no licence yet.
    LaunchedEffect(licenseManager) {
        license = licenseManager.readLicense()
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text("Lizenz") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zurück")
                    }
                }
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A delegated property can't be smart cast; the local copy gives every line below the
            // same value.
            val current = license
            Text("Wicloud Geräte-ID: ${current?.deviceId.orEmpty()}")
            // isValid runs on every recomposition, not once per read.
            if (licenceValidator.isValid(current)) {
                Text("Kunde: ${current?.customer?.name.orEmpty()}")
                // Instant's toString prints ISO-8601 text.
                Text("Gültig bis: ${current?.validUntil}")
                Text("Module: ${current?.modules.orEmpty().joinToString()}")
            } else {
                Text("Keine Lizenz aktiviert!")
            }
        }
    }
}
