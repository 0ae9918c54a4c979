package factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.bravovel.databinding.ViewEmpty2Binding
import com.bravovel.databinding.ViewEmptyBinding
import com.bravovel.databinding.ViewEmptySmallBinding
import com.bravovel.databinding.ViewLoadingBinding

/** Placeholder views for list adapters: blank header/footer spacers, the empty view and the loading view. */
object ViewFactory {

    fun createHeaderView(context: Context, parent: View): View =
        ViewEmptySmallBinding.inflate(LayoutInflater.from(context), parent as? ViewGroup, false).root

    fun createFooterView(context: Context, parent: View): View =
        ViewEmptySmallBinding.inflate(LayoutInflater.from(context), parent as? ViewGroup, false).root

    fun createEmptyView(context: Context, parent: View): View =
        ViewEmptyBinding.inflate(LayoutInflater.from(context), parent as? ViewGroup, false).root

    fun emptyView(context: Context, parent: View): View = createEmptyView(context, parent)

    fun loadingView(context: Context, parent: View): View =
        ViewLoadingBinding.inflate(LayoutInflater.from(context), parent as? ViewGroup, false).root

    /** The empty view of a section inside a page, on the page's own background when [background] is given. */
    fun createView(context: Context, parent: View, @ColorInt background: Int? = null): View =
        ViewEmpty2Binding.inflate(LayoutInflater.from(context), parent as? ViewGroup, false).root.apply {
            background?.let { setBackgroundColor(it) }
        }
}
