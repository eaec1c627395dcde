package com.et.market.article.helper

import com.et.market.managers.BookmarkManager

/**
 * Callable object that returns BookmarkManager.getInstance() each time it is invoked.
 */
internal object BookmarkManagerProvider: () -> BookmarkManager {
    override fun invoke(): BookmarkManager = BookmarkManager.getInstance()
}
