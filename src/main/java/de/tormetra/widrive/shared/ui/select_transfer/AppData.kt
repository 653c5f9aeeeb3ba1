package de.tormetra.widrive.shared.ui.select_transfer

/** An interaction that shows data of the app, here [T]. */
interface AppData<T>
