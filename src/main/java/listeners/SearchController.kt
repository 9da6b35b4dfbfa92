package listeners

import android.widget.ImageView

/**
 * A page of the main pager that takes the search bar's text and opens its own menu from the
 * search bar's more button. Also imported as search.SearchController and app.search.SearchController.
 */
interface SearchController {
    fun search(query: String)

    fun showPopupMenu(view: ImageView)
}
