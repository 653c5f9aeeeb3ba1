/*
 * Exposes a fixed set of StringResource handles for the UI, each a property that forwards to the
 * entry of the same name under Res.string. Every property uses a lazy delegate, so its Res.string
 * lookup runs only on the first read, and later reads reuse that result. Reading one property does
 * not evaluate any other. The object holds no other state and needs no particular order of access.
 */
package de.tormetra.widrive.shared.ui.resources

import org.jetbrains.compose.resources.StringResource

/**
 * As an object there is one shared instance, and because it is internal, its public properties can
 * only be reached from inside the same module.
 */
internal object CommonMainString0 {
  /**
   * Kotlin's default lazy is synchronized, so even concurrent first reads evaluate
   * Res.string.amount_is once and then share the cached value.
   */
  public val amount_is: StringResource by 
      lazy { Res.string.amount_is }

  public val amount_label_actually_delivered: StringResource by 
      lazy { Res.string.amount_label_actually_delivered }

  public val amount_should: StringResource by 
      lazy { Res.string.amount_should }

  public val available_tours: StringResource by 
      lazy { Res.string.available_tours }

  public val cta_execute: StringResource by 
      lazy { Res.string.cta_execute }

  public val cta_finish: StringResource by 
      lazy { Res.string.cta_finish }

  public val cta_login: StringResource by 
      lazy { Res.string.cta_login }

  public val cta_navigate: StringResource by 
      lazy { Res.string.cta_navigate }

  public val cta_start: StringResource by 
      lazy { Res.string.cta_start }

  public val end_tour_button_text: StringResource by 
      lazy { Res.string.end_tour_button_text }

  public val end_tour_dialog_neg_btn_text: StringResource by 
      lazy { Res.string.end_tour_dialog_neg_btn_text }

  public val end_tour_dialog_pos_btn_text: StringResource by 
      lazy { Res.string.end_tour_dialog_pos_btn_text }

  public val end_tour_dialog_text: StringResource by 
      lazy { Res.string.end_tour_dialog_text }

  public val end_tour_dialog_title: StringResource by 
      lazy { Res.string.end_tour_dialog_title }

  public val localization_title: StringResource by 
      lazy { Res.string.localization_title }

  public val no_remark_text: StringResource by 
      lazy { Res.string.no_remark_text }

  public val remark_textfield_label: StringResource by 
      lazy { Res.string.remark_textfield_label }

  public val remark_textfield_placeholder: StringResource by 
      lazy { Res.string.remark_textfield_placeholder }

  public val title_deliveries: StringResource by 
      lazy { Res.string.title_deliveries }

  public val tour_details_heading: StringResource by 
      lazy { Res.string.tour_details_heading }

  public val tour_no_driver_assigned: StringResource by 
      lazy { Res.string.tour_no_driver_assigned }

  public val tour_no_vehicle_assigned: StringResource by 
      lazy { Res.string.tour_no_vehicle_assigned }

  public val tour_start: StringResource by 
      lazy { Res.string.tour_start }

  public val tour_stations: StringResource by 
      lazy { Res.string.tour_stations }

  public val tour_vehicle: StringResource by 
      lazy { Res.string.tour_vehicle }

  /**
   * The four transfer_state_* properties are plain handles like the rest; nothing in this object
   * chooses among them based on a state value.
   */
  public val transfer_state_finished: StringResource by 
      lazy { Res.string.transfer_state_finished }

  public val transfer_state_in_progress: StringResource by 
      lazy { Res.string.transfer_state_in_progress }

  public val transfer_state_open: StringResource by 
      lazy { Res.string.transfer_state_open }

  public val transfer_state_ready_to_finish: StringResource by 
      lazy { Res.string.transfer_state_ready_to_finish }

  /**
   * A new string is added as another property in this same form; a name with no matching
   * Res.string entry fails to compile.
   */
  public val transfer_title_deliver_goods: StringResource by 
      lazy { Res.string.transfer_title_deliver_goods }
}
