/*
 * Shows a list of subscription discount offers in a RecyclerView, one data-bound row per entry.
 * onCreateViewHolder inflates item_subscription_offer through data binding and wraps the binding
 * in SubscriptionOffersViewHolder. onBindViewHolder casts it back to ItemSubscriptionOfferBinding,
 * and setData copies the deal's heading, text and code into it. setData also passes in the
 * progress bar and both listeners, and every row gets the same instances of these.
 */
package com.et.market.subscription.view.listadapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.databinding.ItemSubscriptionOfferBinding
import com.et.market.subscription.model.feed.SubscriptionDiscounts
import com.et.market.subscription.view.fragment.listener.SubscriptionClickListener
import com.et.market.subscription.view.interfaces.SubscriptionInterfaces

import java.util.ArrayList

class SubscriptionOffersAdapter(
    subscriptionDiscounts: ArrayList<SubscriptionDiscounts>,
    onAPICreationListener: SubscriptionInterfaces.OnAPICreation,
    progressBar: ProgressBar,
    subscriptionClickListener: SubscriptionClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read on every count and bind, so the size and order of this list decide which rows appear.
     */
    var discounts: ArrayList<SubscriptionDiscounts> = subscriptionDiscounts
    val apiCreationListener: SubscriptionInterfaces.OnAPICreation = onAPICreationListener
    val progBar: ProgressBar = progressBar
    val subscriptionClickListener: SubscriptionClickListener = subscriptionClickListener

    override fun getItemCount(): Int {
        return discounts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold only because onCreateViewHolder builds nothing but this holder from
        // item_subscription_offer. A different holder or layout would make them throw
        // ClassCastException.
        val viewHolder = holder as SubscriptionOffersViewHolder
        val binding = viewHolder.binding as ItemSubscriptionOfferBinding
        val discount = discounts[position]
        // Only the last row gets no separator. With 3 discounts, positions 0 and 1 show one and
        // position 2 does not.
        setData(binding, discount, position != discounts.size - 1)
    }

    private fun setData(
        binding: ItemSubscriptionOfferBinding,
        discounts: SubscriptionDiscounts,
        showSeparator: Boolean
    ) {
        binding.discountHeader = discounts.dealHeading
        binding.discountSubHeader = discounts.dealText
        binding.showSeperator = showSeparator
        binding.progressBar = progBar
        binding.onAPICreation = apiCreationListener
        binding.dealCode = discounts.dealCode
        binding.subscriptionClickListener = subscriptionClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches each row view itself.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_subscription_offer, parent, false
        )

        return SubscriptionOffersViewHolder(binding as ViewDataBinding)
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views without looking them up
     * again.
     */
    class SubscriptionOffersViewHolder(dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(
            dataBinding.root
        ) {
        var binding: ViewDataBinding

        init {
            binding = dataBinding
        }
    }
}
