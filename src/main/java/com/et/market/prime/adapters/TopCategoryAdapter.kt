/*
 * Binds each news item to a data-bound category card showing a circular icon, heading, description
 * and story count. The card carries two tags for the shared NewsClickListener: the default tag
 * holds the heading, and the tag keyed by R.id.view_all_tv holds an analytics label. Glide loads
 * the icon, showing a white placeholder while loading and on failure.
 */
package com.et.market.prime.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.et.market.R
import com.et.market.databinding.ItemPrimeListingTopCategoryBinding
import com.et.market.interfaces.NewsClickListener
import com.et.market.models.NewsItemNew
import com.et.market.util.Utils

class TopCategoryAdapter(val context: Context, val itemList: List<NewsItemNew>, val newsClickListener: NewsClickListener) : RecyclerView.Adapter<TopCategoryAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val nin = itemList[position]
        // The listener is attached to this same view, so it can read the heading back from the tag
        // to tell which card was tapped.
        holder.binding.categoryContainer.tag = nin.hl
        holder.binding.categoryContainer.setOnClickListener(newsClickListener)

        // The icon is sized to 48 dp on each side, converted to pixels by Utils, then fitted and
        // cropped into a circle.
        val options = RequestOptions.placeholderOf(R.drawable.placeholder_white)
                .error(R.drawable.placeholder_white)
                .override(Utils.convertDpToPixelInt(48f, context), Utils.convertDpToPixelInt(48f, context))
                .fitCenter()
                .circleCrop()
        Glide.with(this.context).applyDefaultRequestOptions(options).load(nin.im).into(holder.binding.imageView)

        holder.binding.storyCountText = nin.total_s
        holder.binding.heading = nin.hl
        holder.binding.description = nin.description
        // Falls back to the heading when ga is null or empty; for example, ga "" with hl "Tech"
        // gives "Tech". A keyed tag keeps this label apart from the heading in the default tag.
        val venture = if (nin.ga.isNullOrEmpty())nin.hl else nin.ga
        holder.binding.categoryContainer.setTag(R.id.view_all_tv, venture)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemPrimeListingTopCategoryBinding>(LayoutInflater.from(context), R.layout.item_prime_listing_top_category, parent, false);
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemPrimeListingTopCategoryBinding) : RecyclerView.ViewHolder(binding.root)

}
