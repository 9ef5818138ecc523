package media;

/**
 * What a media controller plays.
 */
public class MediaInfo {
}
