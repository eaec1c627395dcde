/*
 * A full-screen dialog lets the user search for a company and pick one result. Text from etSearch
 * goes through an Rx pipeline that waits for 500 ms of quiet and drops repeated text. Each
 * non-empty query is appended to the root-feed search URL, passed to the view model, and that
 * URL's LiveData is observed. A response with items becomes one adapter entry: the first such
 * response builds the recycler view, and later ones replace its items and refresh it. Tapping a
 * result passes the company from the view's tag to onCompanySearchListener and dismisses the
 * dialog, and onDestroyView disposes the search subscription.
 */
package com.et.market.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.RxSearchObservable
import com.et.market.company.model.SearchResponse
import com.et.market.company.view.itemview.CompanySearchResultItemView
import com.et.market.databinding.StockReportSearchFragmentBinding
import com.et.market.feed.RootFeedManager
import com.et.market.viewmodel.StockReportSearchViewModel
import com.obbenor.recyclerview.AdapterParams
import com.obbenor.recyclerview.ItemAdapter
import com.obbenor.recyclerview.MultiItemRecycleView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StockReportSearchFragment : DialogFragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater on first access, which is
     * onCreateView returning its root.
     */
    val binding: StockReportSearchFragmentBinding by lazy {
        StockReportSearchFragmentBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onViewCreated before fetchData runs, so the search callbacks can rely on it.
     */
    lateinit var stockReportSearchViewModel: StockReportSearchViewModel
    private var multiItemRecycleView: MultiItemRecycleView? = null
    private var adapter: ItemAdapter? = null
    /**
     * Rebuilt by prepareAdapter for each response with items; when a response has none, the
     * previous list stays.
     */
    private var adapterParamsArrayList: ArrayList<AdapterParams>? = null
    /**
     * Set by the host; when null, tapping a result only dismisses the dialog.
     */
    var onCompanySearchListener: Interfaces.OnCompanySearchListener? = null
    private var searchDisposable: Disposable? = null

    private fun fetchData() {
        binding.back.setOnClickListener {
            dismissAllowingStateLoss()
        }
        initObservable()
    }

    /**
     * Runs only while adapter is null, meaning on the first response; it clears llContainer before
     * adding the recycler view.
     */
    private fun initMultiListAdapter() {
        multiItemRecycleView = MultiItemRecycleView(context)
        multiItemRecycleView!!.recyclerView.isNestedScrollingEnabled = true

        adapter = ItemAdapter()
        adapter!!.setItems(adapterParamsArrayList)
        multiItemRecycleView!!.adapter = adapter
        binding.llContainer.removeAllViews()
        binding.llContainer.addView(multiItemRecycleView?.view)
    }

    /**
     * searchURL is read once when subscribing, so a query such as "abc" is fetched as searchURL +
     * "abc".
     */
    private fun initObservable() {
        val searchURL = RootFeedManager.getInstance().stockReportsCompanySearchUrl
        RxSearchObservable.fromView(binding.etSearch)
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onDestroyView can stop the debounced stream.
                    searchDisposable = d
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(t: String) {
                    // Empty text skips the request, so the earlier results stay on screen.
                    if (t != null && t.isNotEmpty()) {
                        val url = searchURL + t
                        binding.progressBar.visibility = View.VISIBLE
                        stockReportSearchViewModel.fetch(url)
                        observeData(url)
                    }
                }

            })
    }


    /**
     * Status 3 is shown while waiting. The progress bar is hidden on every emission, including
     * null. Only the two handled statuses reach populateView; any other status leaves the list as
     * it was.
     */
    internal fun observeData(url: String) {
        binding.setFetchStatus(3)
        stockReportSearchViewModel.getLiveData(url).observe(viewLifecycleOwner) { dto ->
            binding.progressBar.visibility = View.GONE
            if (dto == null) return@observe
            when (dto.status) {
                667 -> {
                    populateView(dto.data as SearchResponse?)
                }
                668 -> {
                    populateView(dto.data as SearchResponse?)
                }
            }
        }
    }


    /**
     * prepareAdapter must run first, because both branches read the list it builds.
     */
    private fun populateView(response: SearchResponse?) {
        prepareAdapter(response)
        if (adapter == null) {
            initMultiListAdapter()
        } else {
            adapter!!.setItems(adapterParamsArrayList)
            adapter!!.refresh()
        }
    }

    /**
     * The whole company collection goes into a single AdapterParams of view type 1 with a single
     * item view. The error branch casts context to BaseActivity, so the host must be one.
     */
    private fun prepareAdapter(response: SearchResponse?) {
        if (response?.item != null) {
            binding.setFetchStatus(1)
            adapterParamsArrayList = ArrayList()
            val itemView = CompanySearchResultItemView(requireContext())

            itemView.onItemClickListener = View.OnClickListener {
                val company = it?.tag as SearchResponse.Item.Company
                onCompanySearchListener?.onSelected(company)
                dialog?.dismiss()
            }
            val params = AdapterParams(response.item.company, itemView)
            params.setViewType(1)
            adapterParamsArrayList?.add(params)
        } else {
            binding.setFetchStatus(2)
            binding.setErrorString("Your Search did not match any documents.")
            (context as BaseActivity).hideSoftKeyBoard()
        }
    }


    /**
     * The super result is discarded; the lazily built binding supplies the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stockReportSearchViewModel = ViewModelProvider(this).get(StockReportSearchViewModel::class.java)
        binding.setFetchStatus(1)
        fetchData()
    }

    /**
     * Disposing here stops later queries, whose callbacks use binding and viewLifecycleOwner.
     */
    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

}
