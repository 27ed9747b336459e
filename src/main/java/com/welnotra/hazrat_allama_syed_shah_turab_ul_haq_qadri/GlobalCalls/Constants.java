/*
 * Shared static values: keys and identifiers sent with requests, user-facing error messages, and
 * mutable app-wide state for the selected language and back navigation.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls;

public class Constants {
    public static final String api_key="YOUR_API_KEY";
    public static final String DEPART_ID="departmentId";
    public static final String DEPARTMENT_NAME="departmentName";
    public static final String scholar_name="example-scholar";
    public static final String service_order="latest";

    //common strings
    public static final String internet_not_available="No internet connection";
    public static final String response_failed="Response unsuccessful";
    public static final String null_data="Data not available";
    public static final String server_failed="Server Error";
    /**
     * The fields from here down are not final, so any class can change them at runtime; they start
     * at "ur", 0, false, false and 0.
     */
    public static String  Language ="ur";
    public static int language_type=0;
    public static boolean back_stack_home =false;
    public static boolean back_stack =false;
    public static int back_stack_counter=0;
}
