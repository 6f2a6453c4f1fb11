/*
 * Global casino credits card actions: an update that carries a credits status, which may be null,
 * and a card click.
 */
package com.jalvolia.xit.gaming.casino.viewmodel.ppw

import com.jalvolia.redux.Action
import com.jalvolia.xit.gaming.casino.repository.globalcasinocredits.GlobalCreditsStatus

internal sealed interface GlobalCasinoCreditsCardActions : Action {
  data class UpdateGlobalCasinoCredits(val creditStatus: GlobalCreditsStatus?) : GlobalCasinoCreditsCardActions

  /**
   * A plain class rather than an object, so each click is a new instance and instances compare by
   * identity.
   */
  class GlobalCasinoCardClicked : GlobalCasinoCreditsCardActions
}
