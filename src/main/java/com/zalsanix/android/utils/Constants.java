/*
 * Holds page titles. The English about title is a literal; the terms and guide titles are copied
 * from AppConstants when this class is initialised.
 */
package com.zalsanix.android.utils;

/**
 * Titles of the inner pages (about, terms, guide), in Persian (_FA) and English (_EN).
 */
public final class Constants {

    public static final String ABOUT_TITLE_FA = "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627";
    public static final String ABOUT_TITLE_EN = "About us";
    public static final String TERMS_TITLE_FA = AppConstants.persianTermsLabel;
    public static final String TERMS_TITLE_EN = AppConstants.termsLabel;
    public static final String GUIDE_TITLE_FA = AppConstants.persianGuidanceLabel;
    public static final String GUIDE_TITLE_EN = AppConstants.guidanceLabel;

    /**
     * Private so the class is never instantiated.
     */
    private Constants() {
    }
}
