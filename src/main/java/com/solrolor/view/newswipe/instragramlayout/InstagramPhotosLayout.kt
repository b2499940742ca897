/*
 * A compound view that shows a person's Instagram photos in a grid, with an optional name label
 * and an overlay over the grid inviting a connection while not connected. The child views are
 * looked up in onFinishInflate, and setData, setConnected and setStartPadding use them. setData
 * fills the adapter, picks a span count from the photo count and the start padding, and hides the
 * whole view when connected with no photos. Adapter and RecyclerView events are turned into this
 * view's own listener interfaces, which the host sets.
 */
package com.solrolor.view.newswipe.instragramlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.ig.model.InstagramModel
import com.solrolor.ig.model.Photo
import com.solrolor.view.newswipe.R

class InstagramPhotosLayout : LinearLayout {
    /**
     * Thresholds for using one span: up to 6 photos with no start padding, or up to 5 when the
     * grid has start padding.
     */
    private val MAX_COUNT_FOR_SINGLE_ROW = 6
    private val MAX_COUNT_FOR_SINGLE_ROW_WITH_PADDNG = 5

    private lateinit var overlayLayout: View
    private lateinit var overlayTextView: TextView
    private lateinit var labelTextView: TextView
    private lateinit var labelContainer: View
    private lateinit var recyclerView: RecyclerView

    /**
     * Read by setLayoutVisibilityForInstagramModel. Call setConnected before setData so the
     * empty-grid check sees the current state.
     */
    private var isConnected = false
    private val adapter = InstagramPhotoAdapter()
    /**
     * Starts with one span, and each setData call resets it.
     */
    private val gridLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
            this.context,
            1
        )
    }
    /**
     * Read only when the overlay visibility is applied, so a change takes effect on the next
     * setConnected call.
     */
    var connectYoursToRevealEnabled: Boolean = true

    private var onConnectToInstagramListener: OnConnectToInstagramListener? = null
    private var onPhotoListener: OnPhotoListener? = null
    private var onScrollListener: OnScrollListener? = null
    private var onLoadingFailedListener: OnLoadingFailedListener? = null
    /**
     * The last scroll state seen. The starting value -1 matches no RecyclerView scroll state, so
     * the first drag is always reported.
     */
    private var prevRecyclerViewState = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Both constructors inflate the same layout with this view as the root.
        View.inflate(context, R.layout.layout_instagram_photos, this)
    }

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.layout_instagram_photos, this)
    }

    /**
     * Records the state and toggles the overlay: true hides it, false shows it unless
     * connectYoursToRevealEnabled is off.
     */
    fun setConnected(value: Boolean) {
        isConnected = value
        setOverlayVisible(!value)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        overlayLayout = findViewById(R.id.connect_to_instagram_overlay)
        overlayTextView = findViewById(R.id.overlay_text_view)
        labelTextView = findViewById(R.id.label_text_view)
        labelContainer = findViewById(R.id.label_container)
        recyclerView = findViewById(R.id.recycler_view)

        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter

        // Runs after the views are found, because the listeners attach to overlayLayout and
        // recyclerView.
        initListeners()
    }

    private fun setOverlayVisible(visible: Boolean) {
        overlayLayout.visibility = if (visible && connectYoursToRevealEnabled) View.VISIBLE else View.GONE
    }

    interface OnConnectToInstagramListener {
        fun onConnectClick()
    }

    fun setOnConnectToInstagramListener(listener: OnConnectToInstagramListener) {
        onConnectToInstagramListener = listener
    }

    interface OnPhotoListener {
        fun onPhotoClick(photo: String)
    }

    interface OnScrollListener {
        fun onScroll()
    }

    interface OnLoadingFailedListener {
        fun onLoadingFailed()
    }

    fun setOnPhotoListener(listener: OnPhotoListener) {
        onPhotoListener = listener
    }

    fun setOnScrollListener(listener: OnScrollListener) {
        onScrollListener = listener
    }

    fun setOnLoadingFailedListener(listener: OnLoadingFailedListener) {
        onLoadingFailedListener = listener
    }

    private fun initListeners() {
        overlayLayout.setOnClickListener {
            onConnectToInstagramListener?.onConnectClick()
        }

        adapter.setOnPhotoListener(object : InstagramPhotoAdapter.OnPhotoListener {
            override fun onPhotoClicked(photo: Photo, position: Int) {
                // Only the photo's photo string is passed on; the adapter position is dropped.
                onPhotoListener?.onPhotoClick(photo.photo)
            }
        })

        adapter.setOnAllPhotosLoadingFailed(object : InstagramPhotoAdapter.OnAllPhotosLoadingFailedListener {
            override fun onAllPhotosLoadingFailed() {
                onLoadingFailedListener?.onLoadingFailed()
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires once per move into dragging. A repeated DRAGGING report with no other
                // state in between is ignored, and settling or idle never fire.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && prevRecyclerViewState != newState) {
                    onScrollListener?.onScroll()
                }

                prevRecyclerViewState = newState
            }
        })
    }

    fun setData(firstName: String, instagramModel: InstagramModel) {
        setUserName(firstName)

        adapter.setItems(instagramModel.photos.toList())

        // Uses the start padding present at this call, so setStartPadding must come first for the
        // padded threshold to apply.
        setLayoutManagerSpanForInstgramModel(instagramModel)

        setLayoutVisibilityForInstagramModel(instagramModel)
    }

    fun setData(instagramModel: InstagramModel) {
        // The empty name hides the label, yet both strings are still formatted with it.
        setData("", instagramModel)
    }

    private fun setUserName(name: String) {
        setLabelVisible(name.isNotEmpty())
        // Both strings take the name as a format argument, so the overlay text names the person
        // too.
        labelTextView.text = context.getString(R.string.instagram_grid_label, name)
        overlayTextView.text = context.getString(R.string.connect_to_instagram_overlay, name)
    }

    private fun setLayoutManagerSpanForInstgramModel(instagramModel: InstagramModel) {
        val count = instagramModel.photos.size

        // Example: 6 photos with paddingStart 0 give 1 span. The same 6 with a nonzero
        // paddingStart exceed 5 and give 2 spans. 5 photos with padding give 1 span.
        gridLayoutManager.spanCount = if ((recyclerView.paddingStart == 0 && count <= MAX_COUNT_FOR_SINGLE_ROW)
            || (recyclerView.paddingStart != 0 && count <= MAX_COUNT_FOR_SINGLE_ROW_WITH_PADDNG)
        ) {
            1
        } else 2
    }

    private fun setLayoutVisibilityForInstagramModel(instagramModel: InstagramModel) {
        // Only a connected state with zero photos hides the view. When not connected, an empty
        // grid stays visible with the overlay shown.
        visibility = if (instagramModel.photos.size == 0 && isConnected) View.GONE else View.VISIBLE
    }

    private fun setLabelVisible(visible: Boolean) {
        labelContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setStartPadding(startPadding: Float) {
        // Lets items scroll into the padded area instead of being clipped at its edge.
        recyclerView.clipToPadding = false
        // Only the start is replaced. The current paddingEnd is passed as the right value, and the
        // new start takes effect on the next setData.
        recyclerView.setPadding(
            startPadding.toInt(),
            recyclerView.paddingTop,
            recyclerView.paddingEnd,
            recyclerView.paddingBottom
        )
    }
}
