/*
 * Holds one notice's id, subject, body and last update time as strings.
 */
package support;

/**
 * One notice (NoticeListEntity, NoticeDetailEntity).
 */
public class NoticeEntity {
    public String noticeID;
    public String subject;
    public String body;
    public String lastUpdateDateTime;
}
