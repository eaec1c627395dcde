/*
 * Base for the company screen's child tabs, which inflates the subclass's data-binding layout and
 * exposes the binding. Subclasses name the layout through getLayoutId and handle retry in
 * onRetryClicked. dataBinding is set only inside onCreateView, so it must not be touched before
 * super.onCreateView has run.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.et.market.company.helper.Interfaces
import com.et.market.fragments.BaseFragmentETMarket

abstract class CompanyBaseChildFragment<K : ViewDataBinding> : BaseFragmentETMarket() {

    protected lateinit var dataBinding: K

    protected abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(false)
        // The inflated binding is cast unchecked to K, so getLayoutId must return a layout whose
        // generated binding class is K.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false) as K
        return dataBinding.root
    }

    protected abstract fun onRetryClicked()

    /**
     * Wraps onRetryClicked in a new listener object on each call, for a binding to hand to its
     * retry button.
     */
    protected fun onRetryClickListener(): Interfaces.OnRetryClickListener {
        return object : Interfaces.OnRetryClickListener {
            override fun onRetryClick(view: View) {
                onRetryClicked()
            }
        }
    }
}
