package de.tormetra.widrive.shared.ui.select_transfer

/** An interaction that acts on the app. */
interface AppAction
