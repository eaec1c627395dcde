/*
 * Sends an article as a gift to email recipients taken from a chips input. giftStory gathers
 * addresses from selected chips and any still-typed text, validates them and checks the remaining
 * gift quota. It then posts a JSON body built by getBodyParams through the activity-scoped
 * GiftArticleViewModel. A one-shot LiveData observer dismisses the progress dialog, shows a count
 * snack bar on the story page or an error toast, and closes the gift dialog through the supplied
 * listener. The view's context must be a BaseActivity that is also a FragmentActivity and
 * LifecycleOwner, since the code casts it to each.
 */
package com.et.market.article.listener;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.article.analytics.StoryAnalytics;
import com.et.market.article.models.GiftingData;
import com.et.market.article.view.NewStoryPageFragment;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.BaseFragment;
import com.et.market.fragments.GiftStoryDialogFragment;
import com.et.market.helper.PrimeHelper;
import com.et.market.models.NewsItemNew;
import com.et.market.models.prime.GiftArticleFeed;
import com.et.market.util.Utils;
import com.et.market.viewmodel.BaseViewModel;
import com.et.market.viewmodel.GiftArticleViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.tylersuehr.chips.ChipsInputLayout;
import com.tylersuehr.chips.Chip;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftingClickListener {

    /**
     * Builds the gift request body from the article fields, with fixed merchant and product codes
     * and the recipients as a JSON array in list order. A JSONException stops filling the
     * remaining keys, but the partly filled object is still returned.
     */
    private JSONObject getBodyParams(NewsItemNew nin, String giftMsg, ArrayList<String> selectedChips) {
        JSONObject jsonObjectBody = new JSONObject();
        try {
            jsonObjectBody.put("articleMsid", nin.getId());
            jsonObjectBody.put("articleImagePath", nin.getIm());
            jsonObjectBody.put("articleTag", nin.getSectionName());
            jsonObjectBody.put("articleHeadline", nin.getTitle());
            jsonObjectBody.put("articleSnippet", nin.getSyn());
            jsonObjectBody.put("articleUrl", nin.getWu());
            jsonObjectBody.put("articleAuthor", nin.getBl());
            jsonObjectBody.put("merchantCode", "ET");
            jsonObjectBody.put("productCode", "ETPR");
            jsonObjectBody.put("country_code", RootFeedManager.getInstance().getLocationFromAPI());
            jsonObjectBody.put("giftingMessage", giftMsg);
            jsonObjectBody.put("recepientEmail", new JSONArray(selectedChips));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("##########", jsonObjectBody.toString());
        return jsonObjectBody;
    }

    /**
     * Reads text that was typed but not yet turned into a chip by reading a private field of the
     * layout through reflection. Any failure, such as a missing field, a null layout or a
     * different type, yields an empty string, which callers treat as no extra input.
     */
    private String getChipTextFromEditable(ChipsInputLayout chipsInputLayout) {

        EditText editText = null;
        try {
            // The chips library keeps its text input in the field "d"
            Field f1 = ChipsInputLayout.class.getDeclaredField("d");
            f1.setAccessible(true);
            editText = (EditText) f1.get(chipsInputLayout);
        }catch (Exception e) {
            e.printStackTrace();
        }
        if (editText != null) {
            return editText.getEditableText().toString();
        }

        return "";
    }

    private ArrayList<String> getEmailTokens(String mailText) {

        ArrayList<String> emailTokens = new ArrayList<>();

        if(!TextUtils.isEmpty(mailText)) {

           String[] mailIds = mailText.split(",");
            if(mailIds.length > 0) {

                for(String emailId: mailIds) {

                    if(!TextUtils.isEmpty(emailId) && Utils.isValidEmailForGifting(emailId.trim())) {
                        emailTokens.add(emailId.trim());
                    }else {
                        emailTokens.clear();
                        return emailTokens;
                    }
                }
            }

        }

        return emailTokens;
    }


    /**
     * Only a story page fragment shows the snack bar with the returned count; any other current
     * fragment gets no update.
     */
    private void updateGiftingDataOnStoryPage(View view, int count) {

        BaseFragment baseFragment = ((BaseActivity)(view.getContext())).getCurrentFragment();

        if(baseFragment instanceof NewStoryPageFragment) {

            ((NewStoryPageFragment)baseFragment).showCustomSnackBar(count);
        }

    }

    /**
     * Closing is delegated to the listener; a null listener makes this do nothing.
     */
    public void closeGiftDialog(View view, GiftStoryDialogFragment.OnGiftDialogClickListener onGiftDialogClickListener) {

        if(onGiftDialogClickListener != null) {
            onGiftDialogClickListener.closeDialog();
        }
    }

    /**
     * Each validation failure shows a snack bar and returns before the progress dialog is shown,
     * so those paths leave nothing to dismiss.
     */
    public void giftStory(View view, final NewsItemNew news, ChipsInputLayout chipsInputLayout, TextInputEditText giftViewMessage, final GiftStoryDialogFragment.OnGiftDialogClickListener onGiftDialogClickListener, GiftingData giftingData) {

        ProgressDialog pdPrime= new ProgressDialog(view.getContext());
        final ArrayList<String> selectedChips = new ArrayList<>();

        if(chipsInputLayout != null && chipsInputLayout.getSelectedChips() != null && chipsInputLayout.getSelectedChips().size() > 0) {

            for(Chip chip: chipsInputLayout.getSelectedChips()) {
                selectedChips.add(chip.getTitle());
            }

            // With chips present, leftover typed text must also be valid; one bad address cancels
            // the whole send instead of being dropped.
            String tokenStr = getChipTextFromEditable(chipsInputLayout);

            if(!TextUtils.isEmpty(tokenStr)) {
                if(tokenStr.contains(",")) {

                    ArrayList<String> resultTokens = getEmailTokens(tokenStr);

                    if(resultTokens.size() > 0) {
                        selectedChips.addAll(resultTokens);
                    } else {
                        Utils.showMessageSnackbar("Please enter a valid email address.", view);
                        return;
                    }

                }else if(Utils.isValidEmailForGifting(tokenStr.trim())) {
                    selectedChips.add(tokenStr.trim());
                } else {
                    Utils.showMessageSnackbar("Please enter a valid email address.", view);
                    return;
                }
            }

        }

        // Reached when there are no chips or no layout; the typed text is then the only source,
        // and empty text counts as no recipient.
        if(selectedChips.size() == 0) {

            String emailChips = getChipTextFromEditable(chipsInputLayout);

            if(!TextUtils.isEmpty(emailChips)) {

                ArrayList<String> tokenChips = getEmailTokens(emailChips);

                if(tokenChips.size() > 0) {
                    selectedChips.addAll(tokenChips);

                }
                else {
                    Utils.showMessageSnackbar("Please enter a valid email address.", view);
                    return;
                }

            } else {
                Utils.showMessageSnackbar("Please enter a valid email address.", view);
                return;
            }

        }

        if(giftingData != null) {
            if (!TextUtils.isEmpty(giftingData.getTotalGiftRemaining())) {
                int remGift = Integer.parseInt(giftingData.getTotalGiftRemaining());

                // For example, a remaining value of "2" with three recipients blocks the send; an
                // empty remaining value skips this check.
                if(selectedChips.size() > remGift) {
                    Utils.showMessageSnackbar("You cannot gift more than your given limit.", view);
                    return;
                }
            }
        }

        pdPrime.setMessage("Processing...");
        pdPrime.setCancelable(false);
        pdPrime.show();

        // Default message, used when the message field is left empty.
        String inputtedMessage = "Hey, I picked this one especially for you. I’m sure you’ll find this story interesting. Read on";

        if(giftViewMessage.getText() == null || !TextUtils.isEmpty(giftViewMessage.getText().toString())) {
            inputtedMessage = giftViewMessage.getText().toString();
        }

        // Activity-scoped, so the same view model and its per-URL live data are reused across
        // gifts; the post body must be set before fetch so the request carries it.
        final GiftArticleViewModel giftArticleViewModel = ViewModelProviders.of((FragmentActivity) view.getContext()).get(GiftArticleViewModel.class);
        final String giftArticleAPI = PrimeHelper.getSubscriptionDomain() + PrimeHelper.getGiftArticleAPI();
        giftArticleViewModel.setPostBody(getBodyParams(news, inputtedMessage, selectedChips));
        giftArticleViewModel.fetch(giftArticleAPI);

        // The live data is looked up by the same URL string that fetch used.
        giftArticleViewModel.getLiveData(giftArticleAPI).observe((LifecycleOwner) view.getContext(), new Observer<BaseViewModel.ViewModelDto<GiftArticleFeed>>() {
            @Override
            public void onChanged(BaseViewModel.ViewModelDto<GiftArticleFeed> giftArticleFeedViewModelDto) {

                if(giftArticleFeedViewModelDto == null) return;

                // 666: still loading, 667: request succeeded
                else if(giftArticleFeedViewModelDto.getStatus() == 666) return;

                else if(giftArticleFeedViewModelDto.getStatus() == 667) {
                    StoryAnalytics.trackGiftStoryEvent(news, selectedChips.toString());
                    if (pdPrime.isShowing())
                        pdPrime.cancel();

                    // A success status without nested data is still reported with the error toast.
                    if(giftArticleFeedViewModelDto.getData() != null && giftArticleFeedViewModelDto.getData().getData() != null) {
                        updateGiftingDataOnStoryPage(view, giftArticleFeedViewModelDto.getData().getCount());
                    } else {
                        Toast.makeText(view.getContext(), R.string.someting_went_wrong, Toast.LENGTH_LONG).show();
                    }

                } else {
                    if (pdPrime.isShowing())
                        pdPrime.cancel();

                    Toast.makeText(view.getContext(), R.string.someting_went_wrong, Toast.LENGTH_LONG).show();
                }

                // Removing itself after the first non-loading result keeps later emissions for the
                // same URL from re-running this handler with old recipients; the dialog closes
                // after both success and failure.
                giftArticleViewModel.getLiveData(giftArticleAPI).removeObserver(this);
                if(onGiftDialogClickListener != null) {
                    onGiftDialogClickListener.closeDialog();
                }
            }
        });
    }

}
