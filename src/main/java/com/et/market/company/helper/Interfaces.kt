package com.et.market.company.helper

import android.view.View

import com.et.market.company.model.SearchResponse

/**
 * Groups callback interfaces under one class that serves only as a namespace and holds no state.
 */
class Interfaces {
    interface OnBottomSheetItemClickListener {
        /**
         * Both overloads have empty default bodies, so an implementer overrides only the one it
         * needs and a call to the other does nothing.
         */
        fun onBottomSheetItemClick(index: Int) {

        }

        fun onBottomSheetItemClick(index: Int, parentIndex: Int) {

        }
    }

    interface OnTechnicalItemChangeListener {
        fun onPeriodChangeIndex(indexNo: Int)
        fun onExcludeListChange(excludeLIst: String)
    }

    interface OnViewMoreClickListener {
        fun onViewMoreClick(tabIndex: Int)
    }

    interface OnRetryClickListener {
        fun onRetryClick(view: View)
    }

    interface OnCompanySearchListener {
        /**
         * The selected company may be null.
         */
        fun onSelected(company: SearchResponse.Item.Company?)
    }

    interface OnStoragePermissionListener {
        fun requestStoragePermission(url: String, title: String, fileName: String)
    }

    interface OnNewExchangeChangeListener {
        fun onExchangeChange(foundIndex: Int)
    }
}
