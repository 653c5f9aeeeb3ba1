/*
 * Wraps composable content in a MaterialTheme that uses one of two fixed color palettes, light or
 * dark, chosen by a flag. PreviewTheme passes no flag, so previews always get the light palette.
 */
package de.tormetra.widrive.android

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Light palette built from the md_theme_light_* values; any Material color not named here keeps
 * the lightColors default.
 */
private val LightColors = lightColors(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    secondary = md_theme_light_secondary,
    onSecondary = md_theme_light_onSecondary,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    error = md_theme_light_error,
    onError = md_theme_light_onError,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface
)

/**
 * Dark counterpart built from the md_theme_dark_* values; unnamed colors keep the darkColors
 * defaults.
 */
private val DarkColors = darkColors(
    primary = md_theme_dark_primary,
    onPrimary = md_theme_dark_onPrimary,
    secondary = md_theme_dark_secondary,
    onSecondary = md_theme_dark_onSecondary,
    background = md_theme_dark_background,
    onBackground = md_theme_dark_onBackground,
    error = md_theme_dark_error,
    onError = md_theme_dark_onError,
    surface = md_theme_dark_surface,
    onSurface = md_theme_dark_onSurface
)

@Composable
fun AppTheme(useDarkTheme: Boolean = false, content: @Composable () -> Unit) {
    // Since useDarkTheme defaults to false, callers get the light palette unless they pass true.
    MaterialTheme(
        colors = if (!useDarkTheme) LightColors else DarkColors,
        content = content
    )
}

/** The app's theme for previews. */
@Composable
fun PreviewTheme(content: @Composable () -> Unit) = AppTheme(content = content)
