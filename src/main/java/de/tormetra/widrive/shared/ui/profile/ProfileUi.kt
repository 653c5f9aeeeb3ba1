/*
 * Renders the profile screen. The no-argument entry point gets an interaction object, starts a
 * settings load once and turns each user event into a suspend action launched in a scope tied to
 * the composition. The second overload draws the screen from a ProfileUiParam. Boolean states can
 * replace the whole screen with a license view or a third-party license view, while the
 * unsynced-items dialog is drawn on top of the scaffold instead. Sections share one titled card
 * layout, and the action row shows a count badge of unsynced delivery notes only when it is given
 * an icon.
 */
package de.tormetra.widrive.shared.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import de.tormetra.kmp.core.license.registration.LicenseRoot
import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.shared.design.components.UnsyncedItemsDialog
import de.tormetra.widrive.shared.ui.profile.settings.InfoSection
import de.tormetra.widrive.shared.ui.profile.settings.ProfileHeader
import de.tormetra.widrive.shared.ui.profile.settings.SettingsSection
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.app_info_title
import de.tormetra.widrive.shared.ui.resources.check_unsynced_deliverynotes_cta
import de.tormetra.widrive.shared.ui.resources.ic_warning_24
import de.tormetra.widrive.shared.ui.resources.settings_title
import de.tormetra.widrive.shared.ui.resources.sync_status_title
import de.tormetra.widrive.shared.ui.resources.unsynced_deliverynotes_title

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun ProfileUi() {
    // The screen content below depends on interaction.param, and every action call receives this
    // same interaction object.
    val interaction = rememberProfileUiInteraction()
    val param = interaction.param
    val scope = rememberCoroutineScope()
    // This flag is held at this level, unlike the license flag inside the inner overload, and is
    // passed down as a MutableState so InfoSection can set it and the third-party view can clear
    // it.
    val showThirdPartyLibraries = remember { mutableStateOf(false) }

    // With the key Unit the effect runs once while this composable stays composed, not on every
    // recomposition, so settings are loaded a single time per visit.
    LaunchedEffect(Unit) {
        scope.launch { loadSettingsAction(interaction) }
    }

    // Until the app state fills the param, nothing at all is drawn, not even the top bar.
    when (val profile = param.value) {
        // Once param.value becomes non-null, the inner overload is composed with it, and every
        // callback it receives launches its action without waiting for the result.
        null -> Unit
        else -> ProfileUi(
            param = profile,
            showThirdPartyLibs = showThirdPartyLibraries,
            onBack = { scope.launch { navigateBackAction(interaction) } },
            onCheckedChange = { setting -> scope.launch { toggleSettingAction(interaction, setting) } },
            onLogoutRequested = { scope.launch { logoutAction(interaction) } },
            onSelectionChange = { setting, newValue ->
                scope.launch { updateSelectionSettingAction(interaction, setting, newValue) }
            },
            onSyncRequested = { scope.launch { syncAction(interaction) } },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileUi(
    param: ProfileUiParam,
    showThirdPartyLibs: MutableState<Boolean>,
    onBack: () -> Unit,
    onCheckedChange: (AppSetting) -> Unit,
    onLogoutRequested: () -> Unit,
    onSelectionChange: (AppSetting, String) -> Unit,
    onSyncRequested: () -> Unit,
) {
    // These flags are remembered by this overload, so they reset to false whenever it leaves the
    // composition, for example when the outer param turns null again.
    val showLicenseRoot = remember { mutableStateOf(false) }
    val showUnsynced = remember { mutableStateOf(false) }

    // The early returns skip the scaffold entirely. Because of their order, the license view wins
    // when both flags are true: closing it then reveals the third-party view, and closing that
    // returns to the profile.
    if (showLicenseRoot.value) {
        LicenseRoot(
            onBack = { showLicenseRoot.value = false },
        )
        return
    }

    if (showThirdPartyLibs.value) {
        ThirdPartyLicenses(
            onDismiss = { showThirdPartyLibs.value = false },
        )
        return
    }

    // There is no return here, so the dialog is composed in addition to the scaffold below and the
    // profile stays visible behind it.
    if (showUnsynced.value) {
        // onSync starts the sync through the outer launch and closes the dialog right away,
        // without waiting for the sync to finish.
        UnsyncedItemsDialog(
            unsyncedItems = param.unsynceDeliveryNotes,
            onDismiss = { showUnsynced.value = false },
            onSync = {
                onSyncRequested()
                showUnsynced.value = false
            },
        )
    }

    // Scaffold padding is applied before verticalScroll so the scroll region begins below the top
    // bar, while the 16 and 20 dp padding is applied after it and so scrolls with the content.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = ProfileUiSingletons.title,
                navigationIcon = {
                    IconButton(onClick = onBack, content = ProfileUiSingletons.backIcon)
                },
                actions = {
                    IconButton(onClick = onLogoutRequested, content = ProfileUiSingletons.logoutIcon)
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ProfileHeader(
                fullName = param.fullName,
                initials = param.initials,
            )

            ProfileSection(title = stringResource(Res.string.sync_status_title)) {
                // The row is clickable even when the list is empty, in which case the dialog opens
                // with no items. The icon is null for an empty list, and ProfileActionRow draws
                // its badge only when an icon is present.
                ProfileActionRow(
                    title = stringResource(Res.string.unsynced_deliverynotes_title),
                    subtitle = stringResource(Res.string.check_unsynced_deliverynotes_cta),
                    icon = if (param.unsynceDeliveryNotes.isNotEmpty()) {
                        Res.drawable.ic_warning_24
                    } else {
                        null
                    },
                    iconTint = MaterialTheme.colorScheme.onErrorContainer,
                    onClick = { showUnsynced.value = true },
                    param = param,
                )
            }

            ProfileSection(title = stringResource(Res.string.settings_title)) {
                SettingsSection(
                    param = param,
                    onCheckedChange = onCheckedChange,
                    onSelectionChange = onSelectionChange,
                )
            }

            // InfoSection receives both flags as MutableStates. Setting either one to true makes
            // the next recomposition take the matching early return above.
            ProfileSection(title = stringResource(Res.string.app_info_title)) {
                InfoSection(
                    showThirdPartyLibs = showThirdPartyLibs,
                    showLicenseScreen = showLicenseRoot,
                )
            }
        }
    }
}

/**
 * Places the title 8 dp above a full-width elevated card. The content lambda runs inside a plain
 * inner Column, so its rows stack without extra spacing.
 */
@Composable
private fun ProfileSection(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.primary,
        )
        ElevatedCard(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
        ) {
            Column(content = content)
        }
    }
}

/**
 * param is used only for the badge count. The icon decides whether the badge appears at all, and
 * the count is read from param.
 */
@Composable
private fun ProfileActionRow(
    title: String,
    subtitle: String,
    icon: DrawableResource?,
    iconTint: Color,
    onClick: () -> Unit,
    param: ProfileUiParam,
) {
    // IntrinsicSize.Max gives the item a definite height, so the fillMaxHeight Box in the leading
    // slot can center the badge vertically against the two text lines.
    ListItem(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clickable(onClick = onClick),
        headlineContent = { Text(title) },
        supportingContent = { Text(subtitle) },
        leadingContent = {
            icon?.let { resource ->
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    // A 24 dp tall pill with a 12 dp corner radius, half its height, so both ends
                    // are fully round.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .height(24.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.errorContainer)
                            .padding(horizontal = 8.dp),
                    ) {
                        // The count is the list size, so three unsynced notes show "3" next to the
                        // warning icon.
                        Text(
                            text = param.unsynceDeliveryNotes.size.toString(),
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onErrorContainer,
                        )
                        // The tint comes from the caller. ProfileUi passes onErrorContainer, which
                        // matches the count text.
                        Icon(
                            painter = painterResource(resource),
                            contentDescription = null,
                            tint = iconTint,
                            modifier = Modifier.size(16.dp),
                        )
                    }
                }
            }
        },
    )
}
