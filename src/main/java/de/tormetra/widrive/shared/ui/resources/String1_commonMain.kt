/*
 * Declares lazily built string-resource handles for one group of the app's texts, plus a function
 * that registers them all by key. Each accessor pairs an id and a key with three ResourceItems: a
 * German item, a Romanian item and an item with no qualifier. Each item names a file under a
 * language folder and gives a byte offset and a length inside that file. Nothing is read from disk
 * here: the resource library later picks the item that matches the current locale, falls back to
 * the unqualified one, and reads only that slice. The file-wide opt-in lets these declarations use
 * the library's InternalResourceApi types without annotating each one.
 */
@file:OptIn(InternalResourceApi::class)

package de.tormetra.widrive.shared.ui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every item below joins this prefix with a language folder (values-de, values-ro or values) and
 * the same file name, so all variants of these strings live in three files. Changing it redirects
 * every lookup at once, and because it is private only this file's items depend on it.
 */
private const val MD: String = "composeResources/de.tormetra.widrive.shared.ui.resources/"

/**
 * The lazy delegate builds the StringResource on the first read and returns that same instance
 * afterwards. By default it synchronizes, so concurrent first reads still produce a single object.
 * The German item covers bytes 6761 through 6813 (6761 + 53 - 1) of its file.
 */
internal val Res.string.setting_location_tracking: StringResource by lazy {
      // The id is the key with a string: prefix, and the key is the same literal the collector at
      // the end registers it under.
      StringResource("string:setting_location_tracking", "setting_location_tracking", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6761, 53),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6687, 69),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6233, 53)
      ))
}

/**
 * In all three files this record comes just before the title record, even though it is declared
 * after it. In the default file it spans 6099 to 6231 (6099 + 133 - 1), one byte is skipped, and
 * the title starts at 6233. That one-byte gap between consecutive records holds throughout these
 * items.
 */
internal val Res.string.setting_location_tracking_subtext: StringResource by lazy {
      StringResource("string:setting_location_tracking_subtext", "setting_location_tracking_subtext", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6615, 145),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6533, 153),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6099, 133)
      ))
}

/**
 * All three lengths are 64, but the offsets differ (6916, 6858, 6384) because the records before
 * this one have different lengths in each language. Offsets therefore can never be copied from one
 * item to another.
 */
internal val Res.string.setting_product_name_display: StringResource by lazy {
      StringResource("string:setting_product_name_display", "setting_product_name_display", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6916, 64),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6858, 64),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6384, 64)
      ))
}

/**
 * The German record ends at 6914 (6815 + 100 - 1), and the display-name record above starts at
 * 6916, two bytes later.
 */
internal val Res.string.setting_product_name_display_subtext: StringResource by lazy {
      StringResource("string:setting_product_name_display_subtext", "setting_product_name_display_subtext", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6815, 100),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6757, 100),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6287, 96)
      ))
}

/**
 * The lengths differ per language here: Romanian 71, default 51, German 47. Reading another
 * language's slice with the default's length would cut off or overrun the text.
 */
internal val Res.string.setting_remote_analysis: StringResource by lazy {
      StringResource("string:setting_remote_analysis", "setting_remote_analysis", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7093, 47),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7051, 71),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6557, 51)
      ))
}

/**
 * The Romanian record ends at 7049 (6923 + 127 - 1), just before the remote-analysis record at
 * 7051.
 */
internal val Res.string.setting_remote_analysis_subtext: StringResource by lazy {
      StringResource("string:setting_remote_analysis_subtext", "setting_remote_analysis_subtext", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6981, 111),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6923, 127),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6449, 107)
      ))
}

/**
 * The default record spans 6609 to 6646, and the next accessor's default record starts at 6648.
 */
internal val Res.string.settings_title: StringResource by lazy {
      StringResource("string:settings_title", "settings_title", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7141, 46),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7123, 50),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6609, 38)
      ))
}

/**
 * The default record ends at 6722 (6648 + 75 - 1), and signature's default record follows at 6724.
 */
internal val Res.string.sigPersName_textfield_label: StringResource by lazy {
      StringResource("string:sigPersName_textfield_label", "sigPersName_textfield_label", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7188, 63),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7174, 79),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6648, 75)
      ))
}

/**
 * The German record at 7252 and the Romanian one at 7254 are nearly aligned, but only by
 * coincidence of earlier lengths: German ends at 7284 and Romanian at 7286.
 */
internal val Res.string.signature: StringResource by lazy {
      StringResource("string:signature", "signature", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7252, 33),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7254, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6724, 29)
      ))
}

/**
 * The Romanian record spans 7288 to 7329 (42 bytes), and the next Romanian record starts at 7331.
 */
internal val Res.string.stop_not_completed: StringResource by lazy {
      StringResource("string:stop_not_completed", "stop_not_completed", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7286, 54),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7288, 42),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6754, 46)
      ))
}

/**
 * The German record spans 7341 to 7402, and sync_status_title's German record starts at 7404.
 */
internal val Res.string.stop_open_with_completed_transfers: StringResource by lazy {
      StringResource("string:stop_open_with_completed_transfers", "stop_open_with_completed_transfers", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7341, 62),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7331, 74),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6801, 62)
      ))
}

/**
 * Default and German are both 41 bytes long, but they sit at 6864 and 7404 because each file has
 * its own layout.
 */
internal val Res.string.sync_status_title: StringResource by lazy {
      StringResource("string:sync_status_title", "sync_status_title", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7404, 41),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7406, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6864, 41)
      ))
}

/**
 * The Romanian record is the shortest of the three (35 bytes, 7456 to 7490), and the quantity
 * header follows at 7492.
 */
internal val Res.string.table_title_product: StringResource by lazy {
      StringResource("string:table_title_product", "table_title_product", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7446, 39),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7456, 35),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6906, 39)
      ))
}

/**
 * The default record ends at 6985 (6946 + 40 - 1), and title_choose_product's default record
 * begins at 6987.
 */
internal val Res.string.table_title_quantity: StringResource by lazy {
      StringResource("string:table_title_quantity", "table_title_quantity", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7486, 36),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7492, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6946, 40)
      ))
}

/**
 * The German record spans 7523 to 7574. Lengthening this German text would shift every later
 * German offset in this file, starting with 7576 below.
 */
internal val Res.string.title_choose_product: StringResource by lazy {
      StringResource("string:title_choose_product", "title_choose_product", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7523, 52),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7533, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6987, 48)
      ))
}

/**
 * The default record ends at 7101 (7036 + 66 - 1), so title_deliveries' default record starts at
 * 7103.
 */
internal val Res.string.title_choose_transfer_type: StringResource by lazy {
      StringResource("string:title_choose_transfer_type", "title_choose_transfer_type", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7576, 66),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7586, 70),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7036, 66)
      ))
}

/**
 * All three records are 40 bytes long, at 7643, 7657 and 7103, one per language file.
 */
internal val Res.string.title_deliveries: StringResource by lazy {
      StringResource("string:title_deliveries", "title_deliveries", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7643, 40),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7657, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7103, 40)
      ))
}

/**
 * The German record spans 7684 to 7739, and tour_in_future_hint's German record starts at 7741.
 */
internal val Res.string.tour_details_heading: StringResource by lazy {
      StringResource("string:tour_details_heading", "tour_details_heading", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7684, 56),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7698, 52),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7144, 48)
      ))
}

/**
 * The default record spans 7193 to 7231, and the past-tour hint begins at 7233.
 */
internal val Res.string.tour_in_future_hint: StringResource by lazy {
      StringResource("string:tour_in_future_hint", "tour_in_future_hint", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7741, 39),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7751, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7193, 39)
      ))
}

/**
 * The Romanian record is 33 bytes (7795 to 7827), and the Romanian no-driver record starts at
 * 7829.
 */
internal val Res.string.tour_in_past_hint: StringResource by lazy {
      StringResource("string:tour_in_past_hint", "tour_in_past_hint", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7781, 37),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7795, 33),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7233, 33)
      ))
}

/**
 * The Romanian record ends at 7891 (7829 + 63 - 1), and the no-vehicle record follows at 7893.
 */
internal val Res.string.tour_no_driver_assigned: StringResource by lazy {
      StringResource("string:tour_no_driver_assigned", "tour_no_driver_assigned", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7819, 63),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7829, 63),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7267, 55)
      ))
}

/**
 * The default record ends at 7370 (7323 + 48 - 1), and the open-stops record starts at 7372.
 */
internal val Res.string.tour_no_vehicle_assigned: StringResource by lazy {
      StringResource("string:tour_no_vehicle_assigned", "tour_no_vehicle_assigned", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7883, 56),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7893, 56),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7323, 48)
      ))
}

/**
 * The StringResource call below spans two lines, but it takes the same three arguments as the
 * others. Its German record runs from 7940 to 8051.
 */
internal val Res.string.tour_open_stops_with_completed_transfers: StringResource by lazy {
      StringResource("string:tour_open_stops_with_completed_transfers",
      "tour_open_stops_with_completed_transfers", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 7940, 112),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 7950, 112),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7372, 104)
      ))
}

/**
 * At 26 bytes in every language this is the shortest record here. The German one spans 8053 to
 * 8078, and tour_stations starts at 8080.
 */
internal val Res.string.tour_start: StringResource by lazy {
      StringResource("string:tour_start", "tour_start", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8053, 26),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8063, 26),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7477, 26)
      ))
}

/**
 * The Romanian record spans 8090 to 8118, and tour_vehicle's Romanian record starts at 8120.
 */
internal val Res.string.tour_stations: StringResource by lazy {
      StringResource("string:tour_stations", "tour_stations", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8080, 33),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8090, 29),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7504, 33)
      ))
}

/**
 * The default record ends at 7569 (7538 + 32 - 1), just before tours_fetch_error at 7571.
 */
internal val Res.string.tour_vehicle: StringResource by lazy {
      StringResource("string:tour_vehicle", "tour_vehicle", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8114, 32),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8120, 32),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7538, 32)
      ))
}

/**
 * The German record is 125 bytes, from 8147 to 8271, and tours_from_date's German record starts at
 * 8273.
 */
internal val Res.string.tours_fetch_error: StringResource by lazy {
      StringResource("string:tours_fetch_error", "tours_fetch_error", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8147, 125),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8153, 117),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7571, 109)
      ))
}

/**
 * The Romanian offset 8271 is lower than the German 8273, which shows that offsets in different
 * files are unrelated. The Romanian record ends at 8313.
 */
internal val Res.string.tours_from_date: StringResource by lazy {
      StringResource("string:tours_from_date", "tours_from_date", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8273, 43),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8271, 43),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7681, 43)
      ))
}

/**
 * The default record spans 7725 to 7769, and transfer_state_finished's default record starts at
 * 7771.
 */
internal val Res.string.tours_loading: StringResource by lazy {
      StringResource("string:tours_loading", "tours_loading", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8317, 53),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8315, 53),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7725, 45)
      ))
}

/**
 * The German record ends at 8421 (8371 + 51 - 1), and the in-progress record follows at 8423.
 */
internal val Res.string.transfer_state_finished: StringResource by lazy {
      StringResource("string:transfer_state_finished", "transfer_state_finished", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8371, 51),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8369, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7771, 43)
      ))
}

/**
 * The Romanian record ends at 8482 (8417 + 66 - 1), and transfer_state_open's Romanian record
 * starts at 8484.
 */
internal val Res.string.transfer_state_in_progress: StringResource by lazy {
      StringResource("string:transfer_state_in_progress", "transfer_state_in_progress", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8423, 54),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8417, 66),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7815, 50)
      ))
}

/**
 * The default record spans 7866 to 7900, and ready_to_finish begins at 7902.
 */
internal val Res.string.transfer_state_open: StringResource by lazy {
      StringResource("string:transfer_state_open", "transfer_state_open", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8478, 35),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8484, 39),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7866, 35)
      ))
}

/**
 * The German record spans 8514 to 8583, and transfer_title_deliver_goods starts at 8585.
 */
internal val Res.string.transfer_state_ready_to_finish: StringResource by lazy {
      StringResource("string:transfer_state_ready_to_finish", "transfer_state_ready_to_finish", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8514, 70),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8524, 62),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7902, 58)
      ))
}

/**
 * The Romanian record ends at 8646 (8587 + 60 - 1), and transfertype_unknown's Romanian record
 * starts at 8648.
 */
internal val Res.string.transfer_title_deliver_goods: StringResource by lazy {
      StringResource("string:transfer_title_deliver_goods", "transfer_title_deliver_goods", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8585, 56),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8587, 60),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7961, 56)
      ))
}

/**
 * The default record spans 8018 to 8073, and the unsynced delivery-notes title follows at 8075.
 */
internal val Res.string.transfertype_unknown: StringResource by lazy {
      StringResource("string:transfertype_unknown", "transfertype_unknown", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8642, 56),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8648, 68),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8018, 56)
      ))
}

/**
 * The German record ends at 8762 (8699 + 64 - 1), just before the empty-message record at 8764.
 */
internal val Res.string.unsynced_deliverynotes_title: StringResource by lazy {
      StringResource("string:unsynced_deliverynotes_title", "unsynced_deliverynotes_title", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8699, 64),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8717, 84),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8075, 68)
      ))
}

/**
 * All three records are 101 bytes long. The Romanian one spans 8802 to 8902, and the dialog title
 * follows at 8904.
 */
internal val Res.string.unsynced_dialog_empty_message: StringResource by lazy {
      StringResource("string:unsynced_dialog_empty_message", "unsynced_dialog_empty_message", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8764, 101),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8802, 101),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8144, 101)
      ))
}

/**
 * The default record ends at 8294 (8246 + 49 - 1), and usernamefield_placeholder's default record
 * starts at 8296.
 */
internal val Res.string.unsynced_dialog_title: StringResource by lazy {
      StringResource("string:unsynced_dialog_title", "unsynced_dialog_title", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8866, 65),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8904, 57),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8246, 49)
      ))
}

/**
 * The German record spans 8932 to 8980, and warning_already_completed's German record begins at
 * 8982.
 */
internal val Res.string.usernamefield_placeholder: StringResource by lazy {
      StringResource("string:usernamefield_placeholder", "usernamefield_placeholder", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8932, 49),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 8962, 57),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8296, 45)
      ))
}

/**
 * The Romanian record ends at 9156 (9020 + 137 - 1), so welcome_text's Romanian record starts at
 * 9158. The default record likewise ends at 8454, just before 8456.
 */
internal val Res.string.warning_already_completed: StringResource by lazy {
      StringResource("string:warning_already_completed", "warning_already_completed", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 8982, 129),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 9020, 137),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8342, 113)
      ))
}

/**
 * The German record ends at 9159 (9112 + 48 - 1) and the default one at 8495 (8456 + 40 - 1).
 * These are the highest offsets of the generated records in those two files; the records of the
 * accessors after this one are appended behind them.
 */
internal val Res.string.welcome_text: StringResource by lazy {
      // The Romanian record spans 9158 to 9205, and tour_cta's Romanian record continues at 9207.
      StringResource("string:welcome_text", "welcome_text", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9112, 48),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 9158, 48),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8456, 40)
      ))
}

/**
 * The German record starts at 9161, right after welcome_text's German record ends at 9159 plus the
 * one-byte gap, and it ends at 9192.
 */
internal val Res.string.tour_cta: StringResource by lazy {
      StringResource("string:tour_cta", "tour_cta", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9161, 32),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 9207, 36),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8497, 32)
      ))
}

/**
 * The default record spans 8530 to 8561, and cd_close's default record begins at 8563.
 */
internal val Res.string.end_tour_cta: StringResource by lazy {
      StringResource("string:end_tour_cta", "end_tour_cta", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9194, 36),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 9244, 40),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8530, 32)
      ))
}

/**
 * The German record spans 9231 to 9262, and cd_new_product's German record starts at 9264.
 */
internal val Res.string.cd_close: StringResource by lazy {
      StringResource("string:cd_close", "cd_close", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9231, 32),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 9285, 28),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8563, 24)
      ))
}

/**
 * The Romanian record ends at 9359 (9314 + 46 - 1), and cd_uncomplete's Romanian record follows at
 * 9361.
 */
internal val Res.string.cd_new_product: StringResource by lazy {
      StringResource("string:cd_new_product", "cd_new_product", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9264, 58),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 9314, 46),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8588, 42)
      ))
}

/**
 * The default record ends at 8671 (8631 + 41 - 1), and the next default record starts at 8673.
 */
internal val Res.string.cd_uncomplete: StringResource by lazy {
      StringResource("string:cd_uncomplete", "cd_uncomplete", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9323, 53),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 9361, 49),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8631, 41)
      ))
}

/**
 * These records reach furthest into each file of all the items shown: German 9377 to 9419,
 * Romanian 9411 to 9457, default 8673 to 8711.
 */
internal val Res.string.cd_comlpete_all: StringResource by lazy {
      StringResource("string:cd_comlpete_all", "cd_comlpete_all", setOf(
        ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 9377, 43),
      ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 9411, 47),
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8673, 39)
      ))
}

/**
 * Puts every accessor of this file into the caller's map under its key. Reading each property here
 * forces its lazy initialization, so after the call all of them exist. The function only adds
 * entries: an existing entry with the same key is replaced by put, and all other entries stay
 * untouched. Because the function itself carries the InternalResourceApi marker, callers must opt
 * in as well.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // The map key repeats the literal key passed to the StringResource. Both are plain strings, so
  // renaming the Kotlin property alone changes neither of them.
  map.put("setting_location_tracking", Res.string.setting_location_tracking)
  map.put("setting_location_tracking_subtext", Res.string.setting_location_tracking_subtext)
  map.put("setting_product_name_display", Res.string.setting_product_name_display)
  map.put("setting_product_name_display_subtext",
      Res.string.setting_product_name_display_subtext)
  map.put("setting_remote_analysis", Res.string.setting_remote_analysis)
  map.put("setting_remote_analysis_subtext", Res.string.setting_remote_analysis_subtext)
  map.put("settings_title", Res.string.settings_title)
  map.put("sigPersName_textfield_label", Res.string.sigPersName_textfield_label)
  map.put("signature", Res.string.signature)
  map.put("stop_not_completed", Res.string.stop_not_completed)
  map.put("stop_open_with_completed_transfers", Res.string.stop_open_with_completed_transfers)
  map.put("sync_status_title", Res.string.sync_status_title)
  map.put("table_title_product", Res.string.table_title_product)
  map.put("table_title_quantity", Res.string.table_title_quantity)
  map.put("title_choose_product", Res.string.title_choose_product)
  map.put("title_choose_transfer_type", Res.string.title_choose_transfer_type)
  map.put("title_deliveries", Res.string.title_deliveries)
  map.put("tour_details_heading", Res.string.tour_details_heading)
  map.put("tour_in_future_hint", Res.string.tour_in_future_hint)
  map.put("tour_in_past_hint", Res.string.tour_in_past_hint)
  map.put("tour_no_driver_assigned", Res.string.tour_no_driver_assigned)
  map.put("tour_no_vehicle_assigned", Res.string.tour_no_vehicle_assigned)
  map.put("tour_open_stops_with_completed_transfers",
      Res.string.tour_open_stops_with_completed_transfers)
  map.put("tour_start", Res.string.tour_start)
  map.put("tour_stations", Res.string.tour_stations)
  map.put("tour_vehicle", Res.string.tour_vehicle)
  map.put("tours_fetch_error", Res.string.tours_fetch_error)
  map.put("tours_from_date", Res.string.tours_from_date)
  map.put("tours_loading", Res.string.tours_loading)
  map.put("transfer_state_finished", Res.string.transfer_state_finished)
  map.put("transfer_state_in_progress", Res.string.transfer_state_in_progress)
  map.put("transfer_state_open", Res.string.transfer_state_open)
  map.put("transfer_state_ready_to_finish", Res.string.transfer_state_ready_to_finish)
  map.put("transfer_title_deliver_goods", Res.string.transfer_title_deliver_goods)
  map.put("transfertype_unknown", Res.string.transfertype_unknown)
  map.put("unsynced_deliverynotes_title", Res.string.unsynced_deliverynotes_title)
  map.put("unsynced_dialog_empty_message", Res.string.unsynced_dialog_empty_message)
  map.put("unsynced_dialog_title", Res.string.unsynced_dialog_title)
  map.put("usernamefield_placeholder", Res.string.usernamefield_placeholder)
  map.put("warning_already_completed", Res.string.warning_already_completed)
  map.put("welcome_text", Res.string.welcome_text)
  map.put("tour_cta", Res.string.tour_cta)
  map.put("end_tour_cta", Res.string.end_tour_cta)
  map.put("cd_close", Res.string.cd_close)
  map.put("cd_new_product", Res.string.cd_new_product)
  map.put("cd_uncomplete", Res.string.cd_uncomplete)
  // Each accessor declared above is registered exactly once, and no two puts share a key.
  map.put("cd_comlpete_all", Res.string.cd_comlpete_all)
}
