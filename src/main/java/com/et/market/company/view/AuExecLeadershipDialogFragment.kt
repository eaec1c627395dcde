/*
 * Shows a bottom sheet listing a company's executives, one row per executive with initials, name
 * and title. The caller passes the list as a parcelable array under Key. onCreateView reads it,
 * and onViewCreated fills the rows once a context is available.
 */
package com.et.market.company.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.et.fonts.FaustinaSemiBoldTextView
import com.et.fonts.MontserratBoldTextView
import com.et.fonts.MontserratRegularTextView
import com.et.market.R
import com.et.market.company.model.CompanyExecutive
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AuExecLeadershipDialogFragment : BottomSheetDialogFragment() {

    private var companyExecutiveList: List<CompanyExecutive>? = null

    companion object {
        const val Key = "Key"
        const val TAG = "AUExcLeaderShipDialogFragment"
    }

    private fun addExecLeadershipViews(context: Context, llContainer: ViewGroup) {
        // The container is cleared first, so running this again does not duplicate rows. A null or
        // empty list leaves the sheet with only its headline.
        llContainer.removeAllViews()
        val maxCount = companyExecutiveList
        if (!maxCount.isNullOrEmpty()) {
            for (executive in maxCount) {
                // Each row is inflated without a parent and only then added to the container.
                val view = LayoutInflater.from(context)?.inflate(R.layout.view_au_exec_leadership, null, false)
                view?.findViewById<MontserratRegularTextView>(R.id.initials)?.text = executive.initials
                view?.findViewById<FaustinaSemiBoldTextView>(R.id.leader_name)?.text = executive.name
                view?.findViewById<MontserratRegularTextView>(R.id.leader_position)?.text = executive.title
                llContainer.addView(view)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read before the view exists so that onViewCreated can build the rows from it.
        companyExecutiveList = arguments?.getParcelableArrayList(Key)
        return inflater.inflate(R.layout.dialog_fragment_au_genric, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context
        // Without a context neither resources nor inflation are available, so the sheet stays
        // unfilled.
        if (context != null) {
            requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
                dismissAllowingStateLoss()
            }
            requireView().findViewById<MontserratBoldTextView>(R.id.headline).text = context.resources.getString(R.string.Executive_Leadership)
            addExecLeadershipViews(context, requireView().findViewById<View>(R.id.ll_container) as ViewGroup)
        }
    }
}
