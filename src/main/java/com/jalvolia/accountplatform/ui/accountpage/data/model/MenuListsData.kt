/*
 * Defines the fixed menu entries for the account page as read-only lists: general, help center,
 * about, favorites and balance, with separate about lists for logged-in and logged-out users. Each
 * entry gives a MenuItemModel a leading drawable, a string resource label, the shared caret-right
 * trailing icon and a trailing lambda. The lists are built once in the companion and shared by
 * every reader. The private constructor means callers reach them through the class name, for
 * example MenuListsData.balanceMenuItems. Some labels appear in more than one list, such as
 * privacy_policy and terms_of_use, so a label change must be made in each list that holds it.
 */
package com.jalvolia.accountplatform.ui.accountpage.data.model

import com.jalvolia.accountplatform.R

/**
 * Immutable source of truth for all base Account page menu data lists.
 */
class MenuListsData private constructor() {
    /**
     * Every list is a companion property, so it is created during companion initialization and the
     * same list instance is returned on each access. listOf returns a read-only List, so callers
     * cannot add, remove or reorder entries.
     */
    companion object {
        /**
         * Every entry in the lists below uses this as its trailing icon. It must stay declared
         * above them, because companion properties initialize in declaration order.
         */
        private val caretRightIcon: Int = R.drawable.caretright

        // General Menu Lists
        val generalMenuItems = listOf(
            MenuItemModel(R.drawable.gearsix, R.string.sportsbook_settings, caretRightIcon) {  },
            MenuItemModel(R.drawable.usercircle, R.string.personal_information, caretRightIcon) {  },
            MenuItemModel(R.drawable.lock, R.string.log_in_security, caretRightIcon) {  },
            MenuItemModel(R.drawable.notification, R.string.notification_preferences, caretRightIcon) { },
            MenuItemModel(R.drawable.shieldcheck, R.string.responsible_gaming, caretRightIcon) { }
        )

        // Help Center Menu List
        val helpCenterMenuItems = listOf(
            MenuItemModel(R.drawable.chatcircletext, R.string.get_help, caretRightIcon) {  },
            MenuItemModel(R.drawable.bookopen, R.string.house_rules, caretRightIcon) {  },
            MenuItemModel(R.drawable.uploadsimple, R.string.document_upload, caretRightIcon) {  },
            MenuItemModel(R.drawable.listdashes, R.string.game_rules, caretRightIcon) {  },
        )

        // About Menu List (Logged in user)
        val loggedInAboutMenuItems = listOf(
            MenuItemModel(R.drawable.handshake, R.string.casino_partners, caretRightIcon) {  },
            MenuItemModel(R.drawable.shield, R.string.privacy_policy, caretRightIcon) {  },
            MenuItemModel(R.drawable.note, R.string.terms_of_use, caretRightIcon) {  }
        )

        // About Menu List (Not logged in user)
        val loggedOutAboutMenuItems = listOf(
            MenuItemModel(R.drawable.info, R.string.how_to_play, caretRightIcon) {  },
            MenuItemModel(R.drawable.clipboardtext, R.string.rules_scoring, caretRightIcon) {  },
            MenuItemModel(R.drawable.chatcircletext, R.string.help_center, caretRightIcon) {  },
            MenuItemModel(R.drawable.shieldcheck, R.string.responsible_gaming, caretRightIcon) {  },
            MenuItemModel(R.drawable.shield, R.string.privacy_policy, caretRightIcon) {  },
            MenuItemModel(R.drawable.note, R.string.terms_of_use, caretRightIcon) {  }
        )

        // My Favorites Menu List
        val myFavoritesMenuItems = listOf(
            MenuItemModel(R.drawable.verification, R.string.verification, caretRightIcon) {  },
            MenuItemModel(R.drawable.deposit, R.string.deposit, caretRightIcon) {  },
            MenuItemModel(R.drawable.requests, R.string.requests, caretRightIcon) {  },
            MenuItemModel(R.drawable.limit, R.string.limits, caretRightIcon) {  },
        )

        // Balance Menu Lists
        val balanceMenuItems = listOf(
            MenuItemModel(R.drawable.listdashes, R.string.balance_details, caretRightIcon) {  },
            MenuItemModel(R.drawable.currencydollar, R.string.financial_center, caretRightIcon) {  },
            MenuItemModel(R.drawable.gift, R.string.my_rewards, caretRightIcon) {  }
        )
    }
}
