/*
 * A view holder for the table view that adds nothing to the abstract base holder.
 */
package com.et.market.company.view

import android.view.View
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

class BlankTableViewItem(itemView: View) : AbstractViewHolder(itemView)
