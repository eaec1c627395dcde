/*
 * An outer RecyclerView adapter where each row is itself a RecyclerView showing one group of news
 * items. The list is a list of groups, and each bind hands one group to a new TopCategoryAdapter
 * laid out as a grid. The same click listener is passed to every inner adapter, so clicks from all
 * groups reach one handler.
 */
package com.et.market.prime.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.et.market.R
import com.et.market.interfaces.NewsClickListener
import com.et.market.models.NewsItemNew

class PrimeListingTopCategoriesAdapter(var context: Context, var itemList: List<List<NewsItemNew>>, val newsClickListener: NewsClickListener) : RecyclerView.Adapter<PrimeListingTopCategoriesAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new two-column grid is set on each bind; for example, a group of 5 items fills three
        // rows, the last holding one card.
        holder.recyclerView.layoutManager = GridLayoutManager(context, 2)
        holder.recyclerView.adapter = TopCategoryAdapter(context, itemList[position], newsClickListener)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_prime_top_categories_container, parent, false)
        return ViewHolder(view)
    }



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }

}
