/*
 * Registers a fixed set of drawable resources for the shared UI module. Each resource is exposed
 * as a lazily created extension property on Res.drawable, and one collector function copies all of
 * them into a map the caller supplies, keyed by plain name. Every property builds a
 * DrawableResource whose id is "drawable:" plus the name. That resource holds a single
 * ResourceItem with no qualifiers, pointing at MD followed by "drawable/<name>.xml". Reading a
 * property directly creates only that one value, while calling the collector reads every property
 * and so creates all of them at once. This file-level opt-in covers every internal-API use below,
 * so no declaration needs its own OptIn.
 */
@file:OptIn(InternalResourceApi::class)

package de.tormetra.widrive.shared.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Shared prefix for every drawable path in this file. It must keep its trailing slash, because
 * each path appends "drawable/<name>.xml" directly after it. For example, baseline_check_24
 * resolves to
 * "composeResources/de.tormetra.widrive.shared.ui.resources/drawable/baseline_check_24.xml".
 */
private const val MD: String = "composeResources/de.tormetra.widrive.shared.ui.resources/"

/**
 * Fills the given map with one entry per drawable property in this file, 57 in all, keyed by the
 * bare name: "ic_add_24" rather than the resource id "drawable:ic_add_24". It only adds entries.
 * Entries already in the map under other keys stay, and an entry with the same key is replaced, as
 * MutableMap.put does. Reading each Res.drawable value here runs its lazy initializer, so after
 * one call every DrawableResource in the file exists. The function is itself marked
 * InternalResourceApi, so its callers need an opt-in as well.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Each key string must equal its property name exactly. The compiler checks only the right-hand
  // side, so a mistyped key would still compile and register the right resource under a name no
  // lookup uses.
  map.put("baseline_check_24", Res.drawable.baseline_check_24)
  map.put("baseline_checklist_rtl_24", Res.drawable.baseline_checklist_rtl_24)
  map.put("baseline_next_plan_24", Res.drawable.baseline_next_plan_24)
  map.put("baseline_storefront_24", Res.drawable.baseline_storefront_24)
  map.put("baseline_warehouse_24", Res.drawable.baseline_warehouse_24)
  map.put("ic_account_circle_24", Res.drawable.ic_account_circle_24)
  map.put("ic_add_24", Res.drawable.ic_add_24)
  map.put("ic_airport_shuttle_20", Res.drawable.ic_airport_shuttle_20)
  map.put("ic_airport_shuttle_24", Res.drawable.ic_airport_shuttle_24)
  map.put("ic_arrow_back_24", Res.drawable.ic_arrow_back_24)
  map.put("ic_arrow_forward_20", Res.drawable.ic_arrow_forward_20)
  map.put("ic_arrow_forward_24", Res.drawable.ic_arrow_forward_24)
  map.put("ic_barcode_scanner_24", Res.drawable.ic_barcode_scanner_24)
  map.put("ic_check_24", Res.drawable.ic_check_24)
  map.put("ic_check_circle_24", Res.drawable.ic_check_circle_24)
  map.put("ic_close_24", Res.drawable.ic_close_24)
  map.put("ic_delete_24", Res.drawable.ic_delete_24)
  map.put("ic_edit_24", Res.drawable.ic_edit_24)
  map.put("ic_edit_note_24", Res.drawable.ic_edit_note_24)
  map.put("ic_event_busy", Res.drawable.ic_event_busy)
  map.put("ic_exit_to_app_24", Res.drawable.ic_exit_to_app_24)
  map.put("ic_finish", Res.drawable.ic_finish)
  map.put("ic_history_24", Res.drawable.ic_history_24)
  map.put("ic_home_24", Res.drawable.ic_home_24)
  map.put("ic_info_24", Res.drawable.ic_info_24)
  map.put("ic_keyboard_arrow_right_24", Res.drawable.ic_keyboard_arrow_right_24)
  map.put("ic_list_check_24", Res.drawable.ic_list_check_24)
  map.put("ic_local_shipping_24", Res.drawable.ic_local_shipping_24)
  map.put("ic_location_24", Res.drawable.ic_location_24)
  map.put("ic_lock_24", Res.drawable.ic_lock_24)
  map.put("ic_map_24", Res.drawable.ic_map_24)
  map.put("ic_next_plan_24", Res.drawable.ic_next_plan_24)
  map.put("ic_note_add_24", Res.drawable.ic_note_add_24)
  map.put("ic_person_24", Res.drawable.ic_person_24)
  map.put("ic_play_arrow_24", Res.drawable.ic_play_arrow_24)
  map.put("ic_schedule_24", Res.drawable.ic_schedule_24)
  map.put("ic_search_24", Res.drawable.ic_search_24)
  // ic_storefront_20 and ic_storefront_24 are two separate keys with two separate files. The
  // numeric suffix is just part of the name and gets no special handling anywhere in this code.
  map.put("ic_storefront_20", Res.drawable.ic_storefront_20)
  map.put("ic_storefront_24", Res.drawable.ic_storefront_24)
  map.put("ic_sync", Res.drawable.ic_sync)
  map.put("ic_warning_24", Res.drawable.ic_warning_24)
  map.put("logo_tormetra", Res.drawable.logo_tormetra)
  map.put("outline_airport_shuttle_24", Res.drawable.outline_airport_shuttle_24)
  map.put("outline_arrow_back_24", Res.drawable.outline_arrow_back_24)
  map.put("outline_arrow_drop_down_24", Res.drawable.outline_arrow_drop_down_24)
  map.put("outline_calendar_month_24", Res.drawable.outline_calendar_month_24)
  map.put("outline_chevron_right_24", Res.drawable.outline_chevron_right_24)
  map.put("outline_done_24", Res.drawable.outline_done_24)
  map.put("outline_home_24", Res.drawable.outline_home_24)
  map.put("outline_navigation_24", Res.drawable.outline_navigation_24)
  map.put("outline_person_24", Res.drawable.outline_person_24)
  map.put("outline_start_24", Res.drawable.outline_start_24)
  map.put("outline_warehouse_24", Res.drawable.outline_warehouse_24)
  // Names outside the ic_, baseline_ and outline_ pattern are registered the same way, because the
  // map treats every key as an opaque string.
  map.put("chevron_left", Res.drawable.chevron_left)
  map.put("warehouse", Res.drawable.warehouse)
  map.put("id_card_lanyard", Res.drawable.id_card_lanyard)
  // This is the last entry. A new drawable needs both a line in this function and a matching
  // property below, or a lookup by name will not find it.
  map.put("route_off", Res.drawable.route_off)
}

/**
 * Every property below has this shape. "by lazy" defers building the DrawableResource until the
 * first read and then returns the same instance on later reads. Kotlin's default lazy mode is
 * synchronized, so concurrent first reads still build it only once.
 */
internal val Res.drawable.baseline_check_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:baseline_check_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/baseline_check_24.xml", -1, -1),
    )
) }

/**
 * The id is "drawable:" plus the name, here "drawable:baseline_checklist_rtl_24". The collector's
 * key drops that prefix, so code that looks resources up must not mix the two forms.
 */
internal val Res.drawable.baseline_checklist_rtl_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:baseline_checklist_rtl_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/baseline_checklist_rtl_24.xml", -1, -1),
    )
) }

/**
 * setOf() gives the item an empty qualifier set, so this single ResourceItem is the only
 * candidate. The same file is therefore chosen whatever the locale, theme or density.
 */
internal val Res.drawable.baseline_next_plan_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:baseline_next_plan_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/baseline_next_plan_24.xml", -1, -1),
    )
) }

/**
 * The two trailing -1 arguments are the same in every item in this file, so no byte range inside a
 * larger file is given and the path alone locates the data.
 */
internal val Res.drawable.baseline_storefront_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:baseline_storefront_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/baseline_storefront_24.xml", -1, -1),
    )
) }

internal val Res.drawable.baseline_warehouse_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:baseline_warehouse_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/baseline_warehouse_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_account_circle_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_account_circle_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_account_circle_24.xml", -1, -1),
    )
) }

/**
 * Traced through the template, ic_add_24 gets id "drawable:ic_add_24" and path
 * "composeResources/de.tormetra.widrive.shared.ui.resources/drawable/ic_add_24.xml".
 */
internal val Res.drawable.ic_add_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_add_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_add_24.xml", -1, -1),
    )
) }

/**
 * This property and ic_airport_shuttle_24 below differ only in the suffix. They therefore map to
 * two different .xml files and two different ids.
 */
internal val Res.drawable.ic_airport_shuttle_20: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_airport_shuttle_20",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_airport_shuttle_20.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_airport_shuttle_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_airport_shuttle_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_airport_shuttle_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_arrow_back_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_arrow_back_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_arrow_back_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_arrow_forward_20: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_arrow_forward_20",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_arrow_forward_20.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_arrow_forward_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_arrow_forward_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_arrow_forward_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_barcode_scanner_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_barcode_scanner_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_barcode_scanner_24.xml", -1, -1),
    )
) }

/**
 * ic_check_24 and baseline_check_24 are unrelated entries as far as this code goes. Each has its
 * own id, its own file and its own cached instance.
 */
internal val Res.drawable.ic_check_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_check_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_check_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_check_circle_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_check_circle_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_check_circle_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_close_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_close_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_close_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_delete_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_delete_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_delete_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_edit_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_edit_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_edit_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_edit_note_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_edit_note_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_edit_note_24.xml", -1, -1),
    )
) }

/**
 * The name has no size suffix, and the path simply follows the name:
 * "${MD}drawable/ic_event_busy.xml". The file name must match for the resource to be found.
 */
internal val Res.drawable.ic_event_busy: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_event_busy",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_event_busy.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_exit_to_app_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_exit_to_app_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_exit_to_app_24.xml", -1, -1),
    )
) }

/**
 * Same pattern as ic_event_busy. The id is "drawable:ic_finish" and the file is
 * drawable/ic_finish.xml under MD.
 */
internal val Res.drawable.ic_finish: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_finish",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_finish.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_history_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_history_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_history_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_home_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_home_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_home_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_info_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_info_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_info_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_keyboard_arrow_right_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_keyboard_arrow_right_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_keyboard_arrow_right_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_list_check_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_list_check_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_list_check_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_local_shipping_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_local_shipping_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_local_shipping_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_location_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_location_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_location_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_lock_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_lock_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_lock_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_map_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_map_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_map_24.xml", -1, -1),
    )
) }

/**
 * ic_next_plan_24 and baseline_next_plan_24 both exist as separate resources. Renaming either one
 * means changing its property name, its id string, its file name and its collector key together.
 */
internal val Res.drawable.ic_next_plan_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_next_plan_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_next_plan_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_note_add_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_note_add_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_note_add_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_person_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_person_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_person_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_play_arrow_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_play_arrow_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_play_arrow_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_schedule_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_schedule_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_schedule_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_search_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_search_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_search_24.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_storefront_20: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_storefront_20",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_storefront_20.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_storefront_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_storefront_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_storefront_24.xml", -1, -1),
    )
) }

/**
 * ic_sync is built only when first read, either directly or through the collector. Until then no
 * DrawableResource exists for it.
 */
internal val Res.drawable.ic_sync: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_sync",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_sync.xml", -1, -1),
    )
) }

internal val Res.drawable.ic_warning_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:ic_warning_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/ic_warning_24.xml", -1, -1),
    )
) }

/**
 * The id "drawable:logo_tormetra" and the path ".../drawable/logo_tormetra.xml" are both derived
 * from the property name, so all three must stay in step with the collector key "logo_tormetra".
 */
internal val Res.drawable.logo_tormetra: DrawableResource
  by lazy { DrawableResource(
  "drawable:logo_tormetra",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/logo_tormetra.xml", -1, -1),
    )
) }

/**
 * The outline_ entries are independent of the ic_ and baseline_ entries with similar names. Each
 * resolves to its own file under the same drawable/ folder.
 */
internal val Res.drawable.outline_airport_shuttle_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_airport_shuttle_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_airport_shuttle_24.xml", -1, -1),
    )
) }

internal val Res.drawable.outline_arrow_back_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_arrow_back_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_arrow_back_24.xml", -1, -1),
    )
) }

internal val Res.drawable.outline_arrow_drop_down_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_arrow_drop_down_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_arrow_drop_down_24.xml", -1, -1),
    )
) }

internal val Res.drawable.outline_calendar_month_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_calendar_month_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_calendar_month_24.xml", -1, -1),
    )
) }

internal val Res.drawable.outline_chevron_right_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_chevron_right_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_chevron_right_24.xml", -1, -1),
    )
) }

internal val Res.drawable.outline_done_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_done_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_done_24.xml", -1, -1),
    )
) }

/**
 * outline_home_24 and ic_home_24 each hold their own lazy instance. Reading one never creates the
 * other.
 */
internal val Res.drawable.outline_home_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_home_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_home_24.xml", -1, -1),
    )
) }

internal val Res.drawable.outline_navigation_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_navigation_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_navigation_24.xml", -1, -1),
    )
) }

internal val Res.drawable.outline_person_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_person_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_person_24.xml", -1, -1),
    )
) }

internal val Res.drawable.outline_start_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_start_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_start_24.xml", -1, -1),
    )
) }

internal val Res.drawable.outline_warehouse_24: DrawableResource
  by lazy { DrawableResource(
  "drawable:outline_warehouse_24",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/outline_warehouse_24.xml", -1, -1),
    )
) }

/**
 * chevron_left is registered in the collector after all the outline_ entries rather than
 * alphabetically. Only the key matters for map lookups, so order has no effect on lookups.
 */
internal val Res.drawable.chevron_left: DrawableResource
  by lazy { DrawableResource(
  "drawable:chevron_left",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/chevron_left.xml", -1, -1),
    )
) }

/**
 * The collector key "warehouse" is distinct from "baseline_warehouse_24" and
 * "outline_warehouse_24". A lookup must use the exact name to get this file,
 * drawable/warehouse.xml.
 */
internal val Res.drawable.warehouse: DrawableResource
  by lazy { DrawableResource(
  "drawable:warehouse",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/warehouse.xml", -1, -1),
    )
) }

/**
 * Underscores in the name carry through unchanged to the id "drawable:id_card_lanyard" and to the
 * file name id_card_lanyard.xml.
 */
internal val Res.drawable.id_card_lanyard: DrawableResource
  by lazy { DrawableResource(
  "drawable:id_card_lanyard",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/id_card_lanyard.xml", -1, -1),
    )
) }

/**
 * This is the last property, and it matches the final collector entry. To add a drawable, copy
 * this block, change the name in the property, the id and the path consistently, and add the
 * matching map.put line above.
 */
internal val Res.drawable.route_off: DrawableResource
  by lazy { DrawableResource(
  "drawable:route_off",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/route_off.xml", -1, -1),
    )
) }
