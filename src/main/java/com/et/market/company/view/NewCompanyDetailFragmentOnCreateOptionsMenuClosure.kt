/*
 * Sets the add menu item's icon and its menuActionMap entry from the existence query result when
 * the options menu is built.
 */
package com.et.market.company.view

import android.view.Menu
import com.et.market.R
import com.et.market.interfaces.OnQueryListenerWithoutImageView

class NewCompanyDetailFragmentOnCreateOptionsMenuClosure(private val menu: Menu?, private val fragment: NewCompanyDetailFragment): OnQueryListenerWithoutImageView{
    override fun onQuerySuccess(isExists: Boolean) {
        menu?.let {
            // With a null menu or no R.id.add item nothing changes. Otherwise isExists false gives
            // the add icon and 1, while true gives the already-added icon and 0.
            val addItem = menu.findItem(R.id.add) ?: return
            if (!isExists) {
                addItem.setIcon(R.drawable.ic_add_watchlist_cta)
                fragment.menuActionMap[addItem] = 1
            } else {
                addItem.setIcon(R.drawable.ic_add_watchlist_already_added)
                fragment.menuActionMap[addItem] = 0
            }
        }
    }

    override fun onQueryFailed() {
    }
}
