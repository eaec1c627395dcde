/*
 * A RecyclerView adapter that lists topical stocks with company name, last price and percent
 * change, and opens a company detail fragment when a row is tapped. onBindViewHolder stores the
 * row position as a view tag, and onClick, which the adapter implements for every row, reads that
 * tag back to find the item. Utils.showNewCompanyPage picks one of two detail fragments. Each gets
 * navigationControl and the item id before BaseActivity.changeFragment shows it.
 */
package com.et.market.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.et.market.R
import com.et.market.activities.BaseActivity
import com.et.market.company.view.NewCompanyDetailFragment
import com.et.market.fragments.CompanyDetailFragmentNew
import com.et.market.models.NavigationControl
import com.et.market.models.TopicalNewsItem
import com.et.market.util.Utils

class TopicalStockItemAdapter : RecyclerView.Adapter<TopicalStockItemAdapter.TopicalStockItem>(), View.OnClickListener {

    var topicalNewsItems:ArrayList<TopicalNewsItem>? = null
    var navigationControl : NavigationControl? = null

    inner class TopicalStockItem(convertView: View) :
        RecyclerView.ViewHolder(convertView) {
        init {
            Utils.setFont(convertView.context, Utils.Fonts.HINDGUNTUR_MEDIUM,
                    *listOf(convertView.findViewById<TextView>(R.id.tf_top_stock_companyName)).toTypedArray())

            Utils.setFont(convertView.context, Utils.Fonts.HINDGUNTUR_SEMIBOLD,
                    *listOf(convertView.findViewById<TextView>(R.id.tf_top_stock_ltp)).toTypedArray())

            Utils.setFont(convertView.context, Utils.Fonts.HINDGUNTUR_MEDIUM,
                    *listOf(convertView.findViewById<TextView>(R.id.tf_top_stock_percentChange)).toTypedArray())
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicalStockItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_topical_stock_item, parent, false)
        // One listener serves all rows, so the row is identified only by the position tag written
        // in onBindViewHolder.
        view.setOnClickListener(this)
        return TopicalStockItem(view)
    }

    override fun getItemCount(): Int {
        return topicalNewsItems?.size ?: 0
    }

    override fun onClick(view: View?) {
        // This cast needs onBindViewHolder to have already set the tag on this view.
        val position = view?.getTag(R.id.position) as Int
        val context = view!!.context
        if(Utils.showNewCompanyPage(context)) {
            val companyDetail = NewCompanyDetailFragment()
            companyDetail.setNavigationControl(navigationControl)
            // NewCompanyDetailFragment gets a company id only when the item's id is non-null,
            // while the other branch passes the id through even when it is null.
            topicalNewsItems?.get(position)?.id?.let {
                companyDetail.setCompanyId(it)
            }
            (context as? BaseActivity)?.changeFragment(companyDetail)
        }
        else {
            val companyDetail = CompanyDetailFragmentNew()
            companyDetail.setNavigationControl(navigationControl)
            companyDetail.setCompanyId(topicalNewsItems?.get(position)?.id)
            (context as? BaseActivity)?.changeFragment(companyDetail)
        }
    }

    override fun onBindViewHolder(holder: TopicalStockItem, position: Int) {
        // The tag is rewritten on every bind because recycled holders move to new positions, and a
        // stale tag would open the wrong company.
        holder.itemView.setTag(R.id.position, position)
        holder.itemView.findViewById<TextView>(R.id.tf_top_stock_companyName)?.apply {
            text = topicalNewsItems?.get(position)?.companyName
        }

        holder.itemView.findViewById<TextView>(R.id.tf_top_stock_ltp)?.apply {
            text = topicalNewsItems?.get(position)?.ltp
        }

        val percentChange = topicalNewsItems?.get(position)?.percentChange
        // Both branches set the background and the arrow. Without that, a recycled row could keep
        // the colour and arrow of its previous stock.
        if(Utils.checkIfValuePositive(percentChange)) {
            holder.itemView.findViewById<ConstraintLayout>(R.id.tf_top_stock_item)?.apply {
                setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_258641))
            }
            // The arrow is placed at the start (left) of the last-price text, and the other three
            // drawable slots are cleared.
            holder.itemView.findViewById<TextView>(R.id.tf_top_stock_ltp).apply {
                setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_tf_arrow_up)
                        , null, null, null)
            }
        }
        else {
            holder.itemView.findViewById<ConstraintLayout>(R.id.tf_top_stock_item)?.apply {
                setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_ec364a))
            }
            holder.itemView.findViewById<TextView>(R.id.tf_top_stock_ltp).apply {
                setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_tf_arrow_down)
                        , null, null, null)
            }

        }

        holder.itemView.findViewById<TextView>(R.id.tf_top_stock_percentChange)?.apply {
            // The raw value gets a percent sign; for example, a percentChange of "1.25" is shown
            // as "1.25%".
            text = "${topicalNewsItems?.get(position)?.percentChange}%"
        }

    }
}
