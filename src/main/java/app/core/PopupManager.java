package app.core;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.data.database.model.PagePopupDataModel;
import com.zalsatix.aos.ui.common.PopupPageActivity;

import java.util.List;

import app.database.PopupStore;

/**
 * Shows a screen's page popup (the ones the server sent, kept by PopupStore under the screen's
 * landing code): the first by priority that the user hasn't closed, unless the page's popups were
 * closed this session (page status 9).
 */
public final class PopupManager {

    private static String shownPageCode;

    private PopupManager() {
    }

    public static void showPopupsFor(AppBaseActivity activity) {
        String pageCode = LandingUtil.getLandingCode(activity, 0);
        if (pageCode == null || pageCode.isEmpty() || pageCode.equals(shownPageCode)) return;
        if (PopupStore.getPagePopupData(pageCode).getPageStatus() == 9) return;
        List popups = PopupStore.listPopups(pageCode);
        if (popups == null) return;
        for (Object o : popups) {
            PagePopupDataModel popup = (PagePopupDataModel) o;
            if (popup.getPopupStatus() == 0) {
                shownPageCode = pageCode;
                PopupPageActivity.start(activity, pageCode, popup.getPopupID());
                return;
            }
        }
    }

    /** The screen closes: its popup may show again when a screen opens. */
    public static void clear() {
        shownPageCode = null;
    }
}
