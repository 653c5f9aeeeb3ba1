/*
 * Wraps the Settings store with typed reads and writes for three stored values: the cloud
 * registration flag and two remembered view modes. Enums are stored as their name strings and read
 * back by matching names. Renaming an enum constant therefore makes older stored values fall back
 * to the default instead of failing.
 */
package de.tormetra.widrive.app.preferences

import com.russhwolf.settings.Settings
import de.tormetra.widrive.app.model.local.AddProductViewMode
import de.tormetra.widrive.app.model.local.CarStockViewMode

class PreferencesRepository(private val prefs: Settings) {

    companion object {
        private const val KEY_IS_REGISTERED_AT_WICLOUD = "is_device_registered_at_wicloud"
        private const val KEY_CAR_STOCK_VIEW_MODE = "car_stock_view_mode"

        private const val KEY_ADD_PRODUCT_VIEW_MODE = "add_product_view_mode"
    }

    fun isDeviceRegisteredAtWiCloud(): Boolean =
        prefs.getBoolean(KEY_IS_REGISTERED_AT_WICLOUD, false)

    fun setDeviceRegisteredAtWiCloud(registered: Boolean) =
        prefs.putBoolean(KEY_IS_REGISTERED_AT_WICLOUD, registered)

    /**
     * After removal, isDeviceRegisteredAtWiCloud reads false again through its default.
     */
    fun clearRegistrationAtWiCloud() =
        prefs.remove(KEY_IS_REGISTERED_AT_WICLOUD)

    fun getCarStockViewMode(): CarStockViewMode {
        val raw = prefs.getString(KEY_CAR_STOCK_VIEW_MODE, CarStockViewMode.TOTAL.name)
        // A stored name that matches no entry yields TOTAL rather than throwing as valueOf would;
        // an unset key also yields TOTAL through the getString default.
        return CarStockViewMode.entries.firstOrNull { it.name == raw } ?: CarStockViewMode.TOTAL
    }

    fun setCarStockViewMode(mode: CarStockViewMode) {
        prefs.putString(KEY_CAR_STOCK_VIEW_MODE, mode.name)
    }

    fun getLastUsedProductList(): AddProductViewMode {
        val raw = prefs.getString(KEY_ADD_PRODUCT_VIEW_MODE, AddProductViewMode.DEPOSIT.name)

        // The same name lookup applies here, with DEPOSIT as the fallback for both unset and
        // unknown names.
        return AddProductViewMode.entries.firstOrNull { it.name == raw }
            ?: AddProductViewMode.DEPOSIT
    }

    fun setLastUsedProductList(mode: AddProductViewMode) {
        prefs.putString(KEY_ADD_PRODUCT_VIEW_MODE, mode.name)
    }
}
