/*
 * Declares top-level Compose Color constants in two sets, light and dark, that name the same
 * roles, plus one separate seed value. Each literal is read as 0xAARRGGBB, so the leading FF makes
 * every color here fully opaque. The sets mirror each other: several container and inverse colors
 * in one set reuse a value from the other, so changing a shade in one set usually means checking
 * its counterpart.
 */
package de.tormetra.widrive.android

import androidx.compose.ui.graphics.Color

/**
 * Light set: each on-X entry pairs with the X entry of the same name, as onPrimary with primary.
 */
val md_theme_light_primary = Color(0xFF4A670B)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFC5F08B)
val md_theme_light_onPrimaryContainer = Color(0xFF102000)
val md_theme_light_secondary = Color(0xFF596248)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFDCE7C7)
val md_theme_light_onSecondaryContainer = Color(0xFF161E0B)
val md_theme_light_tertiary = Color(0xFF386662)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFBCECE7)
val md_theme_light_onTertiaryContainer = Color(0xFF00201E)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFFEFCF4)
val md_theme_light_onBackground = Color(0xFF1B1C18)
val md_theme_light_surface = Color(0xFFFDFCF5)
val md_theme_light_onSurface = Color(0xFF1B1C18)
val md_theme_light_surfaceVariant = Color(0xFFE1E4D5)
val md_theme_light_onSurfaceVariant = Color(0xFF44483D)
val md_theme_light_outline = Color(0xFF75796C)
val md_theme_light_inverseOnSurface = Color(0xFFF2F1E9)
val md_theme_light_inverseSurface = Color(0xFF30312C)
/**
 * Same value as md_theme_dark_primary, so the light set's inverse primary matches the dark set's
 * primary.
 */
val md_theme_light_inversePrimary = Color(0xFFAAD472)
val md_theme_light_shadow = Color(0xFF000000)
val md_theme_light_surfaceTint = Color(0xFF456812)
val md_theme_light_outlineVariant = Color(0xFFC5C8B9)
val md_theme_light_scrim = Color(0xFF000000)

val md_theme_dark_primary = Color(0xFFAAD472)
val md_theme_dark_onPrimary = Color(0xFF203700)
val md_theme_dark_primaryContainer = Color(0xFF304F00)
/**
 * Equals md_theme_light_primaryContainer.
 */
val md_theme_dark_onPrimaryContainer = Color(0xFFC5F08B)
val md_theme_dark_secondary = Color(0xFFC0CBAC)
val md_theme_dark_onSecondary = Color(0xFF2A331E)
val md_theme_dark_secondaryContainer = Color(0xFF404A33)
val md_theme_dark_onSecondaryContainer = Color(0xFFDCE7C7)
val md_theme_dark_tertiary = Color(0xFFA0D0CB)
val md_theme_dark_onTertiary = Color(0xFF003734)
val md_theme_dark_tertiaryContainer = Color(0xFF1F4E4B)
val md_theme_dark_onTertiaryContainer = Color(0xFFBCECE7)
val md_theme_dark_error = Color(0xFFFFB4AB)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFF690005)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
val md_theme_dark_background = Color(0xFF1B1C18)
val md_theme_dark_onBackground = Color(0xFFE3E3DB)
/**
 * Equals md_theme_dark_background, so background and surface look identical in the dark set.
 */
val md_theme_dark_surface = Color(0xFF1B1C18)
val md_theme_dark_onSurface = Color(0xFFE3E3DB)
val md_theme_dark_surfaceVariant = Color(0xFF44483D)
val md_theme_dark_onSurfaceVariant = Color(0xFFC5C8B9)
val md_theme_dark_outline = Color(0xFF8F9285)
val md_theme_dark_inverseOnSurface = Color(0xFF1B1C18)
val md_theme_dark_inverseSurface = Color(0xFFE3E3DB)
/**
 * Equals md_theme_light_surfaceTint, not md_theme_light_primary.
 */
val md_theme_dark_inversePrimary = Color(0xFF456812)
val md_theme_dark_shadow = Color(0xFF000000)
val md_theme_dark_surfaceTint = Color(0xFFAAD472)
val md_theme_dark_outlineVariant = Color(0xFF44483D)
val md_theme_dark_scrim = Color(0xFF000000)

/**
 * Differs from md_theme_light_surfaceTint only in the lowest byte.
 */
val seed = Color(0xFF456813)
