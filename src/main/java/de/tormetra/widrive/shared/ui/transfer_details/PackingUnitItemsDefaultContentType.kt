package de.tormetra.widrive.shared.ui.transfer_details

// Default content type: the same (null) for every item.
internal object PackingUnitItemsDefaultContentType : (Any?) -> Nothing? {
    /**
     * All items share the null type, so any row's composition can be reused for another.
     */
    override fun invoke(item: Any?): Nothing? = null
}
