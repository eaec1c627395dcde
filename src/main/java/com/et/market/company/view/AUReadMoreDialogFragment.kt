/*
 * Shows a bottom sheet with a company's name in the headline and a list of "about" paragraphs in
 * the body. The caller passes both as fragment arguments under the companion keys. onCreateView
 * reads the arguments and inflates the layout, then onViewCreated fills the views, so the fields
 * are set before they are read.
 */
package com.et.market.company.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.et.fonts.FaustinaRegularTextView
import com.et.fonts.MontserratBoldTextView
import com.et.market.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AUReadMoreDialogFragment : BottomSheetDialogFragment() {

    private var companyName: String? = null
    private var aboutText: java.util.ArrayList<String>? = null

    companion object {
        const val AUTextKey = "AUTextKey"
        const val CompanyNameKey = "CompanyNameKey"
        const val TAG = "AboutDialogFragment"
    }

    /**
     * Runs only while the fragment has a context, since the headline needs string resources.
     */
    private fun populateView() {
        val context: Context? = context
        if (context != null) {
            requireView().findViewById<MontserratBoldTextView>(R.id.headline).text = String.format(
                context.getString(R.string.About_companyName),
                companyName,
            )

            // Add short description
            val builder = StringBuilder()
            // Each paragraph is followed by a blank line, so ["A", "B"] becomes "A\n\nB\n\n". A
            // null list leaves the description empty.
            aboutText?.forEach {
                builder.append(it)
                builder.append("\n\n")
            }
            view?.findViewById<FaustinaRegularTextView>(R.id.description)?.text = builder

            requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
                // Dismissing with state loss allowed keeps a tap that arrives after the host saved
                // its state from throwing.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arguments are read here, ahead of onViewCreated, so populateView finds the fields
        // already filled.
        aboutText = arguments?.getStringArrayList(AUTextKey)
        companyName = arguments?.getString(CompanyNameKey)
        return inflater.inflate(R.layout.dialog_fragment_au_read_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateView()
    }
}
