/*
 * Maps UI text keys to the Compose Multiplatform resource entries that hold their translations, so
 * shared UI code can read a string either through a typed accessor or by its plain name. Each
 * accessor on Res.string builds its StringResource only when first read. The resource lists one
 * ResourceItem per language it has: German, Romanian and an unqualified default, and each item
 * points by offset and size into one of three .cvr files under MD. The collector at the end reads
 * every accessor and puts it into a map the caller supplies, under its plain key, so one call
 * builds them all. The file opts into the library's internal resource API because these
 * constructors and the collector require it.
 */
@file:OptIn(InternalResourceApi::class)

package de.tormetra.widrive.shared.ui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. The German, Romanian and default files all sit
 * under it, so moving the resource folder means changing only this private constant.
 */
private const val MD = "composeResources/de.tormetra.widrive.shared.ui.resources/"
/**
 * Built on first read by the default synchronized lazy delegate, then reused on every later read.
 * Offset plus size gives where an item's bytes stop: the default item here covers 10 up to 10+25 =
 * 35, and the next default item starts at 36.
 */
internal val Res.string.amount_is: StringResource by lazy {
      // The first argument is the key prefixed with "string:", and the second is the plain key.
      // The collector below repeats the plain key as a separate literal, so a rename has to touch
      // the property, both arguments and that literal.
      StringResource("string:amount_is", "amount_is", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 10, 21),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 10, 25),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 25),
      ))
    }

/**
 * German is the longest variant here at 67 bytes, against 59 for Romanian and 63 for the default.
 * German 32+67 stops at 99, and the next accessor's German entry starts at 100.
 */
internal val Res.string.amount_label_actually_collected: StringResource by lazy {
      StringResource("string:amount_label_actually_collected", "amount_label_actually_collected", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 32, 67),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 36, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 36, 63),
      ))
    }

/**
 * Follows the collected-amount entries in every file. German 100+71 stops at 171, Romanian 96+63
 * at 159 and default 100+63 at 163.
 */
internal val Res.string.amount_label_actually_delivered: StringResource by lazy {
      StringResource("string:amount_label_actually_delivered", "amount_label_actually_delivered", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 100, 71),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 96, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 100, 63),
      ))
    }

/**
 * German and default share size 29 but sit at different offsets (172 and 164), because earlier
 * entries in the two files differ in length.
 */
internal val Res.string.amount_should: StringResource by lazy {
      StringResource("string:amount_should", "amount_should", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 172, 29),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 160, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 164, 29),
      ))
    }

/**
 * The default text is the shortest variant at 30 bytes. 194+30 stops at 224, just before the
 * default entry of available_tours at 225.
 */
internal val Res.string.app_info_title: StringResource by lazy {
      StringResource("string:app_info_title", "app_info_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 202, 42),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 194, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 194, 30),
      ))
    }

/**
 * German and Romanian entries are both 55 bytes. The German one stops at 245+55 = 300 and the
 * Romanian one at 233+55 = 288.
 */
internal val Res.string.available_tours: StringResource by lazy {
      StringResource("string:available_tours", "available_tours", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 245, 55),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 233, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 225, 43),
      ))
    }

/**
 * Romanian is the longest variant at 61 bytes. 289+61 stops at 350, so the next accessor's German
 * and Romanian entries both begin at 351.
 */
internal val Res.string.back_to_stops_cta: StringResource by lazy {
      StringResource("string:back_to_stops_cta", "back_to_stops_cta", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 301, 49),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 289, 61),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 269, 49),
      ))
    }

/**
 * Starts at the same offset, 351, in the German and Romanian files. Their sizes (51 and 43) split
 * them apart again right after, while the default entry starts at 319.
 */
internal val Res.string.btn_add_product: StringResource by lazy {
      StringResource("string:btn_add_product", "btn_add_product", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 351, 51),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 351, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 319, 39),
      ))
    }

/**
 * Default 359+25 stops at 384 and Romanian 395+29 at 424, each just below the next accessor's
 * start in its file.
 */
internal val Res.string.btn_close: StringResource by lazy {
      StringResource("string:btn_close", "btn_close", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 403, 33),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 395, 29),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 359, 25),
      ))
    }

/**
 * The default entry is 24 bytes, against 36 in both German and Romanian. The next default entry,
 * for cancel, begins at 410 after 385+24 = 409.
 */
internal val Res.string.btn_sync: StringResource by lazy {
      StringResource("string:btn_sync", "btn_sync", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 437, 36),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 425, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 385, 24),
      ))
    }

/**
 * A separate key from cta_cancel further down, with its own entries in all three files. German and
 * Romanian are 26 bytes each and the default is 22.
 */
internal val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 474, 26),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 462, 26),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 410, 22),
      ))
    }

/**
 * German 501+37 stops at 538 and default 433+37 at 470. The two have the same length but sit 68
 * apart because earlier entries differ.
 */
internal val Res.string.car_stock_heading: StringResource by lazy {
      StringResource("string:car_stock_heading", "car_stock_heading", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 501, 37),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 489, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 433, 37),
      ))
    }

/**
 * Romanian is the longest variant at 54 bytes. 531+54 reaches 585, which puts the Romanian offsets
 * ahead of the German ones; German reaches 581.
 */
internal val Res.string.car_stock_overview: StringResource by lazy {
      StringResource("string:car_stock_overview", "car_stock_overview", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 539, 42),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 531, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 471, 38),
      ))
    }

/**
 * German and Romanian are both 47 bytes, starting at 582 and 586. Default 510+39 stops at 549.
 */
internal val Res.string.cd_close_search: StringResource by lazy {
      StringResource("string:cd_close_search", "cd_close_search", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 582, 47),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 586, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 510, 39),
      ))
    }

/**
 * Romanian is 55 bytes, against 43 for German and 39 for the default. 634+55 stops at 689, one
 * short of the Romanian start for cd_search at 690.
 */
internal val Res.string.cd_scan_barcode: StringResource by lazy {
      StringResource("string:cd_scan_barcode", "cd_scan_barcode", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 630, 43),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 634, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 550, 39),
      ))
    }

/**
 * All three variants are exactly 25 bytes, so the distances between the files' offsets (674, 690,
 * 590) carry over unchanged to the next accessor.
 */
internal val Res.string.cd_search: StringResource by lazy {
      StringResource("string:cd_search", "cd_search", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 674, 25),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 690, 25),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 590, 25),
      ))
    }

/**
 * German and Romanian both take 46 bytes. The default takes 42 and stops at 616+42 = 658.
 */
internal val Res.string.check_delivery: StringResource by lazy {
      StringResource("string:check_delivery", "check_delivery", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 700, 46),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 716, 46),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 616, 42),
      ))
    }

/**
 * Romanian is 81 bytes, German 73 and default 61. German 747+73 stops at 820.
 */
internal val Res.string.check_goods_and_get_signature: StringResource by lazy {
      StringResource("string:check_goods_and_get_signature", "check_goods_and_get_signature", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 747, 73),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 763, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 659, 61),
      ))
    }

/**
 * Among the longer entries here: Romanian 845+104 stops at 949, German 821+96 at 917 and default
 * 721+80 at 801.
 */
internal val Res.string.check_unsynced_deliverynotes_cta: StringResource by lazy {
      StringResource("string:check_unsynced_deliverynotes_cta", "check_unsynced_deliverynotes_cta", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 821, 96),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 845, 104),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 721, 80),
      ))
    }

/**
 * German 918+59 stops at 977, Romanian 950+63 at 1013 and default 802+51 at 853.
 */
internal val Res.string.choose_pu_title: StringResource by lazy {
      StringResource("string:choose_pu_title", "choose_pu_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 918, 59),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 950, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 802, 51),
      ))
    }

/**
 * German is the longer variant at 32 bytes. Romanian and the default both take 28.
 */
internal val Res.string.complete: StringResource by lazy {
      StringResource("string:complete", "complete", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 978, 32),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1014, 28),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 854, 28),
      ))
    }

/**
 * German is 56 bytes, and Romanian and the default are 52 each. Default 883+52 stops at 935.
 */
internal val Res.string.confirm_delivery_cta: StringResource by lazy {
      StringResource("string:confirm_delivery_cta", "confirm_delivery_cta", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1011, 56),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1043, 52),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 883, 52),
      ))
    }

/**
 * Romanian 1096+47 stops at 1143. The next Romanian entry, at 1144, belongs to costumer_unknown,
 * because correct_quantities_cta has no Romanian item.
 */
internal val Res.string.continue_anyway: StringResource by lazy {
      StringResource("string:continue_anyway", "continue_anyway", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1068, 51),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1096, 47),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 936, 43),
      ))
    }

/**
 * Has no Romanian item, so a Romanian locale has only the unqualified default at 980 left to
 * match. The Romanian file goes straight from continue_anyway to costumer_unknown.
 */
internal val Res.string.correct_quantities_cta: StringResource by lazy {
      StringResource("string:correct_quantities_cta", "correct_quantities_cta", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1120, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 980, 54),
      ))
    }

/**
 * Carries only German and Romanian items, with no unqualified one. It is a separate key from
 * customer_unknown below, which has only a default item. The default file runs from
 * correct_quantities_cta (980+54 = 1034) straight to cta_cancel at 1035.
 */
internal val Res.string.costumer_unknown: StringResource by lazy {
      StringResource("string:costumer_unknown", "costumer_unknown", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1175, 44),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1144, 48),
      ))
    }

/**
 * Independent of cancel above. Its Romanian entry is 38 bytes, where the Romanian entry for cancel
 * is 26.
 */
internal val Res.string.cta_cancel: StringResource by lazy {
      StringResource("string:cta_cancel", "cta_cancel", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1220, 30),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1193, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1035, 26),
      ))
    }

/**
 * German and Romanian are both 40 bytes. Default 1062+32 stops at 1094.
 */
internal val Res.string.cta_date: StringResource by lazy {
      StringResource("string:cta_date", "cta_date", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1251, 40),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1232, 40),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1062, 32),
      ))
    }

/**
 * German is 35 bytes, and Romanian and the default are 31 each. Romanian 1273+31 stops at 1304.
 */
internal val Res.string.cta_execute: StringResource by lazy {
      StringResource("string:cta_execute", "cta_execute", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1292, 35),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1273, 31),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1095, 31),
      ))
    }

/**
 * German and Romanian are 34 bytes and the default is 26. German 1328+34 stops at 1362.
 */
internal val Res.string.cta_finish: StringResource by lazy {
      StringResource("string:cta_finish", "cta_finish", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1328, 34),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1305, 34),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1127, 26),
      ))
    }

/**
 * Romanian is the longest variant at 37 bytes, German is 29 and the default is 25.
 */
internal val Res.string.cta_login: StringResource by lazy {
      StringResource("string:cta_login", "cta_login", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1363, 29),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1340, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1154, 25),
      ))
    }

/**
 * German 1393+36 stops at 1429. Romanian and the default are both 32 bytes.
 */
internal val Res.string.cta_navigate: StringResource by lazy {
      StringResource("string:cta_navigate", "cta_navigate", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1393, 36),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1378, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1180, 32),
      ))
    }

/**
 * Sizes drop by four bytes per variant: German 39, Romanian 35, default 31.
 */
internal val Res.string.cta_refresh: StringResource by lazy {
      StringResource("string:cta_refresh", "cta_refresh", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1430, 39),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1411, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1213, 31),
      ))
    }

/**
 * German and Romanian are 28 bytes each and the default is 24. Default 1245+24 stops at 1269.
 */
internal val Res.string.cta_save: StringResource by lazy {
      StringResource("string:cta_save", "cta_save", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1470, 28),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1447, 28),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1245, 24),
      ))
    }

/**
 * Default 1270+25 stops at 1295, just before the default entry of customer_label at 1296.
 */
internal val Res.string.cta_start: StringResource by lazy {
      StringResource("string:cta_start", "cta_start", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1499, 29),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1476, 29),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1270, 25),
      ))
    }

/**
 * The default is the longest variant here at 38 bytes. Default 1296+38 stops at 1334, and the lone
 * default entry of customer_unknown follows at 1335. The German file instead goes on to
 * delivery_info_title at 1564.
 */
internal val Res.string.customer_label: StringResource by lazy {
      StringResource("string:customer_label", "customer_label", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1529, 34),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1506, 34),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1296, 38),
      ))
    }

/**
 * Has just one item, with an empty qualifier set, so German, Romanian and every other locale read
 * the same 48-byte default entry.
 */
internal val Res.string.customer_unknown: StringResource by lazy {
      StringResource("string:customer_unknown", "customer_unknown", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1335, 48),
      ))
    }

/**
 * German 1564+63 stops at 1627, Romanian 1541+59 at 1600 and default 1384+55 at 1439.
 */
internal val Res.string.delivery_info_title: StringResource by lazy {
      StringResource("string:delivery_info_title", "delivery_info_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1564, 63),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1541, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1384, 55),
      ))
    }

/**
 * One of the largest entries here: Romanian is 192 bytes, German 176 and default 168.
 */
internal val Res.string.delivery_note_quantity_precision_loading: StringResource by lazy {
      StringResource("string:delivery_note_quantity_precision_loading", "delivery_note_quantity_precision_loading", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1628, 176),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1601, 192),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1440, 168),
      ))
    }

/**
 * The default text, at 185 bytes, is longer than the German one at 145. Default 1609+185 stops at
 * 1794.
 */
internal val Res.string.delivery_note_quantity_precision_server_error: StringResource by lazy {
      StringResource("string:delivery_note_quantity_precision_server_error", "delivery_note_quantity_precision_server_error", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1805, 145),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1794, 181),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1609, 185),
      ))
    }

/**
 * German 1951+105 stops at 2056 and Romanian 1976+81 at 2057. The next German and Romanian entries
 * therefore start at 2057 and 2058.
 */
internal val Res.string.delivery_note_sync_failed: StringResource by lazy {
      StringResource("string:delivery_note_sync_failed", "delivery_note_sync_failed", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 1951, 105),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 1976, 81),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1795, 85),
      ))
    }

/**
 * Romanian and the default are 33 bytes and German is 29. German 2057+29 stops at 2086.
 */
internal val Res.string.deposit_label: StringResource by lazy {
      StringResource("string:deposit_label", "deposit_label", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2057, 29),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2058, 33),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1881, 33),
      ))
    }

/**
 * Romanian is 36 bytes, and German and the default are 32. Default 1915+32 stops at 1947.
 */
internal val Res.string.desc_warning: StringResource by lazy {
      StringResource("string:desc_warning", "desc_warning", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2087, 32),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2092, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1915, 32),
      ))
    }

/**
 * German and the default are both 66 bytes. Romanian 2129+70 stops at 2199.
 */
internal val Res.string.empty_deposit_list: StringResource by lazy {
      StringResource("string:empty_deposit_list", "empty_deposit_list", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2120, 66),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2129, 70),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1948, 66),
      ))
    }

/**
 * Romanian is 107 bytes, German 95 and default 87. German 2187+95 stops at 2282.
 */
internal val Res.string.empty_deposit_search_result: StringResource by lazy {
      StringResource("string:empty_deposit_search_result", "empty_deposit_search_result", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2187, 95),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2200, 107),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2015, 87),
      ))
    }

/**
 * Has its own entries, separate from empty_deposit_list: German 82, Romanian 78 and default 66
 * bytes.
 */
internal val Res.string.empty_loading_list: StringResource by lazy {
      StringResource("string:empty_loading_list", "empty_loading_list", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2283, 82),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2308, 78),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2103, 66),
      ))
    }

/**
 * German 2366+87 stops at 2453, Romanian 2387+91 at 2478 and default 2170+75 at 2245.
 */
internal val Res.string.empty_loading_search_result: StringResource by lazy {
      StringResource("string:empty_loading_search_result", "empty_loading_search_result", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2366, 87),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2387, 91),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2170, 75),
      ))
    }

/**
 * Romanian is 56 bytes, against 44 for German and 40 for the default. Romanian 2479+56 stops at
 * 2535.
 */
internal val Res.string.end_tour_button_text: StringResource by lazy {
      StringResource("string:end_tour_button_text", "end_tour_button_text", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2454, 44),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2479, 56),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2246, 40),
      ))
    }

/**
 * German is 60 bytes, Romanian 56 and default 52. German 2499+60 stops at 2559.
 */
internal val Res.string.end_tour_dialog_neg_btn_text: StringResource by lazy {
      StringResource("string:end_tour_dialog_neg_btn_text", "end_tour_dialog_neg_btn_text", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2499, 60),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2536, 56),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2287, 52),
      ))
    }

/**
 * Romanian is 60 bytes here, while German and the default are 52 each.
 */
internal val Res.string.end_tour_dialog_pos_btn_text: StringResource by lazy {
      StringResource("string:end_tour_dialog_pos_btn_text", "end_tour_dialog_pos_btn_text", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2560, 52),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2593, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2340, 52),
      ))
    }

/**
 * German 2613+128 stops at 2741, Romanian 2654+148 at 2802 and default 2393+124 at 2517.
 */
internal val Res.string.end_tour_dialog_text: StringResource by lazy {
      StringResource("string:end_tour_dialog_text", "end_tour_dialog_text", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2613, 128),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2654, 148),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2393, 124),
      ))
    }

/**
 * German and Romanian are 53 bytes each and the default is 45.
 */
internal val Res.string.end_tour_dialog_title: StringResource by lazy {
      StringResource("string:end_tour_dialog_title", "end_tour_dialog_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2742, 53),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2803, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2518, 45),
      ))
    }

/**
 * Romanian is 63 bytes, against 47 for German and 43 for the default. Romanian 2857+63 stops at
 * 2920.
 */
internal val Res.string.go_to_open_stop: StringResource by lazy {
      StringResource("string:go_to_open_stop", "go_to_open_stop", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2796, 47),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2857, 63),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2564, 43),
      ))
    }

/**
 * Romanian is 67 bytes, German 51 and default 39. Default 2608+39 stops at 2647.
 */
internal val Res.string.heading_note_dialog: StringResource by lazy {
      StringResource("string:heading_note_dialog", "heading_note_dialog", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2844, 51),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2921, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2608, 39),
      ))
    }

/**
 * German is 44 bytes, and Romanian and the default are both 36. German 2896+44 stops at 2940.
 */
internal val Res.string.heading_settings: StringResource by lazy {
      StringResource("string:heading_settings", "heading_settings", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2896, 44),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 2989, 36),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2648, 36),
      ))
    }

/**
 * German is 94 bytes, Romanian 90 and default 82. Default 2685+82 stops at 2767.
 */
internal val Res.string.info_no_tours_detail_with_date: StringResource by lazy {
      StringResource("string:info_no_tours_detail_with_date", "info_no_tours_detail_with_date", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 2941, 94),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3026, 90),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2685, 82),
      ))
    }

/**
 * German and Romanian are 55 bytes and the default is 51. Romanian 3117+55 stops at 3172.
 */
internal val Res.string.info_no_tours_title: StringResource by lazy {
      StringResource("string:info_no_tours_title", "info_no_tours_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3036, 55),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3117, 55),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2768, 51),
      ))
    }

/**
 * All three variants are 41 bytes, so the next accessor starts 42 bytes further on in every file:
 * at 3134, 3215 and 2862.
 */
internal val Res.string.label_creator: StringResource by lazy {
      StringResource("string:label_creator", "label_creator", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3092, 41),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3173, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2820, 41),
      ))
    }

/**
 * German and Romanian are 35 bytes and the default is 39. Default 2862+39 stops at 2901.
 */
internal val Res.string.label_date_from: StringResource by lazy {
      StringResource("string:label_date_from", "label_date_from", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3134, 35),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3215, 35),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2862, 39),
      ))
    }

/**
 * Romanian is 38 bytes, and German and the default are 26. Romanian 3251+38 stops at 3289.
 */
internal val Res.string.label_note: StringResource by lazy {
      StringResource("string:label_note", "label_note", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3170, 26),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3251, 38),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2902, 26),
      ))
    }

/**
 * Again 41 bytes in all three files, starting at 3197, 3290 and 2929.
 */
internal val Res.string.label_stop_id: StringResource by lazy {
      StringResource("string:label_stop_id", "label_stop_id", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3197, 41),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3290, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2929, 41),
      ))
    }

/**
 * Romanian is 37 bytes, and German and the default are 33. German 3239+33 stops at 3272.
 */
internal val Res.string.loading_label: StringResource by lazy {
      StringResource("string:loading_label", "loading_label", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3239, 33),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3332, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2971, 33),
      ))
    }

/**
 * German and Romanian are 54 bytes and the default is 50. Default 3005+50 stops at 3055.
 */
internal val Res.string.localization_title: StringResource by lazy {
      StringResource("string:localization_title", "localization_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3273, 54),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3370, 54),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3005, 50),
      ))
    }

/**
 * Romanian is 153 bytes, German 137 and default 105. Romanian 3425+153 stops at 3578.
 */
internal val Res.string.login_failed_text: StringResource by lazy {
      StringResource("string:login_failed_text", "login_failed_text", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3328, 137),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3425, 153),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3056, 105),
      ))
    }

/**
 * German 3466+69 stops at 3535, Romanian 3579+77 at 3656 and default 3162+65 at 3227.
 */
internal val Res.string.more_information_hint: StringResource by lazy {
      StringResource("string:more_information_hint", "more_information_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3466, 69),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3579, 77),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3162, 65),
      ))
    }

/**
 * Romanian is 43 bytes, German 39 and default 35.
 */
internal val Res.string.my_note_heading: StringResource by lazy {
      StringResource("string:my_note_heading", "my_note_heading", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3536, 39),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3657, 43),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3228, 35),
      ))
    }

/**
 * Two bytes shorter than my_note_heading in each file: German 37, Romanian 41, default 33.
 */
internal val Res.string.my_note_title: StringResource by lazy {
      StringResource("string:my_note_title", "my_note_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3576, 37),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3701, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3264, 33),
      ))
    }

/**
 * The default text is the longest variant here at 56 bytes. Default 3298+56 stops at 3354.
 */
internal val Res.string.nfcfield_placeholder: StringResource by lazy {
      StringResource("string:nfcfield_placeholder", "nfcfield_placeholder", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3614, 40),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3743, 48),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3298, 56),
      ))
    }

/**
 * Romanian is 118 bytes, German 106 and default 90. German 3655+106 stops at 3761.
 */
internal val Res.string.no_car_stock_data_text: StringResource by lazy {
      StringResource("string:no_car_stock_data_text", "no_car_stock_data_text", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3655, 106),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3792, 118),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3355, 90),
      ))
    }

/**
 * Romanian is 87 bytes, German 75 and default 63. Romanian 3911+87 stops at 3998.
 */
internal val Res.string.no_car_stock_data_title: StringResource by lazy {
      StringResource("string:no_car_stock_data_title", "no_car_stock_data_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3762, 75),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3911, 87),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3446, 63),
      ))
    }

/**
 * Romanian is 74 bytes, German 58 and default 46. Default 3510+46 stops at 3556.
 */
internal val Res.string.no_note_added_hint: StringResource by lazy {
      StringResource("string:no_note_added_hint", "no_note_added_hint", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3838, 58),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 3999, 74),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3510, 46),
      ))
    }

/**
 * German is 98 bytes, Romanian 94 and default 78. Romanian 4074+94 stops at 4168.
 */
internal val Res.string.no_product_found_error: StringResource by lazy {
      StringResource("string:no_product_found_error", "no_product_found_error", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3897, 98),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 4074, 94),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3557, 78),
      ))
    }

/**
 * Has no Romanian item, so a Romanian locale has only the default at 3636 left to match. The
 * Romanian file goes from no_product_found_error straight to no_sigPersName_text at 4169.
 */
internal val Res.string.no_remark_text: StringResource by lazy {
      StringResource("string:no_remark_text", "no_remark_text", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 3996, 58),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3636, 50),
      ))
    }

/**
 * German 4055+55 stops at 4110. The German entry that follows at 4111 belongs to
 * open_delivery_message_multiple, not to the next accessor declared here.
 */
internal val Res.string.no_sigPersName_text: StringResource by lazy {
      StringResource("string:no_sigPersName_text", "no_sigPersName_text", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 4055, 55),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 4169, 59),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3687, 51),
      ))
    }

/**
 * Stored after its _multiple sibling in all three files, so offsets are not in declaration order.
 * German 4314 follows 4111+202 = 4313, and Romanian 4420 follows 4229+190 = 4419.
 */
internal val Res.string.open_delivery_message: StringResource by lazy {
      StringResource("string:open_delivery_message", "open_delivery_message", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 4314, 197),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 4420, 185),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3946, 173),
      ))
    }

/**
 * Comes first in the files although it is declared second. Default 3739+206 stops at 3945, just
 * before the default entry of open_delivery_message at 3946. The two are separate keys, and
 * nothing here picks between them.
 */
internal val Res.string.open_delivery_message_multiple: StringResource by lazy {
      StringResource("string:open_delivery_message_multiple", "open_delivery_message_multiple", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 4111, 202),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 4229, 190),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3739, 206),
      ))
    }

/**
 * German 4512+75 stops at 4587. The German entry at 4588 belongs to
 * open_previous_stop_message_multiple, again ahead of its base key.
 */
internal val Res.string.open_delivery_title: StringResource by lazy {
      StringResource("string:open_delivery_title", "open_delivery_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 4512, 75),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 4606, 67),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4120, 59),
      ))
    }

/**
 * Stored after its _multiple sibling, like open_delivery_message: German 4828 follows 4588+239 =
 * 4827. German and Romanian are 234 bytes each.
 */
internal val Res.string.open_previous_stop_message: StringResource by lazy {
      StringResource("string:open_previous_stop_message", "open_previous_stop_message", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 4828, 234),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 4914, 234),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4400, 206),
      ))
    }

/**
 * German and Romanian are 239 bytes each and the default is 219. Romanian 4674+239 stops at 4913,
 * and the Romanian entry of open_previous_stop_message begins one byte later.
 */
internal val Res.string.open_previous_stop_message_multiple: StringResource by lazy {
      StringResource("string:open_previous_stop_message_multiple", "open_previous_stop_message_multiple", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 4588, 239),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 4674, 239),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4180, 219),
      ))
    }

/**
 * Offsets follow declaration order again from here. Romanian is 88 bytes, German 72 and default
 * 64.
 */
internal val Res.string.open_previous_stop_title: StringResource by lazy {
      StringResource("string:open_previous_stop_title", "open_previous_stop_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5063, 72),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5149, 88),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4607, 64),
      ))
    }

/**
 * All variants are 45 bytes. German 5136+45 stops at 5181 and default 4672+45 at 4717.
 */
internal val Res.string.passwordfield_placeholder: StringResource by lazy {
      StringResource("string:passwordfield_placeholder", "passwordfield_placeholder", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5136, 45),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5238, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4672, 45),
      ))
    }

/**
 * Romanian is 60 bytes, German 56 and default 52. Romanian 5284+60 stops at 5344.
 */
internal val Res.string.placeholder_note: StringResource by lazy {
      StringResource("string:placeholder_note", "placeholder_note", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5182, 56),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5284, 60),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4718, 52),
      ))
    }

/**
 * All variants are 39 bytes, placed at 5239, 5345 and 4771.
 */
internal val Res.string.principal_label: StringResource by lazy {
      StringResource("string:principal_label", "principal_label", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5239, 39),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5345, 39),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4771, 39),
      ))
    }

/**
 * German and Romanian are 53 bytes and the default is 49. Default 4811+49 stops at 4860.
 */
internal val Res.string.principal_unknown: StringResource by lazy {
      StringResource("string:principal_unknown", "principal_unknown", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5279, 53),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5385, 53),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4811, 49),
      ))
    }

/**
 * German and the default are 49 bytes and Romanian is 45. Romanian 5439+45 stops at 5484.
 */
internal val Res.string.product_name_internal: StringResource by lazy {
      StringResource("string:product_name_internal", "product_name_internal", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5333, 49),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5439, 45),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4861, 49),
      ))
    }

/**
 * Romanian is 50 bytes, German 46 and default 42.
 */
internal val Res.string.product_name_short: StringResource by lazy {
      StringResource("string:product_name_short", "product_name_short", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5383, 46),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5485, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4911, 42),
      ))
    }

/**
 * Romanian and the default are 49 bytes and German is 45. Default 4954+49 stops at 5003.
 */
internal val Res.string.product_name_standard: StringResource by lazy {
      StringResource("string:product_name_standard", "product_name_standard", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5430, 45),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5536, 49),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4954, 49),
      ))
    }

/**
 * The default text is the longest variant at 33 bytes, while German and Romanian are 29.
 */
internal val Res.string.profile_title: StringResource by lazy {
      StringResource("string:profile_title", "profile_title", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5476, 29),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5586, 29),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5004, 33),
      ))
    }

/**
 * The _many, _one and _zero keys are three plain StringResource entries, not one plural resource,
 * and nothing in this code chooses among them. German and Romanian are 142 bytes here and the
 * default is 134.
 */
internal val Res.string.quantity_decimal_places_error_many: StringResource by lazy {
      StringResource("string:quantity_decimal_places_error_many", "quantity_decimal_places_error_many", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5506, 142),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5616, 142),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5038, 134),
      ))
    }

/**
 * Romanian is 141 bytes, German 137 and default 125. German 5649+137 stops at 5786.
 */
internal val Res.string.quantity_decimal_places_error_one: StringResource by lazy {
      StringResource("string:quantity_decimal_places_error_one", "quantity_decimal_places_error_one", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5649, 137),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5759, 141),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5173, 125),
      ))
    }

/**
 * Romanian is 138 bytes, German 130 and default 122. Default 5299+122 stops at 5421.
 */
internal val Res.string.quantity_decimal_places_error_zero: StringResource by lazy {
      StringResource("string:quantity_decimal_places_error_zero", "quantity_decimal_places_error_zero", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5787, 130),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 5901, 138),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5299, 122),
      ))
    }

/**
 * Separate from the quantity_decimal_places_error keys above, with its own entries: German 112,
 * default 108 and Romanian 96 bytes.
 */
internal val Res.string.quantity_decimal_places_input_error_many: StringResource by lazy {
      StringResource("string:quantity_decimal_places_input_error_many", "quantity_decimal_places_input_error_many", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 5918, 112),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6040, 96),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5422, 108),
      ))
    }

/**
 * German and the default are 103 bytes and Romanian is 95. Romanian 6137+95 stops at 6232.
 */
internal val Res.string.quantity_decimal_places_input_error_one: StringResource by lazy {
      StringResource("string:quantity_decimal_places_input_error_one", "quantity_decimal_places_input_error_one", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6031, 103),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6137, 95),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5531, 103),
      ))
    }

/**
 * German is 96 bytes, default 92 and Romanian 84. German 6135+96 stops at 6231.
 */
internal val Res.string.quantity_decimal_places_input_error_zero: StringResource by lazy {
      StringResource("string:quantity_decimal_places_input_error_zero", "quantity_decimal_places_input_error_zero", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6135, 96),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6233, 84),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5635, 92),
      ))
    }

/**
 * The default is 49 bytes, German 41 and Romanian 37. Default 5728+49 stops at 5777.
 */
internal val Res.string.quantity_field_actual: StringResource by lazy {
      StringResource("string:quantity_field_actual", "quantity_field_actual", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6232, 41),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6318, 37),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5728, 49),
      ))
    }

/**
 * German and Romanian are 41 bytes and the default is 49. Romanian 6356+41 stops at 6397, and the
 * Romanian file then jumps to return_to_delivery at 6398.
 */
internal val Res.string.quantity_field_target: StringResource by lazy {
      StringResource("string:quantity_field_target", "quantity_field_target", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6274, 41),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6356, 41),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5778, 49),
      ))
    }

/**
 * Has no Romanian item, so a Romanian locale has only the 38-byte default at 5828 left to match.
 */
internal val Res.string.remark_textfield_label: StringResource by lazy {
      StringResource("string:remark_textfield_label", "remark_textfield_label", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6316, 42),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5828, 38),
      ))
    }

/**
 * Also has no Romanian item. German 6359+108 stops at 6467 and default 5867+92 at 5959.
 */
internal val Res.string.remark_textfield_placeholder: StringResource by lazy {
      StringResource("string:remark_textfield_placeholder", "remark_textfield_placeholder", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6359, 108),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5867, 92),
      ))
    }

/**
 * All variants are 50 bytes. Its Romanian entry at 6398 directly follows the Romanian entry of
 * quantity_field_target.
 */
internal val Res.string.return_to_delivery: StringResource by lazy {
      StringResource("string:return_to_delivery", "return_to_delivery", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6468, 50),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6398, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5960, 50),
      ))
    }

/**
 * German is 58 bytes, default 54 and Romanian 50. German 6519+58 stops at 6577.
 */
internal val Res.string.search_placeholder: StringResource by lazy {
      StringResource("string:search_placeholder", "search_placeholder", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6519, 58),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6449, 50),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6011, 54),
      ))
    }

/**
 * Last accessor declared here. German 6578+36 stops at 6614, Romanian 6500+32 at 6532 and default
 * 6066+32 at 6098.
 */
internal val Res.string.secondary_login_text: StringResource by lazy {
      StringResource("string:secondary_login_text", "secondary_login_text", setOf(
          ResourceItem(setOf(LanguageQualifier("de")), "${MD}values-de/strings.commonMain.cvr", 6578, 36),
          ResourceItem(setOf(LanguageQualifier("ro")), "${MD}values-ro/strings.commonMain.cvr", 6500, 32),
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6066, 32),
      ))
    }

/**
 * Puts every accessor declared above into the caller's map under its plain key. map.put replaces
 * any value already stored under the same key, so such a key ends up holding this file's resource.
 * Reading each property runs its lazy initializer, so after one call every StringResource here
 * exists. Callers must opt into InternalResourceApi to call it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key is a literal copy of the accessor's plain key rather than read from the resource, so
  // renaming an accessor means updating its literal here too.
  map.put("amount_is", Res.string.amount_is)
  map.put("amount_label_actually_collected", Res.string.amount_label_actually_collected)
  map.put("amount_label_actually_delivered", Res.string.amount_label_actually_delivered)
  map.put("amount_should", Res.string.amount_should)
  map.put("app_info_title", Res.string.app_info_title)
  map.put("available_tours", Res.string.available_tours)
  map.put("back_to_stops_cta", Res.string.back_to_stops_cta)
  map.put("btn_add_product", Res.string.btn_add_product)
  map.put("btn_close", Res.string.btn_close)
  map.put("btn_sync", Res.string.btn_sync)
  map.put("cancel", Res.string.cancel)
  map.put("car_stock_heading", Res.string.car_stock_heading)
  map.put("car_stock_overview", Res.string.car_stock_overview)
  map.put("cd_close_search", Res.string.cd_close_search)
  map.put("cd_scan_barcode", Res.string.cd_scan_barcode)
  map.put("cd_search", Res.string.cd_search)
  map.put("check_delivery", Res.string.check_delivery)
  map.put("check_goods_and_get_signature", Res.string.check_goods_and_get_signature)
  map.put("check_unsynced_deliverynotes_cta", Res.string.check_unsynced_deliverynotes_cta)
  map.put("choose_pu_title", Res.string.choose_pu_title)
  map.put("complete", Res.string.complete)
  map.put("confirm_delivery_cta", Res.string.confirm_delivery_cta)
  map.put("continue_anyway", Res.string.continue_anyway)
  // Registered even though it has no Romanian item. A lookup by this name gets the same
  // German-plus-default set as the typed accessor.
  map.put("correct_quantities_cta", Res.string.correct_quantities_cta)
  // costumer_unknown and customer_unknown are distinct keys, each put once. A lookup by either
  // name returns its own resource with its own language coverage.
  map.put("costumer_unknown", Res.string.costumer_unknown)
  map.put("cta_cancel", Res.string.cta_cancel)
  map.put("cta_date", Res.string.cta_date)
  map.put("cta_execute", Res.string.cta_execute)
  map.put("cta_finish", Res.string.cta_finish)
  map.put("cta_login", Res.string.cta_login)
  map.put("cta_navigate", Res.string.cta_navigate)
  map.put("cta_refresh", Res.string.cta_refresh)
  map.put("cta_save", Res.string.cta_save)
  map.put("cta_start", Res.string.cta_start)
  map.put("customer_label", Res.string.customer_label)
  // This key maps to the resource with only a default item, so every locale reads the same text
  // through it.
  map.put("customer_unknown", Res.string.customer_unknown)
  map.put("delivery_info_title", Res.string.delivery_info_title)
  map.put("delivery_note_quantity_precision_loading", Res.string.delivery_note_quantity_precision_loading)
  map.put("delivery_note_quantity_precision_server_error", Res.string.delivery_note_quantity_precision_server_error)
  map.put("delivery_note_sync_failed", Res.string.delivery_note_sync_failed)
  map.put("deposit_label", Res.string.deposit_label)
  map.put("desc_warning", Res.string.desc_warning)
  map.put("empty_deposit_list", Res.string.empty_deposit_list)
  map.put("empty_deposit_search_result", Res.string.empty_deposit_search_result)
  map.put("empty_loading_list", Res.string.empty_loading_list)
  map.put("empty_loading_search_result", Res.string.empty_loading_search_result)
  map.put("end_tour_button_text", Res.string.end_tour_button_text)
  map.put("end_tour_dialog_neg_btn_text", Res.string.end_tour_dialog_neg_btn_text)
  map.put("end_tour_dialog_pos_btn_text", Res.string.end_tour_dialog_pos_btn_text)
  map.put("end_tour_dialog_text", Res.string.end_tour_dialog_text)
  map.put("end_tour_dialog_title", Res.string.end_tour_dialog_title)
  map.put("go_to_open_stop", Res.string.go_to_open_stop)
  map.put("heading_note_dialog", Res.string.heading_note_dialog)
  map.put("heading_settings", Res.string.heading_settings)
  map.put("info_no_tours_detail_with_date", Res.string.info_no_tours_detail_with_date)
  map.put("info_no_tours_title", Res.string.info_no_tours_title)
  map.put("label_creator", Res.string.label_creator)
  map.put("label_date_from", Res.string.label_date_from)
  map.put("label_note", Res.string.label_note)
  map.put("label_stop_id", Res.string.label_stop_id)
  map.put("loading_label", Res.string.loading_label)
  map.put("localization_title", Res.string.localization_title)
  map.put("login_failed_text", Res.string.login_failed_text)
  map.put("more_information_hint", Res.string.more_information_hint)
  map.put("my_note_heading", Res.string.my_note_heading)
  map.put("my_note_title", Res.string.my_note_title)
  map.put("nfcfield_placeholder", Res.string.nfcfield_placeholder)
  map.put("no_car_stock_data_text", Res.string.no_car_stock_data_text)
  map.put("no_car_stock_data_title", Res.string.no_car_stock_data_title)
  map.put("no_note_added_hint", Res.string.no_note_added_hint)
  map.put("no_product_found_error", Res.string.no_product_found_error)
  map.put("no_remark_text", Res.string.no_remark_text)
  map.put("no_sigPersName_text", Res.string.no_sigPersName_text)
  // The base and _multiple message keys are registered separately, each pointing to its own
  // resource.
  map.put("open_delivery_message", Res.string.open_delivery_message)
  map.put("open_delivery_message_multiple", Res.string.open_delivery_message_multiple)
  map.put("open_delivery_title", Res.string.open_delivery_title)
  map.put("open_previous_stop_message", Res.string.open_previous_stop_message)
  map.put("open_previous_stop_message_multiple", Res.string.open_previous_stop_message_multiple)
  map.put("open_previous_stop_title", Res.string.open_previous_stop_title)
  map.put("passwordfield_placeholder", Res.string.passwordfield_placeholder)
  map.put("placeholder_note", Res.string.placeholder_note)
  map.put("principal_label", Res.string.principal_label)
  map.put("principal_unknown", Res.string.principal_unknown)
  map.put("product_name_internal", Res.string.product_name_internal)
  map.put("product_name_short", Res.string.product_name_short)
  map.put("product_name_standard", Res.string.product_name_standard)
  map.put("profile_title", Res.string.profile_title)
  // The six quantity_decimal_places keys are put one by one, and each maps to its own
  // StringResource.
  map.put("quantity_decimal_places_error_many", Res.string.quantity_decimal_places_error_many)
  map.put("quantity_decimal_places_error_one", Res.string.quantity_decimal_places_error_one)
  map.put("quantity_decimal_places_error_zero", Res.string.quantity_decimal_places_error_zero)
  map.put("quantity_decimal_places_input_error_many", Res.string.quantity_decimal_places_input_error_many)
  map.put("quantity_decimal_places_input_error_one", Res.string.quantity_decimal_places_input_error_one)
  map.put("quantity_decimal_places_input_error_zero", Res.string.quantity_decimal_places_input_error_zero)
  map.put("quantity_field_actual", Res.string.quantity_field_actual)
  map.put("quantity_field_target", Res.string.quantity_field_target)
  // Both remark keys are registered with only their German and default items.
  map.put("remark_textfield_label", Res.string.remark_textfield_label)
  map.put("remark_textfield_placeholder", Res.string.remark_textfield_placeholder)
  map.put("return_to_delivery", Res.string.return_to_delivery)
  map.put("search_placeholder", Res.string.search_placeholder)
  // Last put. Afterwards the map holds one entry for each accessor declared above, keyed by the
  // same plain names.
  map.put("secondary_login_text", Res.string.secondary_login_text)
}
