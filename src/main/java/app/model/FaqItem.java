package app.model;

/**
 * One question and its answer from the bundled faq.json.
 */
public class FaqItem {
    public String question;
    public String answer;
}
