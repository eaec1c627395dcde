package com.et.market.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.et.market.feed.RootFeedManager;
import com.et.market.managers.DeepLinkingManagerNew;
import com.et.market.managers.OBPlanPageManager;
import com.et.market.models.UrlsFeed;

/**
 * The launcher. It first loads the root and URL feeds (the addresses the linked screens read), then hands the
 * intent that started the app (a deep link, a notification's "url" extra, or none) to DeepLinkingManagerNew,
 * which opens FragmentContainerActivity on the screen it names (home when it names none), and closes itself.
 * When the onboarding plan page is due, it opens above that screen, and the plan or payment page it leads to
 * moves the page's next date on return.
 */
public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the ad feed (read by every banner and list ad) is fetched once the root feed that names it is there
        RootFeedManager.getInstance().initAdFeed(null);
        // Both outcomes hand on, so a failed URL feed never keeps the user on the splash.
        RootFeedManager.getInstance().fetchUrlFeed(new RootFeedManager.iURLFeedFetchistener() {
            @Override
            public void onUrlsFeteched(UrlsFeed mUrlFeedItems) {
                handOn();
            }

            @Override
            public void onURLFeedError(int msgId) {
                handOn();
            }
        });
    }

    private void handOn() {
        // The linked screen starts first, so the plan page opens above it.
        DeepLinkingManagerNew.getInstance().handleDeepLinkingSupport(this, getIntent());
        OBPlanPageManager planPageManager = OBPlanPageManager.getInstance();
        if (planPageManager.shouldShowOBPlanPage(this)) {
            // Set before the page starts, so the return from the plan or payment page is seen.
            planPageManager.observePlanOrPayUPageOpened(getApplicationContext());
            startActivity(new Intent(this, OBPlanPageActivity.class));
        }
        // The splash closes in every case, so back from the opened screens never returns here.
        finish();
    }
}
