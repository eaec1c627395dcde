/*
 * Callback for a save-status query on a technical-signal row's add icon. It sets the icon image, a
 * tag_save flag and the signal object as tags, and hands clicks to homeView. A true result shows
 * the checked icon with tag_save 0; a false result or a failed query shows the add icon with
 * tag_save 1.
 */
package com.et.market.views.itemviews

import android.widget.ImageView
import com.et.market.R
import com.et.market.interfaces.OnQuerySuccessListener
import com.et.market.models.TechnicalSignalsObject

class HomeTechnicalSignalViewGetTechSignalItemViewClosure(private val mutualFundItem: TechnicalSignalsObject.TechSignalRes, private val homeView: HomeTechnicalSignalView) :
        OnQuerySuccessListener {
    override fun onQueryFailed(ivAdd: ImageView) {
        ivAdd.setImageResource(R.drawable.add_to_my_stuff)
        ivAdd.setTag(R.string.tag_business_object,mutualFundItem)
        ivAdd.setTag(R.string.tag_save, 1)
        ivAdd.setOnClickListener(homeView)
    }

    override fun onQuerySuccess(result: Boolean, ivAdd: ImageView) {
        if (!result) {
            ivAdd.setImageResource(R.drawable.add_to_my_stuff)
            ivAdd.setTag(R.string.tag_save, 1)
        }
        else {
            ivAdd.setImageResource(R.drawable.button_checked_on)
            ivAdd.setTag(R.string.tag_save, 0)
        }
        ivAdd.setTag(R.string.tag_business_object,mutualFundItem)
        ivAdd.setOnClickListener(homeView)
    }
}
