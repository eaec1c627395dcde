/*
 * Shows a bottom sheet that lists auditor names, one row per name, under an Auditors heading with
 * a close button. The names arrive as a string list in the fragment arguments under Key and are
 * read in onCreateView. onViewCreated then wires the close button and fills the container, so the
 * list has already been read when the rows are built.
 */
package com.et.market.company.view.itemview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.et.fonts.FaustinaSemiBoldTextView
import com.et.fonts.MontserratBoldTextView
import com.et.market.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AuAuditorDialogFragment : BottomSheetDialogFragment() {
    var auditorsList: ArrayList<String>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing argument leaves the list null, and the sheet then shows no rows.
        auditorsList = arguments?.getStringArrayList(Key)
        return inflater.inflate(R.layout.dialog_fragment_au_genric, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This return comes before the requireContext calls below, which would throw without a
        // context.
        if (context == null) {
            return
        }
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            // Dismissing with state loss allowed also works after the host has saved its state.
            dismissAllowingStateLoss()
        }
        (view.findViewById<View>(R.id.headline) as MontserratBoldTextView)
                .setText(requireContext().resources.getString(R.string.Auditors))
        addAuditorsViews(requireContext(), view.findViewById(R.id.ll_container))
    }

    private fun addAuditorsViews(context: Context, container: ViewGroup?) {
        // The container is cleared first, so a null or empty list leaves it empty.
        container?.removeAllViews()
        if (auditorsList == null || auditorsList!!.isEmpty()) {
            return
        }
        for (auditorName in auditorsList!!) {
            val view = LayoutInflater.from(context).inflate(R.layout.view_au_auditor, null, false)
            (view?.findViewById<View>(R.id.auditor_name) as FaustinaSemiBoldTextView?)
                    ?.setText(auditorName)
            container?.addView(view)
        }

    }

    companion object {
        const val TAG = "AuAuditorDialogFragment"
        /**
         * The argument key under which callers pass the auditor name list.
         */
        const val Key = "Key"
    }
}
