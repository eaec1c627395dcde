/*
 * Exercises the BookmarkManager and ReadManager instances of the Robolectric application, using a
 * small Story object whose id is the only thing the managers can match on. Each test clears its
 * manager first, so entries from earlier runs don't change the counts it checks.
 */
package com.library.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.library.basemodels.BusinessObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BookmarkAndReadManagerTest {

    /**
     * Only getId is overridden. The headline is kept to tell which of two stories with the same id
     * was stored.
     */
    public static class Story extends BusinessObject {
        final String id;
        final String headline;

        Story(String id, String headline) {
            this.id = id;
            this.headline = headline;
        }

        @Override
        public String getId() {
            return id;
        }
    }

    @Test
    public void bookmarkIsStoredReadBackAndDeleted() {
        BookmarkManager bookmarks = BookmarkManager.getInstance(RuntimeEnvironment.getApplication());
        bookmarks.clearBookMark();
        Story story = new Story("101", "Markets rally");

        assertTrue(bookmarks.addBookmark(story));
        assertFalse("a second add of the same id is refused", bookmarks.addBookmark(new Story("101", "other")));
        // A lookup with only the id, and a null headline, still finds the bookmark.
        assertTrue(bookmarks.isBookmarked(new Story("101", null)));
        ArrayList<BusinessObject> stored = bookmarks.getBookmarksList();
        assertEquals(1, stored.size());
        assertEquals("Markets rally", ((Story) stored.get(0)).headline);

        assertTrue(bookmarks.deleteBookmark(story));
        assertFalse(bookmarks.isBookmarked(story));
        assertEquals(0, bookmarks.getBookmarksList().size());
    }

    @Test
    public void readItemsAreRemembered() {
        ReadManager reads = ReadManager.getInstance(RuntimeEnvironment.getApplication());
        reads.clearReadItems();
        Story story = new Story("7", "Gold up");
        assertFalse(reads.isRead(story));
        reads.addReadItem(story);
        assertTrue(reads.isRead(new Story("7", null)));
        // A different id is not marked as read.
        assertFalse(reads.isRead(new Story("8", null)));
    }
}
