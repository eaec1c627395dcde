/*
 * Shows a full-screen dialog for finding a company by name. Text typed in the search field is
 * debounced, deduplicated and appended to a search URL from the feed manager, then sent to a view
 * model shared with the host, and its response fills a recycler list. Before any search, companies
 * passed in the arguments under "key" are shown below a suggestion header. Both lists are built
 * into adapterParamsArrayList by the prepareAdapter overloads, and the adapter is created on first
 * use and refreshed after that. Tapping a row passes the company to onCompanySearchListener and
 * dismisses the dialog.
 */
package com.et.market.company.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.et.fonts.MontserratMediumTextInputEditText
import com.et.market.R
import com.et.market.company.helper.Interfaces
import com.et.market.company.helper.RxSearchObservable
import com.et.market.company.model.SearchResponse
import com.et.market.company.view.itemview.CompanySearchResultItemView
import com.et.market.company.view.itemview.CompanySuggestionItemView
import com.et.market.company.viewmodel.SearchCompanyViewModel
import com.et.market.feed.RootFeedManager
import com.obbenor.recyclerview.AdapterParams
import com.obbenor.recyclerview.MultiItemRecycleView
import com.obbenor.recyclerview.RecyclerAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SearchCompanyFragment : DialogFragment() {
    private var multiItemRecycleView: MultiItemRecycleView? = null
    var currentView: View? = null
    lateinit var viewModel: SearchCompanyViewModel
    private var adapterParamsArrayList: ArrayList<AdapterParams>? = null
    private var adapter: RecyclerAdapter? = null
    var onCompanySearchListener: Interfaces.OnCompanySearchListener? = null
    /**
     * Set in onSubscribe and disposed in onDestroyView, so debounced text events stop reaching a
     * view that no longer exists.
     */
    private var searchDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_company_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentView = view
        initView()
    }

    override fun onDestroyView() {
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    /**
     * Needs currentView and adapterParamsArrayList to be set first. It replaces whatever
     * ll_container held with the new recycler, so it runs once and later updates reuse the
     * adapter.
     */
    private fun initMultiListAdapter() {
        //setup recyclerview
        multiItemRecycleView = MultiItemRecycleView(context)
        multiItemRecycleView!!.getRecyclerView().setNestedScrollingEnabled(true)
        adapter = RecyclerAdapter()
        adapter!!.setAdapterParams(adapterParamsArrayList)

        multiItemRecycleView!!.setAdapter(adapter)
        (currentView!!.findViewById<View>(R.id.ll_container) as LinearLayout).removeAllViews()
        (currentView!!.findViewById<View>(R.id.ll_container) as LinearLayout).addView(
            multiItemRecycleView?.getPopulatedView()
        )
    }

    private fun initView() {
        // The view model is scoped to the host context rather than to this dialog, so its data
        // outlives the dialog. The cast fails if the context is not a ViewModelStoreOwner.
        viewModel =
            ViewModelProvider((context as ViewModelStoreOwner?)!!)[SearchCompanyViewModel::class.java]
        if (currentView != null) {
            val imageView: ImageView? = currentView?.findViewById(R.id.back)
            imageView?.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
        initObservable()
        populateSuggestedView()
    }

    private fun initObservable() {
        // The URL is read once when the stream is set up. Each query is joined to it with no
        // separator or encoding added.
        val url = RootFeedManager.getInstance().getNewCompanySearchUrl()
        RxSearchObservable.fromView(currentView!!.findViewById<MontserratMediumTextInputEditText>(R.id.et_search))
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    searchDisposable = d
                }
                override fun onNext(query: String) {
                    // Clearing the field sends no request, and the list and progress bar stay as
                    // they were.
                    if (!query.isNullOrEmpty()) {
                        val quoteUrl = url + query
                        currentView?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility =
                            View.VISIBLE
                        viewModel.searchCompany(quoteUrl)
                        // The observer is tied to the view lifecycle, so it is removed when the
                        // view is destroyed.
                        observeData()
                    }
                }

                // Errors are ignored, and once onError runs the stream has ended, so typing no
                // longer starts searches.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun observeData() {
        // The progress bar hides on every emission, but a null response or one without an item
        // keeps the previous list.
        viewModel.searchResponse.observe(viewLifecycleOwner, Observer { response ->
            currentView?.findViewById<ProgressBar>(R.id.progress_bar)?.visibility =
                View.GONE
            if (response != null && response.item != null) {
                populateView(response)
            }
        })
    }

    private fun populateSuggestedView() {
        if (arguments != null) {
            // If the list is missing or empty, the container stays blank until the first search
            // result arrives.
            val list = arguments?.getParcelableArrayList<SearchResponse.Item.Company>("key")
            if (!list.isNullOrEmpty()) {
                populateSuggestionView(list)
            }
        }
    }

    private fun populateSuggestionView(list: ArrayList<SearchResponse.Item.Company>) {
        prepareAdapter(list)
        if (adapter == null) {
            initMultiListAdapter()
        } else {
            adapter!!.setAdapterParams(adapterParamsArrayList)
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun populateView(response: SearchResponse) {
        prepareAdapter(response)
        if (adapter == null) {
            initMultiListAdapter()
        } else {
            adapter!!.setAdapterParams(adapterParamsArrayList)
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun prepareAdapter(
        list: ArrayList<SearchResponse.Item.Company>
    ) {
        // The list is rebuilt from scratch: a header row with empty data, then the company rows,
        // both in one column.
        adapterParamsArrayList = ArrayList()

        //suggestion header item
        var params: AdapterParams
        val itemView = CompanySuggestionItemView(requireContext())
        params = AdapterParams("", itemView)
        params.setNumOfColumns(1)
        adapterParamsArrayList?.add(params)

        //suggestion item
        val itemView2 = CompanySearchResultItemView(requireContext())
        itemView2.onItemClickListener = View.OnClickListener { v ->
            val company = v?.tag as SearchResponse.Item.Company
            onCompanySearchListener?.onSelected(company)
            // The listener is told about the selection before the dialog closes.
            dialog?.dismiss()
        }
        params = AdapterParams(list, itemView2)
        params.setNumOfColumns(1)
        adapterParamsArrayList?.add(params)
    }

    private fun prepareAdapter(
        response: SearchResponse
    ) {
        adapterParamsArrayList = ArrayList()

        //search result item
        var params: AdapterParams
        val itemView2 = CompanySearchResultItemView(requireContext())
        itemView2.onItemClickListener = View.OnClickListener { v ->
            val company = v?.tag as SearchResponse.Item.Company
            onCompanySearchListener?.onSelected(company)
            dialog?.dismiss()
        }
        // Unlike the suggestion list, this one has no header. The caller has already checked that
        // response.item is not null.
        params = AdapterParams(response.item.company, itemView2)
        params.setNumOfColumns(1)
        adapterParamsArrayList?.add(params)
    }

    /**
     * Makes the dialog use the full-screen style instead of the default dialog window.
     */
    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

}
