/*
 * Checks the bookmark manager against its database table under Robolectric. The first test clears
 * all bookmarks, adds one story, confirms that a second add of it is refused, reads the stored
 * rows through BookmarkDBHelper rather than the manager, and then deletes the story by id. The
 * second test adds a photo under the PHOTO type and reads that type's list back as a slideshow.
 * Both tests take the manager from getInstance().
 */
package com.et.market.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.et.market.library.db.helper.BookmarkDBHelper;
import com.et.market.models.BusinessObjectNew;
import com.et.market.models.NewsItemNew;
import com.et.market.models.PhotoItemNew;
import com.et.market.models.SlideshowItemsNew;
import com.library.basemodels.BusinessObject;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The job: a story is saved as a bookmark, read back from the database, and removed. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkStoryTest {

  @Test
  public void storyBookmarkIsSavedReadBackAndRemoved() {
    BookmarkManager manager = BookmarkManager.getInstance();
    // Empties any earlier bookmarks so the table holds only this story, which lets the size check
    // below expect exactly 1.
    manager.clearBookMark();
    NewsItemNew story = new NewsItemNew();
    story.setId("93017");
    story.setTitle("Sensex ends higher");

    assertTrue(manager.addBookmark(story));
    // A second add with the same id returns false, so a story is stored only once.
    assertFalse("a story is bookmarked once", manager.addBookmark(story));
    assertTrue(manager.isBookmarked(story));

    // read back from the table, not from the manager's list
    ArrayList<BusinessObject> stored = new BookmarkDBHelper(RuntimeEnvironment.getApplication()).getAllBookmarks();
    // Exactly one row shows that the refused add wrote nothing; the cast below expects the story
    // to come back as a NewsItemNew with its id and title intact.
    assertEquals(1, stored.size());
    NewsItemNew back = (NewsItemNew) stored.get(0);
    assertEquals("93017", back.getId());
    assertEquals("Sensex ends higher", back.getTitle());

    // Deletion takes a list of ids, here only "93017"; after it, neither isBookmarked nor the raw
    // list sees the story.
    assertTrue(manager.deleteBookmarks(new ArrayList<>(Collections.singletonList("93017"))));
    assertFalse(manager.isBookmarked(story));
    assertTrue(manager.getRawBookmarkList().isEmpty());
  }

  @Test
  public void photoBookmarkReadsBackAsASlideshowOfItsImage() {
    BookmarkManager manager = BookmarkManager.getInstance();
    PhotoItemNew photo = new PhotoItemNew();
    photo.setSlideId("4410");
    photo.setImageId("https://img.example/4410.jpg");

    // Unlike the story above, the photo is added with an explicit type.
    assertTrue(manager.addBookmark(photo, BookmarkManager.BusinessObjectNewType.PHOTO));
    // The list is asked for by the type's ordinal. The photo comes back as a SlideshowItemsNew
    // whose id is the slide id "4410" and whose single item carries the image id as its image URL.
    ArrayList<BusinessObjectNew> stored = manager.getBookmarksList(BookmarkManager.BusinessObjectNewType.PHOTO.ordinal());
    SlideshowItemsNew back = (SlideshowItemsNew) stored.get(0);
    assertEquals("4410", back.getId());
    assertEquals(1, back.getArrlistItem().size());
    assertEquals("https://img.example/4410.jpg", back.getArrlistItem().get(0).getImageUrl());
  }
}
