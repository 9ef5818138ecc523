/*
 * Groups three config objects as public fields, each created eagerly so none starts null.
 */
package app.config;

import config.AdConfig;
import config.AdPopupConfig;
import config.ScrollConfig;

public class AppConfig {

	public AdConfig appMain = new AdConfig();

	public ScrollConfig newsPick = new ScrollConfig();

	public AdPopupConfig gamePlay = new AdPopupConfig();
}
