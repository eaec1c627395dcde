/*
 * Declares the Retrofit endpoints reached through ApiClient. Every method takes its target through
 * @Url: an absolute URL replaces the base URL and a relative one resolves against it. Methods
 * returning Call do nothing until the caller executes or enqueues them. Suspend methods run inside
 * a coroutine and return the Gson-parsed body directly, throwing HttpException on a non-2xx
 * status.
 */
package com.et.market.retrofit

import com.et.market.company.model.AboutUsModel
import com.et.market.company.model.BalanceSheetModel
import com.et.market.company.model.CashFlowModel
import com.et.market.company.model.CorporateActionsModel
import com.et.market.company.model.ForecastModel
import com.et.market.company.model.InsightsModel
import com.et.market.company.model.MFModel
import com.et.market.company.model.MngAndDataModel
import com.et.market.company.model.NewsAnalysisModel
import com.et.market.company.model.OverviewFTPModel
import com.et.market.company.model.OverviewModel
import com.et.market.company.model.OverviewNewsModel
import com.et.market.company.model.OverviewSCAModel
import com.et.market.company.model.PeersRPModel
import com.et.market.company.model.PeersSPModel
import com.et.market.company.model.ProfitLossModel
import com.et.market.company.model.RatioModel
import com.et.market.company.model.RecommendationModel
import com.et.market.company.model.SHModel
import com.et.market.company.model.SearchResponse
import com.et.market.company.model.TechnicalModel
import com.et.market.company.model.ToolTipModel
import com.et.market.models.AppRatingAPIResponse
import com.et.market.models.AppRatingParams
import com.et.market.models.CcpaConsent
import com.et.market.models.CryptoBenchMarkItems
import com.et.market.models.InAppSuggestionModel
import com.et.market.models.LocationResponse
import com.et.market.models.MessageConfigFeed
import com.et.market.models.MultiNewsItems
import com.et.market.models.StockReportFeed
import com.et.market.models.StockReportPDFSearch
import com.et.market.models.TopicalFeedModel
import com.et.market.models.TrendingStockModel
import com.et.market.models.requestbody.DnsmiCcpaConsentBody
import com.et.reader.models.NewsLetterCheckStatusRequest
import com.et.reader.models.NewsLetterCheckStatusResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface ApiInteface {

    /**
     * SearchResponse is also the result type of getStockReportSearchFeed, so both search endpoints
     * must return the same JSON shape.
     */
    @GET
    fun searchCompany(@Url url: String): Call<SearchResponse>

    /**
     * This is the Call-based fetch of OverviewModel; getOverviewFeed returns the same model from a
     * suspend call.
     */
    @GET
    fun getOverviewFeedData(@Url url: String): Call<OverviewModel>

    @GET
    fun getRecoFeed(@Url url: String): Call<RecommendationModel>

    @GET
    fun getTechnicalFeed(@Url url: String): Call<TechnicalModel>

    @GET
    fun getOverviewFTPFeed(@Url url: String): Call<OverviewFTPModel>

    @GET
    fun getOverviewSCAFeed(@Url url: String): Call<OverviewSCAModel>

    /**
     * The Content-Type header is added statically to this GET even though it sends no body.
     */
    @GET
    @Headers("Content-Type: application/json")
    suspend fun getInsightsFeed(@Url url: String): InsightsModel

    @GET
    suspend fun getMessageConfigData(@Url url: String): MessageConfigFeed

    @GET
    fun getTopicalFeed(@Url url: String): Call<TopicalFeedModel>

    @GET
    fun getOverviewNewsFeed(@Url url: String): Call<OverviewNewsModel>

    @GET
    fun getPeersRPFeed(@Url url: String): Call<PeersRPModel>

    @GET
    fun getPeersSPFeed(@Url url: String): Call<PeersSPModel>

    @GET
    fun getSHFeed(@Url url: String): Call<SHModel>

    @GET
    fun getAboutUsDetails(@Url url: String): Call<AboutUsModel>

    @GET
    fun getMngAndDecision(@Url url: String): Call<MngAndDataModel>

    /**
     * Despite the name, this parses TrendingStockModel, not the InsightsModel returned by
     * getInsightsFeed.
     */
    @GET
    fun getInsights(@Url url: String): Call<TrendingStockModel>

    @GET
    fun getProfitLoss(@Url url: String): Call<ProfitLossModel>

    @GET
    fun getBalanceSheet(@Url url: String): Call<BalanceSheetModel>

    @GET
    fun getCashFlow(@Url url: String): Call<CashFlowModel>

    @GET
    fun getRatio(@Url url: String): Call<RatioModel>

    @GET
    fun getCorporateActions(@Url url: String): Call<CorporateActionsModel>

    @GET
    fun getForecastFeed(@Url url: String): Call<ForecastModel>

    @GET
    fun getNewsAnalysisFeed(@Url url: String): Call<NewsAnalysisModel>

    @GET
    fun getMFFeed(@Url url: String): Call<MFModel>

    @GET
    suspend fun getOverviewFeed(@Url url: String): OverviewModel

    @GET
    fun getInAppSuggestion(@Url url: String): Call<InAppSuggestionModel>

    @GET
    fun getToolTipFeed(@Url url: String): Call<ToolTipModel>

    /**
     * The URL here, in getCryptoNews and in postAppRating is typed nullable, so the compiler does
     * not force callers to pass a value.
     */
    @GET
    fun getCryptoBenchMarkItems(@Url url: String?): Call<CryptoBenchMarkItems>

    @GET
    fun getCryptoNews(@Url url: String?): Call<MultiNewsItems>

    /**
     * Gson serialises the params as the JSON request body before the POST is sent.
     */
    @POST
    fun postAppRating(@Body params: AppRatingParams,@Url url: String?): Call<AppRatingAPIResponse>

    /**
     * The request object is written as the JSON body, and the parsed status response comes back
     * directly from the coroutine.
     */
    @POST
    suspend fun newsletterCheckStatus(@Url url: String,
                          @Body request: NewsLetterCheckStatusRequest): NewsLetterCheckStatusResponse

    @GET
    suspend fun getLocationData(@Url url: String): LocationResponse

    @GET
    suspend fun getStockReportFeed(@Url url: String): StockReportFeed

    @GET
    suspend fun getStockReportSearchFeed(@Url url: String): SearchResponse

    /**
     * Each map entry is sent as a header on this request only, in addition to the user-agent
     * header added by the interceptor.
     */
    @GET
    suspend fun getStockReportPDFFeed(@Url url: String,
                                      @HeaderMap headers: HashMap<String, String>): StockReportPDFSearch
   
    /**
     * Wrapping the result in Response lets the caller read the status code and error body instead
     * of getting an exception on a non-2xx reply.
     */
    @POST
    suspend fun saveDnsmiCCPAConsentData(@Url url: String,
                                         @Body body: DnsmiCcpaConsentBody,
                                         @HeaderMap headers : HashMap<String,String>) : Response<CcpaConsent>

    /**
     * Has the same POST shape, body and header map as saveDnsmiCCPAConsentData, so which operation
     * happens depends only on the URL passed.
     */
    @POST
    suspend fun getDnsmiCCPAConsentData(@Url url: String,
                                         @Body body: DnsmiCcpaConsentBody,
                                         @HeaderMap headers : HashMap<String,String>) : Response<CcpaConsent>

}
