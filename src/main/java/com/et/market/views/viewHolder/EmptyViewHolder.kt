/*
 * Holds a view with no binding logic, for rows that need no data.
 */
package com.et.market.views.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
