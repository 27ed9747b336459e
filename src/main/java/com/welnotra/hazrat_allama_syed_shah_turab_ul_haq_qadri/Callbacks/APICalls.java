/*
 * Declares the GET endpoints that Retrofit turns into HTTP calls against the shared client's base
 * URL. Each path is relative and starts with ur/api/, and each method sends an api_key query
 * parameter. A caller gets an instance through
 * RetrofitInitialize.getApiClient().create(APICalls.class), picks a method and enqueues the
 * returned Call, whose JSON body Gson maps to the named model class. Listing, detail and search
 * calls are driven by slugs and service names, and the paging calls take a limit and an offset.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Callbacks;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentDetailModels.DepartmentScholar;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.DepartmentsModels.DepartmentResponse;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.HomeScholarModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.MenuModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.PersonalityModels.ScolarPersonality;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ProductModels.ProductScholarModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ScholarDetailModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.ScholarModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.SearchModels.SearchModel;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.WebCommon;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.WebServiceCommon;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APICalls {

    @GET("ur/api/web-menu")
    Call<WebCommon> getServicesList(@Query("slug") String slug, @Query("api_key") String apiKey);

    @GET("ur/api/web-service-common")
    Call<WebServiceCommon> getService(@Query("service") String service, @Query("slug") String slug, @Query("featured_limit") int featured_limit, @Query("api_key") String apiKey);

    /**
     * The detail slug is sent under the hyphenated key slug-detail, alongside the parent slug.
     */
    @GET("ur/api/web-service-detail")
    Call<ScholarDetailModel> getChildDataDetail(@Query("service") String service, @Query("slug") String slug, @Query("slug-detail") String slugDetail, @Query("api_key") String apiKey);

    /**
     * Retrofit leaves a null order or filter out of the query string, while limit and offset,
     * being ints, are always sent.
     */
    @GET("ur/api/web-service-list")
    Call<ScholarModel> getChildData(@Query("service") String service, @Query("slug") String slug, @Query("limit") int limit, @Query("offset") int offset, @Query("order") String order, @Query("filter") String filters, @Query("api_key") String apiKey);

    @GET("ur/api/lang")
    Call<WebCommon> getLanguageList(@Query("slug") String slug, @Query("api_key") String apiKey);

    /**
     * Shares its path and model with getDepartmentsDetail and differs only in the service value
     * the caller passes.
     */
    @GET("ur/api/web-service-product-detail")
    Call<DepartmentScholar> getZiaeIntroduction(@Query("service") String service, @Query("id") int id, @Query("api_key") String apiKey);

    /**
     * This overload, which takes an id, calls web-service-home and not the department list; the
     * overload that takes only the key calls web-service-department-list.
     */
    @GET("ur/api/web-service-home")
    Call<DepartmentResponse> getDepartments(@Query("id") int id, @Query("api_key") String apiKey);

    /**
     * Same path as the id-based getDepartments, but it is called with a service, a slug and three
     * limits, and its answer is mapped to a different model.
     */
    @GET("ur/api/web-service-home")
    Call<HomeScholarModel> getServiceHomeData(
            @Query("service") String service,
            @Query("slug") String slug,
            @Query("latest_limit") int latest_limit,
            @Query("featured_limit") int featured_limit,
            @Query("most_views_limit") int most_views_limit,
            @Query("api_key") String apiKey
    );
    @GET("ur/api/web-service-department-list")
    Call<DepartmentResponse> getDepartments(@Query("api_key") String apiKey);

    @GET("ur/api/web-service-product-detail")
    Call<DepartmentScholar> getDepartmentsDetail(@Query("service") String service, @Query("id") int id, @Query("api_key") String apiKey);

    @GET("ur/api/web-service-multi-list")
    Call<ProductScholarModel> getServiceHomeMultiData(
            @Query("service") String service,
            @Query("slug") String slug,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("order") String order,
            @Query("api_key") String apiKey
    );

    @GET("ur/api/web-service-related-menu")
    Call<MenuModel> getPersonalityMenus(@Query("service") String service, @Query("slug") String slug, @Query("api_key") String apiKey);

    @GET("ur/api/web-service-related-list")
    Call<ScolarPersonality> getPersonalityDetail(@Query("service") String service, @Query("slug") String slug, @Query("limit") int limit, @Query("offset") int offset, @Query("filter") String filter, @Query("api_key") String apiKey);

    /**
     * The search text goes out as the key parameter.
     */
    @GET("ur/api/web-simple-search")
    Call<SearchModel> searchfromWeb(@Query("key") String key, @Query("slug") String slug, @Query("api_key") String apiKey);
}
