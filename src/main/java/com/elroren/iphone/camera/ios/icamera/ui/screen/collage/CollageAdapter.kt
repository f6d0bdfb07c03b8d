/*
 * Shows one thumbnail per collage layout in a RecyclerView and reports the tapped layout to a
 * listener. The constructor's map is split into two parallel lists that share positions: drawable
 * ids to draw and layout types to report. A tap at position n therefore reports the type whose id
 * was drawn at n.
 */
package com.elroren.iphone.camera.ios.icamera.ui.screen.collage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalvenor.collageview.CollageViewFactory
import com.elroren.iphone.camera.ios.icamera.R

class CollageAdapter(
    layouts: Map<Int, CollageViewFactory.CollageLayoutType>,
    typeClickedListener: OnLayoutClickListener
) :
    RecyclerView.Adapter<CollageAdapter.CollageViewHolder>() {

    interface OnLayoutClickListener {
        fun onLayoutSelected(layoutType: CollageViewFactory.CollageLayoutType)
    }

    class CollageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.list_item_button)!!
    }

    /**
     * Keys and values are copied in the same map iteration order, so layoutIds[i] and layouts[i]
     * always come from the same map entry.
     */
    private val layoutIds: List<Int> = layouts.keys.toList()
    private val layouts: List<CollageViewFactory.CollageLayoutType> = layouts.values.toList()
    private val listener: OnLayoutClickListener? = typeClickedListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutView = inflater.inflate(R.layout.list_item_collage_layout, parent, false)

        return CollageViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: CollageViewHolder, position: Int) {

        // The map key is used directly as the drawable resource id of the thumbnail.
        holder.imageView.setImageResource(layoutIds[position])

        holder.itemView.setOnClickListener {
            listener?.onLayoutSelected(layouts[position])
        }
    }

    override fun getItemCount(): Int {
        return layoutIds.size
    }
}
