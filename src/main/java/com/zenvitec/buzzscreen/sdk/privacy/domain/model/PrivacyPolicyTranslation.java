package com.zenvitec.buzzscreen.sdk.privacy.domain.model;

/** The privacy policy's texts in one language: title, content (HTML) and the consent button's label. */
public class PrivacyPolicyTranslation {
    private final String title;
    private final String content;
    private final String consent;

    public PrivacyPolicyTranslation(String title, String content, String consent) {
        this.title = title;
        this.content = content;
        this.consent = consent;
    }

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getConsent() { return consent; }
}
