/*
 * Exposes the common drawables as properties, each delegating by lazy to the same-named entry of
 * Res.drawable. A property is resolved the first time it is read and cached from then on, so
 * initialising this object does not read Res.drawable. The object is internal, so only this module
 * can reach it even though its properties are declared public. Each name here must also exist on
 * Res.drawable or this object will not compile.
 */
package de.tormetra.widrive.shared.ui.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * The opt-in covers any declarations marked InternalResourceApi that this object uses.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object CommonMainDrawable0 {
  /**
   * The default lazy is synchronized, so concurrent first reads still evaluate the Res.drawable
   * lookup once.
   */
  public val baseline_check_24: DrawableResource by 
      lazy { Res.drawable.baseline_check_24 }

  public val baseline_next_plan_24: DrawableResource by 
      lazy { Res.drawable.baseline_next_plan_24 }

  public val baseline_storefront_24: DrawableResource by 
      lazy { Res.drawable.baseline_storefront_24 }

  public val baseline_warehouse_24: DrawableResource by 
      lazy { Res.drawable.baseline_warehouse_24 }

  public val ic_airport_shuttle_24: DrawableResource by 
      lazy { Res.drawable.ic_airport_shuttle_24 }

  public val ic_home_24: DrawableResource by 
      lazy { Res.drawable.ic_home_24 }

  public val ic_list_check_24: DrawableResource by 
      lazy { Res.drawable.ic_list_check_24 }

  public val ic_next_plan_24: DrawableResource by 
      lazy { Res.drawable.ic_next_plan_24 }

  public val logo_tormetra: DrawableResource by 
      lazy { Res.drawable.logo_tormetra }

  public val outline_airport_shuttle_24: DrawableResource by 
      lazy { Res.drawable.outline_airport_shuttle_24 }

  public val outline_arrow_back_24: DrawableResource by 
      lazy { Res.drawable.outline_arrow_back_24 }

  public val outline_chevron_right_24: DrawableResource by 
      lazy { Res.drawable.outline_chevron_right_24 }

  public val outline_done_24: DrawableResource by 
      lazy { Res.drawable.outline_done_24 }

  public val outline_home_24: DrawableResource by 
      lazy { Res.drawable.outline_home_24 }

  public val outline_navigation_24: DrawableResource by 
      lazy { Res.drawable.outline_navigation_24 }

  public val outline_person_24: DrawableResource by 
      lazy { Res.drawable.outline_person_24 }

  public val outline_start_24: DrawableResource by 
      lazy { Res.drawable.outline_start_24 }

  public val outline_warehouse_24: DrawableResource by 
      lazy { Res.drawable.outline_warehouse_24 }
}
