/*
 * Compose building blocks for a profile screen: an avatar header, an info list and a settings list
 * driven by AppSetting entries. SettingsSection reads each setting's current value from
 * param.settingStates by the setting's name and, depending on its config type, renders either a
 * switch row or a selection row. A selection row opens ProductNameDisplayDialog, which keeps a
 * draft choice until Save passes it back up as the enum constant's name. None of these composables
 * stores settings or flags itself: changes leave through callbacks or through MutableState objects
 * the caller owns and observes.
 */
package de.tormetra.widrive.shared.ui.profile.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.model.local.ProductNameDisplayType
import de.tormetra.widrive.shared.ui.profile.ProfileUiParam
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.cancel
import de.tormetra.widrive.shared.ui.resources.cta_save
import de.tormetra.widrive.shared.ui.resources.product_name_internal
import de.tormetra.widrive.shared.ui.resources.product_name_short
import de.tormetra.widrive.shared.ui.resources.product_name_standard
import de.tormetra.widrive.shared.ui.resources.setting_product_name_display

import org.jetbrains.compose.resources.stringResource

@Composable
fun SettingsSection(
    param: ProfileUiParam,
    onCheckedChange: (AppSetting) -> Unit,
    onSelectionChange: (AppSetting, String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // One row is emitted per AppSetting constant, in declaration order, so adding a constant
        // adds a row without other changes here.
        AppSetting.entries.forEach { setting ->
            val config = setting.toSettingConfig()
            when (config.type) {
                SettingType.TOGGLE -> {
                    SettingItem(
                        title = config.title,
                        subtext = config.subtext,
                        checked = param.settingStates[setting.name] == true,
                        onCheckedChange = { onCheckedChange(setting) }
                    )
                }
                SettingType.SELECTION -> {
                    // Fall back to the standard display when no value is stored
                    val currentValue = (param.settingStates[setting.name] as? String) ?: "STANDARD"
                    SelectionSettingItem(
                        title = config.title,
                        subtext = config.subtext,
                        currentValue = currentValue,
                        onSelectionChange = { newValue -> onSelectionChange(setting, newValue) }
                    )
                }
            }
        }

    }
}

@Composable
fun InfoSection(showThirdPartyLibs: MutableState<Boolean>, showLicenseScreen: MutableState<Boolean>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppVersionInfoCard()
        HorizontalDivider()
        // This only raises the caller's flag; resetting showLicenseScreen to false is up to
        // whoever shows the license screen.
        LicenseInfoItem(onClick = { showLicenseScreen.value = true })
        HorizontalDivider()
        ListItem(
            headlineContent = { Text("Open Source Lizenzen") },
            modifier = Modifier.clickable { showThirdPartyLibs.value = true },
            supportingContent = { },
            leadingContent = { },
            trailingContent = { }
        )
    }
}

@Composable
fun SettingItem(
    title: String,
    subtext: String,
    checked: Boolean,
    onCheckedChange: () -> Unit,
) {
    ListItem(
        headlineContent = { Text(text = title) },
        supportingContent = { Text(text = subtext) },
        trailingContent = {
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange() }
            )
        },
    )
    HorizontalDivider()
}

@Composable
private fun AppVersionInfoCard() {
    ListItem(
        headlineContent = { },
        supportingContent = { },
        leadingContent = { },
    )
}

@Composable
fun ProfileHeader(fullName: String, initials: String) {
    Column(
        modifier = Modifier.padding(top = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the background so the container colour fills only the 75 dp circle
        // and not its square bounds.
        Box(
            modifier = Modifier
                .size(75.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primaryContainer),

            contentAlignment = Alignment.Center
        ) {
            Text(
                text = initials,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.displayMedium.copy(fontWeight = FontWeight.Bold)
            )
        }

        Spacer(Modifier.height(12.dp))

        Text(
            text = fullName,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

@Composable
fun LicenseInfoItem(onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text("Lizenz") },
        modifier = Modifier.clickable(onClick = onClick),
        supportingContent = { },
        leadingContent = { },
        trailingContent = { }
    )
    HorizontalDivider()
}

@Composable
fun SelectionSettingItem(
    title: String,
    subtext: String,
    currentValue: String,
    onSelectionChange: (String) -> Unit,
) {
    // Dialog visibility lives in this row's own remembered state, so each selection row opens and
    // closes its dialog independently of the others.
    var expanded by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = { Text(text = title) },
        supportingContent = {
            Column {
                Text(text = subtext)
                // The stored name is turned back into an enum and then into a localized label, so
                // the row shows translated text rather than the raw value.
                Text(
                    text = ProductNameDisplayType.fromString(currentValue).toDisplayString(),
                    modifier = Modifier.padding(top = 4.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        },
        modifier = Modifier.clickable { expanded = true }
    )
    HorizontalDivider()

    // The dialog only exists while expanded is true, so its remembered draft is discarded on close
    // and starts again from currentValue on the next open.
    if (expanded) {
        ProductNameDisplayDialog(
            currentSelection = ProductNameDisplayType.fromString(currentValue),
            onDismiss = { expanded = false },
            onConfirm = { selected ->
                onSelectionChange(selected.name)
                expanded = false
            }
        )
    }
}

@Composable
fun ProductNameDisplayDialog(
    currentSelection: ProductNameDisplayType,
    onDismiss: () -> Unit,
    onConfirm: (ProductNameDisplayType) -> Unit
) {
    // The draft starts from the stored selection and changes only inside the dialog; Cancel or an
    // outside tap leaves the stored value untouched.
    var selection by remember { mutableStateOf(currentSelection) }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(selection) }) { Text(stringResource(Res.string.cta_save)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.cancel)) } },
        title = { Text(stringResource(Res.string.setting_product_name_display)) },
        text = {
            Column {
                // One radio row per ProductNameDisplayType constant; with the three constants this
                // is three rows.
                ProductNameDisplayType.entries.forEach { type ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selection = type }
                            .padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio's own onClick does the same as the row click so both paths
                        // update the draft identically.
                        RadioButton(selected = selection == type, onClick = { selection = type })
                        Spacer(Modifier.width(8.dp))
                        Text(text = type.toDisplayString())
                    }
                }
            }
        }
    )

}

/**
 * Being an exhaustive when expression, this fails to compile if a ProductNameDisplayType constant
 * is added without a matching label here.
 */
@Composable
private fun ProductNameDisplayType.toDisplayString(): String = when(this) {
    ProductNameDisplayType.STANDARD -> stringResource(Res.string.product_name_standard)
    ProductNameDisplayType.INTERNAL -> stringResource(Res.string.product_name_internal)
    ProductNameDisplayType.SHORT -> stringResource(Res.string.product_name_short)
}
