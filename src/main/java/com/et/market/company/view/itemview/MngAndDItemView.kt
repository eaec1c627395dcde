/*
 * Shows management and decision data as an expandable list, taken from the FinancialsViewModel's
 * mgnAndD LiveData. Binding waits for a lifecycle owner that is set from outside. Once a value
 * arrives, the code builds a MngAndDAdapter, which also listens for group expansion, and opens the
 * last group.
 */
package com.et.market.company.view.itemview

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.et.market.R
import com.et.market.company.adapter.MngAndDAdapter
import com.et.market.company.model.MngAndDataModel
import com.et.market.company.viewmodel.FinancialsViewModel
import com.et.market.databinding.ItemViewMngAndDecisionBinding
import com.et.market.views.itemviews.BaseRecyclerItemView

class MngAndDItemView(context: Context) :
    BaseCompanyDetailItemView(context) {
    /**
     * Must be set before setViewData runs; while it is null the row is left unbound and no
     * observer is added.
     */
    var lifecycleOwner: LifecycleOwner? = null
    private val TAG = "MngAndDItemView"

    override fun getLayoutId(): Int {
        return R.layout.item_view_mng_and_decision
    }

    override fun setViewData(data: Any?, holder: BaseRecyclerItemView.ThisViewHolder?) {
        val binding = holder?.binding as ItemViewMngAndDecisionBinding?
        val financialsViewModel = viewModel as FinancialsViewModel?
        if (lifecycleOwner == null) return
        // Binds the first emitted value only, then detaches
        financialsViewModel?.mgnAndD?.observe(lifecycleOwner!!, object : Observer<MngAndDataModel> {
            override fun onChanged(mngAndDataModel: MngAndDataModel?) {
                bindView(mngAndDataModel, binding)
                financialsViewModel.mgnAndD.removeObserver(this)
            }
        })

    }

    private fun bindView(mngAndDataModel: MngAndDataModel?, binding: ItemViewMngAndDecisionBinding?) {
        // Null data or a null binding skips the bind.
        if (mngAndDataModel == null) return
        if (binding == null) return
        // A fresh adapter is made on every bind and replaces any previous one on the list view.
        binding.listView?.let {
            val mngAndDAdapter = MngAndDAdapter(mngAndDataModel, it)
            it.setAdapter(mngAndDAdapter)
            it.setOnGroupExpandListener(mngAndDAdapter)
            // Expands the last group by default, when there is one.
            if (mngAndDAdapter.groupCount > 0) it.expandGroup(mngAndDAdapter.groupCount - 1)
        }
    }

    override fun isMultiTypedItem(): Boolean {
        return true;
    }

}
