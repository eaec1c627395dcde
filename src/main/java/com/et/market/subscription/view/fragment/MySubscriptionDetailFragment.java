/*
 * Lists the user's subscription invoice details in a RecyclerView. onCreate gets the
 * activity-scoped ViewModel, onViewCreated builds the adapter and binds it with the layout
 * manager, decoration and a starting state, and onActivityCreated starts the fetch. A non-empty
 * feed fills the adapter and the shared plan. An empty feed shows a no-content message with the
 * purchase button, and an error shows an error message without it. The state value bound as 84 is
 * set to 0 before a fetch, 1 when content is shown (or the URL is empty), and 2 with a message.
 */
package com.et.market.subscription.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.subscription.common.SubscriptionManager;
import com.et.market.subscription.common.SubscriptionUrlConstant;
import com.et.market.subscription.common.SubscriptionUtil;
import com.et.market.subscription.model.feed.MySubscriptionFeed;
import com.et.market.subscription.view.databindingadapter.RetryHandler;
import com.et.market.subscription.view.fragment.common.OverallSpaceItemDecoration;
import com.et.market.subscription.view.listadapters.MySubscriptionDetailAdapter;
import com.et.market.subscription.viewmodel.MySubscriptionViewModel;
import com.et.market.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * this class shows detailed information of user's subscription
 */
public class MySubscriptionDetailFragment extends SubscriptionBaseFragment implements RetryHandler {

    /**
     * Shared with the activity, so the plan stored by setMySubscriptionPlan is visible to other
     * fragments of that activity.
     */
    private MySubscriptionViewModel subscriptionViewModel;
    private ViewDataBinding binding;
    private MySubscriptionDetailAdapter adapter;
    /**
     * Holds the last feed that came back with data; isListEmpty reads it.
     */
    private MySubscriptionFeed mySubscriptionFeed;

    private void fetchMySubscriptionDetails() {
        // The fetch starts before the observer is attached; the observer then receives the
        // LiveData's latest value.
        subscriptionViewModel.fetch(getApiUrl());
        // The fragment's view owns this observer. It removes itself on 667 or 668, and any earlier
        // observer is removed here, so at most one observer is registered at a time.
        subscriptionViewModel.getLiveData(getApiUrl()).removeObservers(getViewLifecycleOwner());
        subscriptionViewModel.getLiveData(getApiUrl()).observe(getViewLifecycleOwner(), new Observer<BaseViewModel.ViewModelDto<MySubscriptionFeed>>() {
            @Override
            public void onChanged(@Nullable BaseViewModel.ViewModelDto<MySubscriptionFeed> viewModelDto) {
                if (viewModelDto == null)
                    return;
                switch (viewModelDto.getStatus()) {

                    case 667:
                        subscriptionViewModel.getLiveData(getApiUrl()).removeObserver(this);
                        if (viewModelDto.getData() != null) {
                            mySubscriptionFeed = viewModelDto.getData();
                            // A feed with an empty list is treated the same as no data: the
                            // no-content message with the purchase button.
                            if (mySubscriptionFeed != null && mySubscriptionFeed.getData() != null && mySubscriptionFeed.getData().size() > 0) {
                                setDataToAdapter(mySubscriptionFeed);
                                // we can update information of last subscribed/ purchased plan, for other sections.
                                subscriptionViewModel.setMySubscriptionPlan(mySubscriptionFeed.getData());
                                // Switched to the content state only after the adapter has its
                                // list.
                                binding.setVariable(84, 1);
                                binding.executePendingBindings();
                            } else {
                                handleNoDataAndErrorUseCase(getNoContentMessage(), true);
                            }
                        } else {
                            handleNoDataAndErrorUseCase(getNoContentMessage(), true);
                        }

                        break;
                    case 668:
                        subscriptionViewModel.getLiveData(getApiUrl()).removeObserver(this);
                        // false hides the purchase button on errors, unlike the no-content case.
                        handleNoDataAndErrorUseCase(getErrorMessage(), false);
                        break;
                }
            }
        });
    }

    private void setDataToAdapter(MySubscriptionFeed mySubscriptionFeed) {
        // A null feed passes null to the adapter, which handleNoDataAndErrorUseCase uses to empty
        // the list.
        adapter.setSubscriptionsArrayList(mySubscriptionFeed!=null?(ArrayList)mySubscriptionFeed.getData():null);

    }

    /**
     * Fetch, lookup and observer removal all call this, so they use the same URL and the same
     * LiveData.
     */
    private String getApiUrl() {
        return SubscriptionUrlConstant.getMySubscriptionInvoicesDetailAPI();
    }

    /**
     * Returns a new adapter on each call; onViewCreated calls it once per view.
     */
    private MySubscriptionDetailAdapter getAdapter() {
        return new MySubscriptionDetailAdapter();
    }

    private String getErrorMessage() {
        // Uses the built-in app string only when the whole config map is null.
        HashMap<String, String> mapRef = SubscriptionManager.getInstance().getMessageConnfigMap();
        if (mapRef != null)
            return mapRef.get("general_error");
        else
            return getString(R.string.general_error_from_app);
    }

    private String getNoContentMessage() {
        return getString(R.string.msg_no_subscription_found);
    }

    private int getLayoutResourceId() {
        return R.layout.my_subscription_detail_listing;
    }

    protected boolean isNestedScrollingEnabled() {
        return true;
    }

    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new OverallSpaceItemDecoration(10, 16);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here because the observer uses getViewLifecycleOwner, which AndroidX allows only
        // after the view has been created.
        fetchMySubscriptionDetails();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        title = "My Subscriptions";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // false here, while the trial exhaust screen passes true.
        SubscriptionManager.finishSubscriptionActivity(getActivity(), false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscriptionViewModel = new ViewModelProvider(getActivity()).get(MySubscriptionViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base result is not used; the binding root is always returned.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, getLayoutResourceId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onRetry() {
        // Tracks the retry before clearing and refetching.
        SubscriptionUtil.trackOauthErrorUseCaseWithRetry("Error View Shown - my subscription");
        refreshPage();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = getAdapter();
        // This only sets the starting state; onActivityCreated still starts the fetch, and its
        // result sets the final state.
        if (!SubscriptionUtil.isNetworkConnected(getContext())) {
            binding.setVariable(74, getResources().getString(R.string.no_internet_connection));
            binding.setVariable(84, 2);
        } else if (!TextUtils.isEmpty(getApiUrl())) {
            binding.setVariable(84, 0);
        } else {
            binding.setVariable(84, 1);
        }
        binding.setVariable(4, adapter);
        binding.setVariable(135, getItemDecoration());
        binding.setVariable(139, getLayoutManager());
        binding.setVariable(120, isNestedScrollingEnabled());
        // The fragment is bound as the RetryHandler, so the layout's retry action reaches onRetry.
        binding.setVariable(202, this);

        binding.executePendingBindings();

    }

    public void refreshPage() {
        // Clears old rows and returns to state 0 before fetching; the fetch removes any earlier
        // observer.
        adapter.clear();
        binding.setVariable(84, 0);
        fetchMySubscriptionDetails();
    }

    /**
     * handle use case when no data
     * and error case.
     */
    private void handleNoDataAndErrorUseCase(String message, boolean shouldShowPurchaseButton) {
        // Empties the list so stale rows are not shown under the message.
        setDataToAdapter(null);
        // handle 3 cases by using visibility
        binding.setVariable(74, message);
        // true for no content and false for errors.
        binding.setVariable(227, shouldShowPurchaseButton);
        binding.setVariable(84, 2);

        binding.executePendingBindings();
    }



    private boolean isListEmpty(MySubscriptionFeed mySubscriptionFeed){
       // The stored feed wins; the argument is checked only while no feed is stored. For example,
       // with nothing stored and an argument whose list has size 0, the result is true.
       if(this.mySubscriptionFeed == null) {
           if (mySubscriptionFeed.getData() == null || mySubscriptionFeed.getData().size() == 0)
               return true;
       }else if(this.mySubscriptionFeed.getData() == null || this.mySubscriptionFeed.getData().size() == 0){
           return true;
       }
       return false;
    }



}
